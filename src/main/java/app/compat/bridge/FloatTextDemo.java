/*
 * Constructing it decodes a text, parses it as a float and prints it when GuardedCalls.randomInt
 * returns zero or more; intToText passes an int to SystemHelper.
 */
package app.compat.bridge;

import com.evtatec.verify.SystemHelper;

import app.misc.ShimHelper;

public class FloatTextDemo {

    public FloatTextDemo() {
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
                // Float.parseFloat throws NumberFormatException if the decoded text is not a
                // float, and the constructor does not catch it.
                case 204:
                    float ff = Float.parseFloat(ShimHelper.decodeString("D71TTuqcXH94dmJQdI"));
                    System.out.println(ff);
                case 239:
                    return;
            }
        }
    }

    public static String intToText(int i) {
        return SystemHelper.intToText(i);
    }

}
