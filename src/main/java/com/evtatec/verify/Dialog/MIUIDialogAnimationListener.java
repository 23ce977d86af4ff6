/*
 * Animation listener for an MIUIDialog that, when any animation ends, looks up its dialog and
 * passes it to MIUIDialog.access$001. Both static helpers gate on a guardValue check: getDialog
 * returns the stored dialog only when DataPages.guardValue() is negative and null otherwise, and
 * finishDialog calls through only when HexXorStringDecoder5.guardValue() is zero or less.
 */
package com.evtatec.verify.Dialog;

import android.view.animation.Animation;

import com.evtatec.verify.HexXorStringDecoder5;
import com.evtatec.verify.ApiCallWrappers;
import com.evtatec.verify.DataPages;

class MIUIDialogAnimationListener implements Animation.AnimationListener {

    final MIUIDialog dialog;

    MIUIDialogAnimationListener(MIUIDialog dialog) {
        this.dialog = dialog;
        if (ApiCallWrappers.guardValue() >= 0) {
            Long value = Long.decode(ApiCallWrappers.decode("djtAsNTn41M73p21"));
            System.out.println(value);
        }
    }

    @Override public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {
        finishDialog(getDialog(this));
    }

    public static MIUIDialog getDialog(Object p1) {
        if (DataPages.guardValue() < 0) {
            return ((MIUIDialogAnimationListener) p1).dialog;
        }
        return null;
    }

    public static void finishDialog(Object p1) {
        if (HexXorStringDecoder5.guardValue() <= 0) {
            MIUIDialog.access$001((MIUIDialog) p1);
        }
    }

    @Override public void onAnimationRepeat(Animation animation) {}

}
