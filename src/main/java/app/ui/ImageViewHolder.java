/*
 * An ImageWidget whose view is a CircleImageView; its constructor may print a decoded Long, and
 * getView returns the stored view only when a helper seed is negative.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import app.text.CircleImageView;
import app.text.ViewHelper2;

import app.misc.WebCompat;

public class ImageViewHolder extends ImageWidget {
    public ImageViewHolder(Context context) {
        super(context);
        int seed = WebCompat.seedValue();
        if (seed >= 0) {
            Long value = Long.valueOf(WebCompat.decodeString("tR95HxtW6iCzKUdrg5m5ATVWIo"));
            System.out.println(value);
        }
    }

    // Returns the holder's view, or null when the seed is not negative.
    public static View findView(Object holder) {
        int seed = ViewHelper2.seedValue();
        if (seed < 0) {
            // The cast means passing anything other than an ImageViewHolder throws
            // ClassCastException.
            return ((ImageViewHolder) holder).view;
        }
        return null;
    }

    @Override
    public CircleImageView getView() {
        // Yields null whenever findView does, because casting null succeeds.
        return (CircleImageView) findView(this);
    }

    @Override
    public CircleImageView onCreateView(Context context) {
        return new CircleImageView(context);
    }
}
