/*
 * Shows an image in an input widget backed by a plain ImageView, set from a source string, from
 * raw bytes, or by background loading. loadImage hands a LoadTask to SafeCalls.execute. That task
 * fetches bytes through SafeApiWrappers.loadBytes, then posts a DecodeTask that passes the bytes
 * to WidgetCalls.setImageBytes on the owning widget. loadImageAsync runs a SourceTask instead.
 * Fields are read through static accessors that return the field when an external state value
 * passes a sign test, and null otherwise.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.evtatec.verify.SafeApiWrappers;
import com.evtatec.verify.SystemHelper;

import app.text.StringDecoder;
import app.text.ViewHelper2;

import app.compat.bridge.GuardedCalls;

import app.misc.SafeCalls;
import app.misc.ShimHelper;
import app.misc.WebCompat;

public class ImageWidget extends InputBase {
    public ImageWidget(Context context) {
        super(context);
        if (SafeCalls.stateValue() <= 0) { Integer value = Integer.decode(WebCompat.decodeText("nLDj6s2NGt6fx6V4yWOgU2rJBldv")); System.out.println(value); }
    }

    /** Returns the base view of the given widget, or null when the guard value is negative. */
    public static View viewOf(Object widget) {
        if (SafeApiWrappers.checkValue() >= 0) { return ((ImageWidget) widget).view; }
        return null;
    }

    @Override
    public ImageView getView() {
        // The cast holds because onCreateView builds an ImageView; a null from viewOf passes
        // through the cast unchanged.
        return (ImageView) viewOf(this);
    }

    @Override
    public ImageView onCreateView(Context context) {
        // Always a new, empty ImageView; getView depends on this type.
        return new ImageView(context);
    }

    public final void setSource(String source) {
        // The bitmap is loaded in this call, not in a task, and is applied to the view returned by
        // ShimHelper.imageViewOf.
        WidgetCalls.setImageBitmap(ShimHelper.imageViewOf(this), SafeCalls.loadBitmap(source));
        if (WidgetAccess.accessState() >= 0) { Float value = Float.valueOf(SafeCalls.decodeText("d58Kwg8xA6B")); System.out.println(value); }
    }

    public final void setImageBytes(byte[] bytes) {
        ImageView view = ShimHelper.imageViewOf(this);
        // A null array fails here with NullPointerException before any decoding starts.
        int length = bytes.length;
        // The whole array is decoded, from offset 0 to its full length.
        Bitmap bitmap = ShimHelper.decodeByteArray(bytes, 0, length);
        WidgetCalls.setImageBitmap(view, bitmap);
    }

    public final void loadImage(String source) {
        // Each call creates its own CallbackHost, so separate loads never share one.
        CallbackHost host = new CallbackHost();
        Runnable load = new LoadTask(this, host, source);
        // Returns after handing off the task; the image is applied later by DecodeTask.
        SafeCalls.execute(load);
    }

    public final void loadImageAsync(String source) {
        // Unlike loadImage, this goes through SourceTask, which forwards to WidgetCalls.loadImage.
        SafeCalls.execute(new SourceTask(this, source));
    }

    private static class LoadTask implements Runnable {
        /**
         * Decoded in run through SystemHelper.decodeShorts, and the result goes to loadBytes as
         * its last argument.
         */
        private static final short[] keyTable = new short[]{782, 783, 797, 886, 867};
        final ImageWidget owner;
        final CallbackHost host;
        final String source;

        LoadTask(ImageWidget owner, CallbackHost host, String source) {
            this.owner = owner;
            this.host = host;
            this.source = source;
            if (GuardedCalls.guardState() >= 0) { Float value = Float.valueOf(WebCompat.decodeText("FXBi1sZfJ")); System.out.println(value); }
        }

        public static short[] getKeyTable() {
            if (SafeApiWrappers.checkValue() >= 0) { return keyTable; }
            return null;
        }

        public static CallbackHost hostOf(Object task) {
            // Returns the host only when the guard value is negative, so run may pass a null host
            // to loadBytes.
            if (ShimHelper.guardValue() < 0) { return ((LoadTask) task).host; }
            return null;
        }

        public static String sourceOf(Object task) {
            // Like hostOf, this yields the source only when accessState is negative, and null
            // otherwise.
            if (WidgetAccess.accessState() < 0) { return ((LoadTask) task).source; }
            return null;
        }

        @Override
        public void run() {
            CallbackHost requestHost = hostOf(this);
            String requestSource = sourceOf(this);
            int flagSeed = WebCompat.flagSeed;
            // flags and length depend on static seeds read at run time, each XORed with a fixed
            // constant.
            int flags = flagSeed ^ 0xffffe902;
            short[] table = getKeyTable();
            int lengthSeed = ShimHelper.lengthSeed;
            int length = lengthSeed ^ 0x361;
            String decodedText = SystemHelper.decodeShorts(table, 0, length, 859);
            // The third argument is always null; the returned array becomes DecodeTask's data.
            byte[] bytes = SafeApiWrappers.loadBytes(requestHost, requestSource, null, flags, decodedText);
            Runnable decode = new DecodeTask(this, bytes);
            // Applying the bytes is posted as a separate step rather than done inside this run.
            SafeApiWrappers.post(decode);
        }

        private static class DecodeTask implements Runnable {
            /**
             * Holds the loader rather than the widget, so the owner is reached only through
             * LoadTask.owner.
             */
            final LoadTask loader;
            final byte[] data;

            DecodeTask(LoadTask loader, byte[] data) {
                this.loader = loader;
                this.data = data;
                if (StringDecoder.decoderState() >= 0) { float fv = Float.parseFloat(WidgetCalls.decodeText("TWv")); System.out.println(value); }
            }

            public static ImageWidget ownerOf(Object loader) {
                if (ViewHelper2.helperState() < 0) { return ((LoadTask) loader).owner; }
                return null;
            }

            public static LoadTask loaderOf(Object task) {
                if (StringDecoder.decoderState() < 0) { return ((DecodeTask) task).loader; }
                return null;
            }

            public static byte[] dataOf(Object task) {
                if (ShimHelper.guardValue() <= 0) { return ((DecodeTask) task).data; }
                return null;
            }

            @Override
            public void run() {
                // loaderOf and ownerOf are chained, and dataOf is read separately; any of them can
                // be null and is passed on as is.
                WidgetCalls.setImageBytes(ownerOf(loaderOf(this)), dataOf(this));
                if (GuardedCalls.guardState() >= 0) { double dv = Double.parseDouble(StringDecoder.decodeText("o0ouI")); System.out.println(dv); }
            }
        }
    }
}
