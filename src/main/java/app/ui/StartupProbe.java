/*
 * Its constructor reads StringDecoder.readFlag and, when the flag is zero or more, prints a Double
 * parsed from decoded text; otherwise it returns without output.
 */
package app.ui;

import app.text.StringDecoder;

import app.misc.SafeCalls;

public class StartupProbe {
    public StartupProbe() {
        int readFlag = StringDecoder.readFlag();
        // 1616 XOR 0x661 is 49, the test. 1709 gives 204, the print, which throws
        // NumberFormatException on non-numeric text. 1678 gives 239, a return.
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 14:
                    return;
                case 49:
                    if (readFlag >= 0) {
                        state = 1709;
                        continue;
                    } else {
                        break;
                    }
                case 204:
                    Double d = Double.valueOf(SafeCalls.decode("SdPGcnk7hG7uQ458oEvfbG"));
                    System.out.println(d);
                    return;
                case 239:
                    return;
                default:
                    continue;
            }
            state = 1678;
        }
    }
}
