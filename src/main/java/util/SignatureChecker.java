/*
 * Hashes each certificate that signed the app's contents with SHA-1 and reports whether any of
 * them matches the given fingerprint.
 */
package util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/** Compares the app's signing certificate with a SHA-1 fingerprint "AA:BB:...". */
public final class SignatureChecker {

    private final boolean valid;

    private SignatureChecker(boolean valid) {
        this.valid = valid;
    }

    public boolean isValid() {
        return valid;
    }

    public static SignatureChecker check(Context context, String sha1) {
        try {
            // GET_SIGNING_CERTIFICATES fills signingInfo, which exists from API level 28.
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES)
                    .signingInfo.getApkContentsSigners();
            for (Signature signature : signatures) {
                StringBuilder hex = new StringBuilder();
                for (byte b : MessageDigest.getInstance("SHA-1").digest(signature.toByteArray())) {
                    // Each byte becomes two uppercase hex digits, joined by colons, so the text
                    // compares directly with the fingerprint; the case of sha1 does not matter.
                    hex.append(hex.length() == 0 ? "" : ":").append(String.format("%02X", b));
                }
                if (hex.toString().equalsIgnoreCase(sha1)) {
                    return new SignatureChecker(true);
                }
            }
        } catch (Exception e) {
            // A failure in the lookup or the hashing counts as no match.
            return new SignatureChecker(false);
        }
        return new SignatureChecker(false);
    }
}
