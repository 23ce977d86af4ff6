/*
 * Runnable that stores a context and two strings and, when run, reads them back through
 * GuardedCalls and DataPages accessors and passes them to MIUIDialog._lambda$MakeShow$1.
 * invokeMakeShow casts its Object arguments and calls through only when
 * HexXorStringDecoder5.guardValue() is zero or less.
 */
package com.evtatec.verify.Dialog;

import android.content.Context;

import com.evtatec.verify.GuardedCalls;
import com.evtatec.verify.HexXorStringDecoder5;
import com.evtatec.verify.ApiCallWrappers;
import com.evtatec.verify.DataPages;

public final class MIUIDialogRunnable implements Runnable {

    public final Context context;
    public final String value1;
    public final String value2;

    public MIUIDialogRunnable(Context context, String value1, String value2) {
        this.context = context;
        this.value1 = value1;
        this.value2 = value2;
        // The constructor prints a Float parsed from a decoded string when
        // HexXorStringDecoder5.guardValue() is zero or more; nothing is kept in a field.
        if (HexXorStringDecoder5.guardValue() >= 0) {
            Float finalI = Float.valueOf(ApiCallWrappers.decode("Zc2mI"));
            System.out.println(finalI);
        }
    }

    /**
     * 在此处显示dialog
     */
    @Override
    public void run() {
        Context context = GuardedCalls.contextOf(this);
        String value1 = DataPages.firstTextOf(this);
        String value2 = GuardedCalls.secondTextOf(this);
        invokeMakeShow(context, value1, value2);
    }

    public static void invokeMakeShow(Object p1, Object p2, Object p3) {
        if (HexXorStringDecoder5.guardValue() <= 0) {
            MIUIDialog._lambda$MakeShow$1((Context) p1, (String) p2, (String) p3);
        }
    }
}
