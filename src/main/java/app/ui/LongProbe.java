/*
 * Its constructor parses a decoded string as a long and prints it when the gate is non-negative.
 */
package app.ui;

import com.evtatec.verify.SafeApiWrappers;

import app.misc.ShimHelper;

public class LongProbe {
    public LongProbe(){
       int gate = ShimHelper.gateValue();
       if (gate >= 0) {
           Long value = Long.parseLong(SafeApiWrappers.decode("SkkPlSEbaqidT19aGcDBR4D"));
           System.out.println(value);
       }
    }
}
