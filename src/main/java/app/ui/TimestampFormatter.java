/*
 * Formats timestamps with SimpleDateFormat through a loop driven by a state string, and reads the
 * current time from a helper; its constructor may print a decoded Long.
 */
package app.ui;

import java.text.SimpleDateFormat;

import app.text.StringDecoder;

import app.misc.WebCompat;

import app.util.Boxing;

public class TimestampFormatter {
    public TimestampFormatter() {
        int seed = StringDecoder.opaqueSeed();
        if (seed >= 0) {
            Long value = Long.decode(StringDecoder.decode("yHnynO8Z9nsQvqdpZ1IE9K"));
            System.out.println(value);
        }
    }

    public static final String formatTimestamp(long timestamp, String format) {
        String state = "\u06e1\u06e3\u06e4";
        SimpleDateFormat formatter = null;
        Long date = null;
        // Each step is picked by the code of the current state string.
        while (true) {
            // Each case sets the next state and continues; only code 1748708 leaves the loop,
            // returning whatever format holds then.
            switch (GuardedCalls.stateCode(state)) {
                case 1748708:
                    return format;
                case 1748738:
                    formatter = new SimpleDateFormat(format);
                    state = "\u06e8\u06e2\u06e6";
                    continue;
                case 1755436:
                    date = Boxing.boxLong(timestamp);
                    state = "\u06e4\u06e7";
                    continue;
                default:
                    // The format parameter is reused to hold the formatted text, so the return
                    // gives either the pattern or the formatted date, depending on which cases
                    // ran.
                    format = WebCompat.formatDate(formatter, date);
                    state = "\u06e1\u06e2\u06e5";
                    continue;
            }
        }
    }

    public static final long getTimestamp() {
        return WebCompat.currentTimestamp();
    }
}
