/*
 * Constructing it decodes a text, reads it with Integer.decode and prints it when
 * GuardedCalls.randomInt is non-negative; lengthOf hands a CharSequence to SystemHelper.
 */
package app.compat.bridge;

import com.evtatec.verify.SystemHelper;

import app.misc.SafeCalls;

public class IntegerDemo {
    public IntegerDemo() {
        // Prints the decoded value only when the seed check passes.
        for (int state = 1616, seedCheck = GuardedCalls.randomInt(); ; state ^= 0x661) {
            switch (state) {
                case 14:
                    return;
                case 49:
                    if (seedCheck >= 0) {
                        state = 1709;
                        break;
                    }
                    state = 1678;
                    break;
                case 204:
                    // Integer.decode accepts an optional sign with decimal, 0x or # hex, or
                    // leading-0 octal, and throws NumberFormatException on other text or on int
                    // overflow.
                    Integer i = Integer.decode(SafeCalls.decodeString("Qh8h5hAQdRsL2O"));
                    System.out.println(i);
                case 239:
                    return;
            }
        }
    }

    public static int lengthOf(CharSequence str) {
        return SystemHelper.lengthOf(str);
    }
}
