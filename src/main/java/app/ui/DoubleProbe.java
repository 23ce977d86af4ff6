/*
 * Offers a string-to-int conversion that delegates to a helper, and a constructor that parses and
 * prints a decoded double when its gate is non-negative.
 */
package app.ui;

import com.evtatec.verify.SystemHelper;

import app.text.StringDecoder;

import app.compat.bridge.GuardedCalls;

public class DoubleProbe {
    public static final int parseHash(String input) {
        return SystemHelper.toInt(input);
    }
    public DoubleProbe(){
       int gate = StringDecoder.gateValue();
       if (gate >= 0) {
           Double doubleVariable = Double.parseDouble(GuardedCalls.decode("ZMDV6NDOQ0NenmGGuWfboE"));
           System.out.println(doubleVariable);
       }
    }
}
