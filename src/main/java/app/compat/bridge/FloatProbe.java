/*
 * Unless decoderFlag is negative, construction parses text from WebCompat as a Float and prints
 * it.
 */
package app.compat.bridge;

import app.text.StringDecoder;

import app.misc.WebCompat;

public class FloatProbe {

    public FloatProbe() {
        if (StringDecoder.decoderFlag() < 0) return;
        Float value = Float.valueOf(WebCompat.readText("YSKYT2HRqgECwI"));
        System.out.println(value);
    }
}
