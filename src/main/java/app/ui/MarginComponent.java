/*
 * Abstract BaseComponent with final setters that change the margins of a child GestureView. Each
 * setter gets the component's view from WebCompat.viewOf, reads its layout params, and acts only
 * when they are MarginLayoutParams; otherwise the call does nothing. The value passes through
 * GuardedCalls.toPixels before it is stored, and the changed params are written back with
 * AndroidBridge.setLayoutParams.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evtatec.verify.SystemHelper;

import app.misc.WebCompat;

public abstract class MarginComponent extends BaseComponent {
    public MarginComponent(Context cxt) {
        super(cxt);
        if (AndroidBridge.currentState() >= 0) {
            System.out.println(Integer.decode(GuardedCalls.decodeText("KLJQS1YUAZbayTOj9UOHfS49hWq")));
        }
    }

    public final void setMargin(GestureView component, int margin) {
        View v = WebCompat.viewOf(component);
        ViewGroup.LayoutParams lp = SystemHelper.layoutParamsOf(v);
        // Null or plain LayoutParams fail this check, so the margin is silently ignored.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams)lp;
            // Converted once and reused, so for margin 8 the same toPixels result lands in left,
            // top, right and bottom alike.
            margin = GuardedCalls.toPixels(margin);
            GuardedCalls.setMargins(margins, margin, margin, margin, margin);
            AndroidBridge.setLayoutParams(v, margins);
        }
    }

    public final void setLeftMargin(GestureView component, int margin) {
        View v = WebCompat.viewOf(component);
        ViewGroup.LayoutParams lp = SystemHelper.layoutParamsOf(v);
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams)lp;
            // Only the left side changes; after setMargin(c, 8) the top, right and bottom keep the
            // converted 8.
            margins.leftMargin = GuardedCalls.toPixels(margin);
            AndroidBridge.setLayoutParams(v, margins);
        }
    }

    public final void setTopMargin(GestureView component, int margin) {
        View v = WebCompat.viewOf(component);
        ViewGroup.LayoutParams lp = SystemHelper.layoutParamsOf(v);
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams)lp;
            margins.topMargin = GuardedCalls.toPixels(margin);
            AndroidBridge.setLayoutParams(v, margins);
        }
    }

    public final void setRightMargin(GestureView component, int margin) {
        View v = WebCompat.viewOf(component);
        ViewGroup.LayoutParams lp = SystemHelper.layoutParamsOf(v);
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams)lp;
            margins.rightMargin = GuardedCalls.toPixels(margin);
            AndroidBridge.setLayoutParams(v, margins);
        }
    }

    /**
     * Like the other single-side setters, skips views without MarginLayoutParams and leaves the
     * other three sides unchanged.
     */
    public final void setBottomMargin(GestureView component, int margin) {
        View v = WebCompat.viewOf(component);
        ViewGroup.LayoutParams lp = SystemHelper.layoutParamsOf(v);
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams)lp;
            margins.bottomMargin = GuardedCalls.toPixels(margin);
            AndroidBridge.setLayoutParams(v, margins);
        }
    }
}
