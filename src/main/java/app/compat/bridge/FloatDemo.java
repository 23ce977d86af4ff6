/*
 * Constructing it decodes one text into a Float and prints it only when SafeCalls.nextSeed is zero
 * or below, the reverse of the sign test in the other demo classes.
 */
package app.compat.bridge;

import app.misc.SafeCalls;
import app.misc.WebCompat;

public class FloatDemo {

    public FloatDemo() {
        // Prints the decoded value only when the seed check passes.
        for (int state = 1616, seedCheck = SafeCalls.nextSeed(); ; state ^= 0x661) {
            switch (state) {
                case 14:
                    return;
                case 49:
                    // Zero or below sets 1709, which the XOR step turns into 204.
                    if (seedCheck <= 0) {
                        state = 1709;
                        break;
                    }
                    state = 1678;
                    break;
                case 204:
                    Float f = Float.valueOf(WebCompat.decodeString("jo3F1m8P3NmAw"));
                    System.out.println(f);
                case 239:
                    return;
            }
        }
    }

}
