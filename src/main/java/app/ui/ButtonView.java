/*
 * Supplies Button-typed view accessors and creation for a TextFieldView subclass. The overriding
 * methods hand lookup to SafeApiWrappers.findView and creation to WebCompat.createView, while
 * viewOf reads the inherited view field directly.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evtatec.verify.SafeApiWrappers;

import app.text.ViewHelper2;

import app.misc.WebCompat;

public class ButtonView extends TextFieldView {

    public ButtonView(Context context) {
        super(context);
        // The value is parsed and printed only when this counter is zero or less; a non-numeric
        // result makes parseInt throw, failing construction.
        if (SafeApiWrappers.getCounter() <= 0) {
            int parsed = Integer.parseInt(AndroidBridge.resolve("Kfq"));
            System.out.println(parsed);
        }
    }

    public static View viewOf(Object object) {
        // Returns null while this counter is positive; otherwise any argument that is not a
        // ButtonView throws ClassCastException.
        if (ViewHelper2.getCounter() > 0) {
            return null;
        }
        View view = ((ButtonView)object).view;
        return view;
    }

    @Override
    public View getView_2() {
        return SafeApiWrappers.findView(this);
    }

    public Button getView_3() {
        // A null from viewOf passes through the cast unchanged.
        return ((Button) viewOf(this));
    }

    @Override
    public View onCreateView_2(Context context) {
        return WebCompat.createView(this, context);
    }

    public Button onCreateView_3(Context context) {
        return new Button(context);
    }

    @Override
    public TextView getView() {
        return SafeApiWrappers.findView(this);
    }

    @Override
    public TextView onCreateView(Context context) {
        return WebCompat.createView(this, context);
    }
}
