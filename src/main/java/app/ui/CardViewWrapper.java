/*
 * Wraps a CardView as a component, delegating view creation and lookup to AndroidBridge and
 * building the concrete widget in onCreateCardView. setCardElevation and setCornerRadius resolve
 * the card through AndroidBridge and hand the value to helper calls. Elevation is widened from int
 * to float first. viewOf reads the inherited view only while its guard is not positive, so
 * getCardView may return null.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.compat.bridge.GuardedCalls;
import app.misc.ShimHelper;
import app.text.CardView;
import app.text.StringDecoder;
import app.text.ViewHelper2;

import com.evtatec.verify.SafeApiWrappers;

public class CardViewWrapper extends BaseComponent {
    public CardViewWrapper(Context context) {
        super(context);
        // When the probe is non-negative, a decoded string is parsed with Double.decode and
        // printed. Double.decode throws NumberFormatException on non-numeric text.
        if (ShimHelper.probe() >= 0) { Double value = Double.decode(app.text.ViewHelper2.decodeText("KJ2GS1DlESYtXS")); System.out.println(value); }
    }

    @Override
    public View getView() {
        return app.ui.AndroidBridge.resolveCardView(this);
    }

    @Override
    public ViewGroup getViewGroup() {
        return app.ui.AndroidBridge.resolveCardView(this);
    }

    public CardView getCardView() {
        return (CardView) viewOf(this);
    }

    // Yields the view only while the guard value is not positive, otherwise null
    public static View viewOf(Object wrapper) {
        if (ViewHelper2.probe() <= 0) {
            return ((CardViewWrapper) wrapper).view;
        }
        return null;
    }

    @Override
    public View onCreateView(Context context) {
        return app.ui.AndroidBridge.createView(this, context);
    }

    @Override
    public ViewGroup onCreateViewGroup(Context context) {
        return app.ui.AndroidBridge.createView(this, context);
    }

    public CardView onCreateCardView(Context context) {
        return new CardView(context);
    }

    public final void setCardElevation(int elevation) {
        CardView cardView = AndroidBridge.resolveCardView(this);
        
        // Widening int to float is exact up to 2^24, so an elevation of 8 becomes 8.0f.
        float trueElevation = (float) elevation;
        app.compat.bridge.GuardedCalls.applyElevation(cardView, trueElevation);
    }

    public final void setCornerRadius(int radius) {
        CardView cardView = AndroidBridge.resolveCardView(this);
        ViewCalls.applyCornerRadius(cardView, radius);
        if (StringDecoder.probe() >= 0) { Float value = Float.decode(SafeApiWrappers.decodeText("Gl2JN1te1nJBBg3RUPoe3D")); System.out.println(value); }
    }
}
