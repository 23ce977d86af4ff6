/*
 * Wraps an AbsoluteLayout as a component. View creation and lookup go to AndroidBridge, and
 * onCreateAbsoluteLayout builds the concrete widget. positionX and positionY place a child by
 * scaling the display width or height by a fraction. They write the result into the child's
 * AbsoluteLayout params and apply them back. viewOf and contextOf read the wrapper's inherited
 * fields behind guard checks, so getAbsoluteLayout and the context used for positioning can come
 * back null.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import app.misc.WebCompat;
import app.text.StringDecoder;

import com.evtatec.verify.SafeApiWrappers;
import com.evtatec.verify.SystemHelper;

public class AbsoluteLayoutWrapper extends BaseComponent {

    public AbsoluteLayoutWrapper(Context context) {
        super(context);
        // When the guard is not positive, the constructor decodes a string and prints it to
        // standard output; otherwise it only defers to the superclass.
        if (SafeApiWrappers.guardValue() <= 0) { String text = StringDecoder.decodeText("cB68DXZpTmXkFr39lGkiOOqocYrl"); System.out.println(text); }
    }

    @Override
    public View getView() {
        return app.ui.AndroidBridge.resolveView(this);
    }

    @Override
    public ViewGroup getViewGroup() {
        return app.ui.AndroidBridge.resolveView(this);
    }

    public AbsoluteLayout getAbsoluteLayout() {
        // Casting a null from viewOf yields null rather than throwing, so callers must check the
        // result.
        return (AbsoluteLayout) viewOf(this);
    }

    // Yields the view only while the guard value is negative, otherwise null
    public static View viewOf(Object wrapper) {
        if (ViewCalls.probe() < 0) {
            return ((AbsoluteLayoutWrapper) wrapper).view;
        }
        return null;
    }

    // Yields the context only while the guard value is negative, otherwise null
    public static Context contextOf(Object wrapper) {
        if (StringDecoder.mixedValue() < 0) {
            return ((AbsoluteLayoutWrapper) wrapper).context;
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

    public AbsoluteLayout onCreateAbsoluteLayout(Context context) {
        return new AbsoluteLayout(context);
    }
    
    public final void positionX(GestureView view, double percentage) {
        View targetView = WebCompat.findView(view);
        ViewGroup.LayoutParams baseLayoutParams = SystemHelper.layoutParamsOf(targetView);
        // The cast throws ClassCastException unless the child's params are AbsoluteLayout params,
        // so the child must sit inside an AbsoluteLayout.
        AbsoluteLayout.LayoutParams absoluteParams = (AbsoluteLayout.LayoutParams) baseLayoutParams;
        
        int screenWidth = SystemHelper.displayWidth(contextOf(this));
        // The fraction scales the full display width, and the cast truncates toward zero: 1080
        // pixels times 0.333 gives 359.64, stored as 359.
        int calculatedX = (int) (screenWidth * percentage);
        absoluteParams.x = calculatedX;
        
        app.ui.AndroidBridge.applyLayoutParams(targetView, absoluteParams);
    }

    public final void positionY(GestureView view, double percentage) {
        View targetView = WebCompat.findView(view);
        ViewGroup.LayoutParams baseLayoutParams = SystemHelper.layoutParamsOf(targetView);
        AbsoluteLayout.LayoutParams absoluteParams = (AbsoluteLayout.LayoutParams) baseLayoutParams;
        
        int screenHeight = com.evtatec.verify.SafeApiWrappers.displayHeight(contextOf(this));
        // This is the same truncation as positionX, applied to the display height: 1920 times 0.5
        // gives 960.
        int calculatedY = (int) (screenHeight * percentage);
        absoluteParams.y = calculatedY;
        
        app.ui.AndroidBridge.applyLayoutParams(targetView, absoluteParams);
    }

}
