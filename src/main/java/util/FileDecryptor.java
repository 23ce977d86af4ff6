/*
 * Reads a whole file as Base64 text, decrypts it with the fixed key and writes the plain text to
 * target, returning false on any failure.
 */
package util;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Decrypts a downloaded data file. */
public class FileDecryptor {

    private static final String KEY = "YOUR_SECRET_KEY_";

    public boolean decrypt(File source, File target) {
        try {
            String text = CryptoUtil.decrypt(KEY, new String(Files.readAllBytes(source.toPath()), StandardCharsets.UTF_8));
            // An empty result covers a bad file or a bad key; target is then left unwritten.
            if (text.isEmpty()) {
                return false;
            }
            Files.write(target.toPath(), text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
