/*
 * Wraps a LinearLayout as a component with margin support from MarginComponent. View creation goes
 * through ViewHelper2 and view resolution through WebCompat. setWeight and setGravity fetch a
 * child's layout params, cast them to LinearLayout params, change one field and apply them back,
 * so the child must belong to a LinearLayout. setVisible and setRotation act on this wrapper's own
 * resolved view. viewOf reads the inherited view only while its guard is non-negative, otherwise
 * getLinearLayout gets null.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.compat.bridge.GuardedCalls;
import app.misc.ShimHelper;
import app.misc.WebCompat;
import app.text.ViewHelper2;

import com.evtatec.verify.SafeApiWrappers;
import com.evtatec.verify.SystemHelper;

public class LinearLayoutWrapper extends MarginComponent {
    public LinearLayoutWrapper(Context context) {
        super(context);
        // When the probe is non-negative, a decoded string is parsed with Float.decode and
        // printed. Float.decode throws NumberFormatException on non-numeric text.
        if (AndroidBridge.probe() >= 0) { Float value = Float.decode(ShimHelper.decodeText("pDIwCX4PDRQxjQu2H3VagBg5s")); System.out.println(value); }
    }

    @Override
    public View getView() {
        return app.misc.WebCompat.resolveView(this);
    }

    @Override
    public ViewGroup getViewGroup() {
        return app.misc.WebCompat.resolveView(this);
    }

    public LinearLayout getLinearLayout() {
        return (LinearLayout) viewOf(this);
    }

    // Yields the view only while the guard value is non-negative, otherwise null
    public static View viewOf(Object wrapper) {
        if (SafeApiWrappers.guardValue() >= 0) {
            return ((LinearLayoutWrapper) wrapper).view;
        }
        return null;
    }

    @Override
    public View onCreateView(Context context) {
        return app.text.ViewHelper2.createView(this, context);
    }

    @Override
    public ViewGroup onCreateViewGroup(Context context) {
        return app.text.ViewHelper2.createView(this, context);
    }

    public LinearLayout onCreateLinearLayout(Context context) {
        return new LinearLayout(context);
    }

    public final void setVisible(boolean visible) {
        // The boolean becomes the int flag 1 for true and 0 for false before applyVisibility
        // receives it.
        GuardedCalls.applyVisibility(app.misc.WebCompat.resolveView(this), visible ? 0x1 : 0x0);
        if (ViewCalls.probe() >= 0) { Long value = Long.valueOf(SystemHelper.decodeText("PjddpCf")); System.out.println(value); }
    }

    public final void setWeight(GestureView view, double weight) {
        View targetView = WebCompat.findView(view);
        ViewGroup.LayoutParams baseLayoutParams = SystemHelper.layoutParamsOf(targetView);
        // The cast throws ClassCastException if the child's params are not LinearLayout params.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) baseLayoutParams;
        
        // Narrowing the double to float can lose precision. LinearLayout shares spare space in
        // proportion to weights, so siblings weighted 1 and 2 get one third and two thirds.
        float flexWeight = (float) weight;
        linearParams.weight = flexWeight;
        
        app.ui.AndroidBridge.applyLayoutParams(targetView, linearParams);
    }

    public final void setGravity(GestureView view, int gravity) {
        View targetView = app.misc.WebCompat.findView(view);
        ViewGroup.LayoutParams baseLayoutParams = SystemHelper.layoutParamsOf(targetView);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) baseLayoutParams;
        
        // The gravity int is stored as given, with no range check.
        linearParams.gravity = gravity;
        app.ui.AndroidBridge.applyLayoutParams(targetView, linearParams);
    }

    public final void setRotation(int degrees) {
        WebCompat.applyRotation(app.misc.WebCompat.resolveView(this), degrees);
        if (ViewHelper2.probe() >= 0) { Float value = Float.decode(app.misc.WebCompat.decodeText("BFOqvdWH8UOL762dBy0AZgaSKx")); System.out.println(value); }
    }

}
