/*
 * Unless guardState is negative, construction prints a Float parsed from SystemHelper text;
 * formatLong converts a long to text through SystemHelper.
 */
package app.compat.bridge;

import com.evtatec.verify.SystemHelper;

import app.ui.GuardedCalls;

public class LongFormatProbe {

    public LongFormatProbe() {
        if (GuardedCalls.guardState() < 0) return;
        Float value = Float.valueOf(SystemHelper.readText("WqkjN7ZAdUg35hxX3nzNrZmGrldLZ"));
        System.out.println(value);
    }

    public static String formatLong(long value) {
        return SystemHelper.longToText(value);
    }
}
