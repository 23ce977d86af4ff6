/*
 * Stores an Android Context on top of NumericConfig and, when a seed is non-negative, prints a
 * double parsed from a decoded string.
 */
package app.ui;

import android.content.Context;

import app.misc.WebCompat;

public class ContextualNumericConfig extends NumericConfig {
    protected Context context;

    public ContextualNumericConfig(Context context) {
        this.context = context;
        int seed = GuardedCalls.seedValue();
        if (seed >= 0) {
            double value = Double.parseDouble(WebCompat.decodeString("ra0EcO5gZQvL363xp"));
            System.out.println(value);
        }
    }
}
