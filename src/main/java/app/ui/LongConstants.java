/*
 * Holds no state; constructing it prints a Long.parseLong result only when
 * WebCompat.currentState() is non-negative.
 */
package app.ui;

import app.text.StringDecoder;

import app.misc.WebCompat;

public class LongConstants {
    public LongConstants() {
        if (WebCompat.currentState() >= 0) {
            System.out.println(Long.parseLong(StringDecoder.decodeText("5pv2IGyL")));
        }
    }
}
