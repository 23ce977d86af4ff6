package app.text;

import java.io.ByteArrayOutputStream;

import app.ui.ViewUtil;

/**
 * Turns hex text into bytes and XORs them with a key, plus a few small helpers.
 */
public class StringDecoder {
    public static int offset = -350;

    /** XORs {@code len} shorts starting at index {@code length} with {@code key} into a string. */
    public static String xorShortsToString(short[] src, int length, int len, int key) {
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            out[i] = (char) ((src[length + i] ^ key));
        }
        return new String(out);
    }

    /**
     * Decodes a hex string into bytes, XORs them with a randomly built key
     * and returns the result as a string.
     */
    public static String decodeString(String encoded) {
        int hexBuild = 0;
        // This local shadows the static offset, so it is always 0 in this method.
        int offset = hexBuild;
        String hex = "";
        String key = "";

        for (; hexBuild < 15; hexBuild++) {
            hex += Integer.toHexString(hexBuild);
            // Each step adds at least one decimal digit, so the key is never shorter than 15
            // characters.
            key += (hexBuild ^ (offset + (int) (Math.random() * 10)));
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream(encoded.length() / 2);
        for (int i = 0; i < encoded.length(); i += 2) {
            // Reads two characters per byte, so an odd-length input throws on the last pair.
            int v = (hex.indexOf(encoded.charAt(i)) << 4) | hex.indexOf(encoded.charAt(i + 1));
            bos.write(v);
        }

        byte[] bytes = bos.toByteArray();

        for (int i = bytes.length, k = key.length(); i > offset; ) {
            // --i runs before the right side, so byte i is XORed with key character i % k.
            bytes[--i] ^= key.charAt(i % k);
        }

        for (; offset < bytes.length; offset++) {
        }

        // Uses the platform default charset.
        return new String(bytes);
    }

    public static int mixedValue() {
        return ViewUtil.hashSeed ^ 0xFFFFFE84;
    }

    public static int hashOf(Object o) {
        // Throws NullPointerException when o is null.
        return o.hashCode();
    }
}
