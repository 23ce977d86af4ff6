/*
 * Click listener that hands each click on an MIUIDialog button to the dialog's CreateButton
 * lambda, with the dialog fetched through ApiCallWrappers.dialogOf. The lambda runs only when
 * ApiCallWrappers.guardValue() is negative; after it, and again at the end of onClick, a decoded
 * string is parsed and printed when ViewBridge.guardValue() is zero or less.
 */
package com.evtatec.verify.Dialog;

import android.view.View;

import com.evtatec.verify.HexXorStringDecoder5;
import com.evtatec.verify.ApiCallWrappers;
import com.evtatec.verify.ViewBridge;

public final class MIUIDialogClickListener implements View.OnClickListener {

    public final MIUIDialog dialog;

    public MIUIDialogClickListener(MIUIDialog dialog) {
        this.dialog = dialog;
        if (ViewBridge.guardValue() <= 0) {
            float value = Float.parseFloat(ViewBridge.decode("jyRRVIgi3rSFR3lyQEfy47NuZY6"));
            System.out.println(value);
        }

    }

    @Override
    public void onClick(View v) {
        // The forward comes before the print check below, so a NumberFormatException from
        // Integer.parseInt there would only be thrown after the click has been handled.
        invokeCreateButtonClick(ApiCallWrappers.dialogOf(this), v);
        if (ViewBridge.guardValue() <= 0) {
            int value = Integer.parseInt(ViewBridge.decode("k82byvWS7h2AN2VaHUA7W3s"));
            System.out.println(value);
        }
    }

    public static void invokeCreateButtonClick(Object p1, Object p2) {
        if (ApiCallWrappers.guardValue() < 0) {
            ((MIUIDialog) p1)._lambda$CreateButton$0$com_evtatec_yz_Dialog_MIUIDialog((View) p2);
        }
        if (ViewBridge.guardValue() <= 0) {
            Float value = Float.valueOf(HexXorStringDecoder5.decode("mgWa3Qno"));
            System.out.println(value);
        }
    }
}
