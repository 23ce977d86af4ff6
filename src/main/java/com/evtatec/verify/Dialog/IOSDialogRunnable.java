/*
 * Runnable that stores a context and two strings and, when run, passes them to
 * IOSDialog._lambda$MakeShow$1 to show the dialog. The static invokeMakeShow casts its Object
 * arguments and calls through only when GuardedCalls.guardValue() is negative.
 */
package com.evtatec.verify.Dialog;

import android.content.Context;

import com.evtatec.verify.ApiCallWrappers;
import com.evtatec.verify.GuardedCalls;
import com.evtatec.verify.ViewBridge;

public final class IOSDialogRunnable implements Runnable {

    public final Context context;
    public final String value1;
    public final String value2;

    public IOSDialogRunnable(Context context, String value1, String value2) {
        this.context = context;
        this.value1 = value1;
        this.value2 = value2;
        if (ApiCallWrappers.guardValue() >= 0) {
            Double finalI = Double.valueOf(ViewBridge.decode("8uaXMgmKL5VB"));
            System.out.println(finalI);
        }
    }

    /**
     * 在此处显示dialog
     */
    @Override
    public void run() {
        Context context = ViewBridge.contextOf(this);
        // The local named value2 holds firstTextOf's result and becomes MakeShow's second
        // argument, while value1, from secondTextOf, becomes its third.
        String value2 = ApiCallWrappers.firstTextOf(this);
        String value1 = ApiCallWrappers.secondTextOf(this);
        invokeMakeShow(context, value2, value1);
    }

    public static void invokeMakeShow(Object p1, Object p2, Object p3) {
        if (GuardedCalls.guardValue() < 0) {
            IOSDialog._lambda$MakeShow$1((Context) p1, (String) p2, (String) p3);
        }
    }
}
