/*
 * Constructing it decodes one text, reads it as a Double and prints it when WebCompat.nextInt is
 * non-negative; readFile hands the file to SafeCalls.readTextFile.
 */
package app.misc;

import java.io.File;

import app.compat.bridge.GuardedCalls;

public class FileTextReader {
    public FileTextReader() {
        // Prints the decoded value only when the seed check passes.
        for (int state = 1616, seedCheck = WebCompat.nextInt(); ; state ^= 0x661) {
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
                    // Double.valueOf throws NumberFormatException for text it cannot parse, and
                    // that escapes the constructor.
                    Double dd = Double.valueOf(GuardedCalls.decodeString("qkvG"));
                    System.out.println(dd);
                case 239:
                    return;
            }
        }
    }

    public static String readFile(File f) {
        return SafeCalls.readTextFile(f);
    }

}
