/*
 * Constructing it parses one decoded text as a double and prints it when AndroidBridge.nextInt is
 * zero or more; valueToString hands any object to ViewUtil.stringOf.
 */
package app.compat.bridge;

import app.text.StringDecoder;

import app.ui.AndroidBridge;
import app.ui.ViewUtil;

public class DoubleDemo {
    public DoubleDemo() {
        // Prints the decoded value only when the seed check passes.
        for (int state = 1616, seedCheck = AndroidBridge.nextInt(); ; state ^= 0x661) {
            // Each pass XORs state with 0x661: 1616 gives 49, then 1709 gives 204, which prints
            // and falls through to return, or 1678 gives 239, which returns.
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
                    double value = Double.parseDouble(StringDecoder.decodeString("dX40MO"));
                    System.out.println(value);
                case 239:
                    return;
            }
        }
    }

    public static String valueToString(Object k) {
        return ViewUtil.stringOf(k);
    }
}
