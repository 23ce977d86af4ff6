package app.ui;

import android.content.Context;
import android.widget.EditText;

import com.evtatec.verify.SafeApiWrappers;

import app.misc.ShimHelper;
import app.misc.WebCompat;

/**
 * Inputs text from the user.
 */
public class EditFieldView extends TextFieldView {

    public EditFieldView(Context context) {
        super(context);
    }

    @Override
    public EditText getView() {
        // Safe only because onCreateView below returns an EditText; subclasses must keep that
        // pairing.
        return (EditText) view;
    }

    @Override
    public EditText onCreateView(Context context) {
        return new EditText(context);
    }

    public final void setHint(String hintText) {
        ShimHelper.setHintText(getView(), hintText);
    }

    /**
     * Sets the type of data that can be input by the user.
     *
     * @param type a constant (or options bit-field) describing the type of text input.
     */
    public final void setInputType(int type) {
        // The value is passed on unchecked, so invalid constants or bit combinations are not
        // rejected here.
        WebCompat.applyInputType(getView(), type);
    }

    /**
     * Sets whether this text box is editable, that is, whether the user can modify the text.
     *
     * @param editable true if the text can be edited, false otherwise.
     */
    public final void setEditable(boolean editable) {
        SafeApiWrappers.setEditableFlag(getView(), editable);
    }

}
