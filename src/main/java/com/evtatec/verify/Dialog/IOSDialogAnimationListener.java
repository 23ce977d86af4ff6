/*
 * Animation listener for an IOSDialog: when an animation ends it asks DataPages whether the dialog
 * is dismissing and, if an activity is found, runs IOSDialog.access$101 on it, then clears the
 * dialog's layout through GuardedCalls. Each static helper takes the listener or dialog as Object,
 * casts it, and forwards to IOSDialog only when its guardValue check passes, otherwise returning
 * null or doing nothing.
 */
package com.evtatec.verify.Dialog;

import android.app.Activity;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.evtatec.verify.GuardedCalls;
import com.evtatec.verify.HexXorStringDecoder5;
import com.evtatec.verify.DataPages;

class IOSDialogAnimationListener implements Animation.AnimationListener {
    final IOSDialog dialog;

    IOSDialogAnimationListener(IOSDialog dialog) {
        this.dialog = dialog;
        if (DataPages.guardValue() >= 0) {
            Long value = Long.valueOf(DataPages.decode("1jr57tNnyfXhgpmHoKAP4WTZnjSDP"));
            System.out.println(value);
        }

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (DataPages.isDismissing(getDialog(this))) {
            Activity activity = getActivity(getDialog(this));
            if (activity != null) {
                onDismissed(getDialog(this));
            }
        }
        // Runs on every animation end, including when the dialog is not dismissing or getActivity
        // returned null.
        GuardedCalls.clearLayout(getLayout(getDialog(this)));
    }

    /**
     * p1 must be an IOSDialog, since it is cast without a check; access$101 runs only when
     * DataPages.guardValue() is zero or less.
     */
    public static void onDismissed(Object p1) {
        if (DataPages.guardValue() <= 0) {
            IOSDialog.access$101((IOSDialog) p1);
        }
        if (HexXorStringDecoder5.guardValue() >= 0) {
            long value = Long.parseLong(DataPages.decode("nsYC417vgRok5vzQCu3IuN7I8NV"));
            System.out.println(value);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Returns the dialog's activity only when GuardedCalls.guardValue() is negative, otherwise
     * null, which makes onAnimationEnd skip onDismissed.
     */
    public static Activity getActivity(Object p1) {
        if (GuardedCalls.guardValue() < 0) {
            return IOSDialog.activityOf((IOSDialog) p1);
        }
        return null;
    }

    public static LinearLayout getLayout(Object p1) {
        if (HexXorStringDecoder5.guardValue() <= 0) {
            return IOSDialog.layoutOf((IOSDialog) p1);
        }
        return null;
    }

    public static IOSDialog getDialog(Object p1) {
        if (DataPages.guardValue() <= 0) {
            return ((IOSDialogAnimationListener) p1).dialog;
        }
        return null;
    }
}
