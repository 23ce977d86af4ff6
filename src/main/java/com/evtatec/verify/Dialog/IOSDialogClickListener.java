/*
 * Click listener that holds an IOSDialog and, on each click, forwards the clicked view to the
 * dialog's createButton lambda through a static helper that calls it only when
 * ApiCallWrappers.guardValue() is negative.
 */
package com.evtatec.verify.Dialog;

import android.view.View;

import com.evtatec.verify.HexXorStringDecoder5;
import com.evtatec.verify.ApiCallWrappers;
import com.evtatec.verify.ViewBridge;

public final class IOSDialogClickListener implements View.OnClickListener {
    public final IOSDialog dialog;

    public IOSDialogClickListener(IOSDialog dialog) {
        this.dialog = dialog;
        if (HexXorStringDecoder5.guardValue() >= 0) {
            double value = Double.parseDouble(ViewBridge.decode("HPZUbMgr1zrpWDF19wBRdeNElYJD"));
            System.out.println(value);
        }

    }

    @Override
    public void onClick(View v) {
        // The dialog is fetched through ViewBridge.dialogOf(this) rather than read from the field
        // directly.
        invokeCreateButtonClick(ViewBridge.dialogOf(this), v);
    }

    public static void invokeCreateButtonClick(Object p1, Object p2) {
        if (ApiCallWrappers.guardValue() < 0) {
            ((IOSDialog) p1)._lambda$createButton$0$com_evtatec_yz_Dialog_IOSDialog((View) p2);
        }
    }
}
