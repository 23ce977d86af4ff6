/*
 * Base constructor that, when a seed is non-negative, decodes a string, parses it with
 * Integer.decode and prints the result.
 */
package app.ui;

import app.misc.ShimHelper;
import app.misc.WebCompat;

public class NumericConfig {
    public NumericConfig() {
        int seed = ShimHelper.seedValue();
        if (seed >= 0) {
            Integer value = Integer.decode(WebCompat.decodeString("H1vSoVlzEdB4oQED0IHq"));
            System.out.println(value);
        }
    }
}
