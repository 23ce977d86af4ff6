/*
 * Encrypts and decrypts strings with AES and passes the ciphertext around as Base64 text; every
 * failure becomes an empty string rather than an exception.
 */
package util;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** AES text cipher for stored values; an empty or unreadable text gives "". */
public final class CryptoUtil {

    private CryptoUtil() {
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key's UTF-8 bytes are cut or zero-padded to 16, so any key string yields an AES-128
        // key, and keys sharing their first 16 bytes act alike.
        cipher.init(mode, new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16), "AES"));
        return cipher;
    }

    public static String encrypt(String key, String text) {
        try {
            return Base64.getEncoder().encodeToString(
                    cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return "";
        }
    }

    public static String decrypt(String key, String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        try {
            // Trimming first lets text that ends in a newline still decode.
            return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getDecoder().decode(text.trim())),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
