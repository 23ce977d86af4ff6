/*
 * Constructing it decodes one text, reads it with Long.decode and prints it when
 * ShimHelper.nextInt is non-negative.
 */
package app.misc;

public class LongDemo {
    public LongDemo() {
        // Prints the decoded value only when the seed check passes.
        for (int state = 1616, seedCheck = ShimHelper.nextInt(); ; state ^= 0x661) {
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
                    // Long.decode takes an optional sign with a decimal, 0x, # or leading-0 octal
                    // form; other text or a value outside the long range throws
                    // NumberFormatException.
                    Long value = Long.decode(WebCompat.decodeString("8yrWlr5tTG5xxI"));
                    System.out.println(value);
                case 239:
                    return;
            }
        }
    }
}
