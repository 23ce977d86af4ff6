/*
 * Wraps an AlertDialog whose Builder is made in the constructor. The dialog itself is built from
 * that builder only when a setter, dismiss or show first finds none. attach binds the builder to a
 * container's view, so it should come before the first of those calls, because the dialog takes
 * whatever the builder holds at that moment. The fields are read through the static builderOf and
 * dialogOf, which return them only while bridgeFlag is negative.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import com.evtatec.verify.SystemHelper;

import app.text.StringDecoder;

import app.misc.SafeCalls;
import app.misc.ShimHelper;
import app.misc.WebCompat;

import app.compat.bridge.BridgeCalls;

/**
 * 对话框封装，首次使用时才创建对话框。
 */
public class DialogController extends ContextualNumericConfig {
    /**
     * This builder is made from the same context passed to the superclass, and every dialog this
     * class creates comes from it.
     */
    private AlertDialog.Builder builder;
    private LayoutContainer container;

    /**
     * The dialog stays null until the first call to setCancelable, setBackgroundColor, dismiss or
     * show stores the one built then.
     */
    private AlertDialog dialog;

    public DialogController(Context context) {
        super(context);
        builder = new AlertDialog.Builder(context);
        // The builder is already assigned before this check, so the early return still leaves the
        // object usable.
        if (SafeCalls.safeState() > 0) return;
        String text = SystemHelper.readText("Vez9PriBF");
        System.out.println(text);
    }

    public final void attach(LayoutContainer container) {
        this.container = container;
        // WebCompat.wrapView adapts the container's view before GuardedCalls binds it to the
        // builder.
        GuardedCalls.bindDialog(builderOf(this), WebCompat.wrapView(BridgeCalls.viewOf(container)));
        AndroidBridge.prepareContainer(container);
        if (StringDecoder.decoderFlag() < 0) return;
        Long value = Long.valueOf(SystemHelper.readText("rlQ7t"));
        System.out.println(value);
    }

    public final void setCancelable(boolean cancelable) {
        // When dialogOf yields null, a dialog is built and stored; the next line reads it again
        // through dialogOf.
        if (dialogOf(this) == null)
            dialog = BridgeCalls.createDialog(builderOf(this));
        SystemHelper.applyCancelable(dialogOf(this), cancelable);
    }

    public final void setBackgroundColor(int color) {
        if (dialogOf(this) == null)
            dialog = BridgeCalls.createDialog(builderOf(this));
        // The color is wrapped in a ColorDrawable and set as the dialog window's background.
        GuardedCalls.setWindowBackground(SystemHelper.windowOf(dialogOf(this)), new ColorDrawable(color));
    }

    public final void dismiss() {
        if (dialogOf(this) == null)
            dialog = BridgeCalls.createDialog(builderOf(this));
        SystemHelper.dismissDialog(dialogOf(this));
    }

    public final void show() {
        if (dialogOf(this) == null)
            dialog = BridgeCalls.createDialog(builderOf(this));
        ShimHelper.showDialog(dialogOf(this));
    }

    public static AlertDialog.Builder builderOf(Object controller) {
        // This returns null for any bridgeFlag of zero or above, and the cast throws
        // ClassCastException if it is given an object that is not a DialogController.
        if (AndroidBridge.bridgeFlag() >= 0) return null;
        return ((DialogController) controller).builder;
    }

    public static AlertDialog dialogOf(Object controller) {
        if (AndroidBridge.bridgeFlag() >= 0) return null;
        return ((DialogController) controller).dialog;
    }
}
