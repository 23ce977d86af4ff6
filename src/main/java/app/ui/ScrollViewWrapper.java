/*
 * Wraps a ScrollView as a component. View lookup goes to SafeApiWrappers, view creation to
 * GuardedCalls, and onCreateScrollView builds the concrete widget. getScrollView casts the result
 * of viewOf, which reads the inherited view only while its guard is negative and otherwise returns
 * null; in that case the cast also yields null.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import app.compat.bridge.GuardedCalls;
import app.misc.WebCompat;
import app.text.StringDecoder;

import com.evtatec.verify.SafeApiWrappers;

public class ScrollViewWrapper extends BaseComponent {

    public ScrollViewWrapper(Context context) {
        super(context);
        // When the probe is non-negative, a decoded string is parsed with Long.valueOf and
        // printed. Long.valueOf throws NumberFormatException on non-numeric text.
        if (StringDecoder.probe() >= 0) { Long value = Long.valueOf(app.misc.WebCompat.decodeText("AxUtHAyzcWvtZ")); System.out.println(value); }
    }

    @Override
    public View getView() {
        return com.evtatec.verify.SafeApiWrappers.resolveView(this);
    }

    @Override
    public ViewGroup getViewGroup() {
        return com.evtatec.verify.SafeApiWrappers.resolveView(this);
    }

    public ScrollView getScrollView() {
        return (ScrollView) viewOf(this);
    }

    // Yields the view only while the guard value is negative, otherwise null
    public static View viewOf(Object wrapper) {
        if (StringDecoder.probe() < 0) {
            return ((ScrollViewWrapper) wrapper).view;
        }
        return null;
    }

    @Override
    public View onCreateView(Context context) {
        return app.compat.bridge.GuardedCalls.createView(this, context);
    }

    @Override
    public ViewGroup onCreateViewGroup(Context context) {
        return app.compat.bridge.GuardedCalls.createView(this, context);
    }

    public ScrollView onCreateScrollView(Context context) {
        return new ScrollView(context);
    }

}
