/*
 * Abstract GestureView that holds other GestureView components. The addComponent overloads add a
 * component's view, taken from WebCompat.viewOf, to the ViewGroup that ShimHelper.asViewGroup
 * gives for this object, while addChildComponent leaves attaching to WebCompat.attachChild.
 * Subclasses must implement onCreateView_3 and getView_3.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evtatec.verify.SafeApiWrappers;
import com.evtatec.verify.SystemHelper;

import app.text.StringDecoder;
import app.text.ViewHelper2;

import app.misc.ShimHelper;
import app.misc.WebCompat;

public abstract class BaseComponent extends GestureView {
    public abstract ViewGroup onCreateView_3(Context cxt);

    public abstract ViewGroup getView_3();

    public BaseComponent(Context cxt) {
        super(cxt);
        if (WebCompat.currentState() >= 0) {
            System.out.println(Float.valueOf(SafeApiWrappers.decodeText("RRWbT")));
        }
    }

    @Override
    public View onCreateView_2(Context cxt) {
        return WebCompat.createViewFor(this, cxt);
    }

    @Override
    public View getView_2() {
        // Same ShimHelper.asViewGroup(this) call that both addComponent overloads add children to.
        return ShimHelper.asViewGroup(this);
    }

    public void addComponent(GestureView component) {
        SafeApiWrappers.addView(ShimHelper.asViewGroup(this), WebCompat.viewOf(component));
    }

    public void addChildComponent(GestureView component) {
        WebCompat.attachChild(this,component);
        if (ShimHelper.currentState() >= 0) {
            System.out.println(Double.parseDouble(GuardedCalls.decodeText("85FMwDCRUYPmpMs")));
        }
    }

    public void addComponent(GestureView component, int width, int height) {
        // Width and height go to SystemHelper.addChildView with the view; the one-argument
        // overload uses SafeApiWrappers.addView and sets no size.
        SystemHelper.addChildView(ShimHelper.asViewGroup(this), WebCompat.viewOf(component), width, height);
        if (ViewHelper2.currentState() >= 0) {
            System.out.println(Double.valueOf(StringDecoder.decodeText("lblSq")));
        }
    }
}
