/*
 * Opens a file in another app. It builds an Intent whose action and type strings are decoded from
 * the char table, turns the path into a file Uri, grants read permission and starts the activity.
 * A VM policy from a fresh StrictMode builder is applied before the Uri is made. Any exception
 * along the way is logged, not thrown.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;

import com.evtatec.verify.SafeApiWrappers;
import com.evtatec.verify.SystemHelper;

import java.io.File;

import app.text.ViewHelper2;

import app.misc.SafeCalls;
import app.misc.ShimHelper;
import app.misc.WebCompat;

import app.compat.bridge.BridgeCalls;

public class FileOpener {
    /**
     * Both strings that openFile decodes come from this table, one starting at index 0 and the
     * other at index 26.
     */
    private static final short[] obfuscatedChars = {1280, 1295, 1285, 1299, 1294, 1288, 1285, 1359, 1288, 1295, 1301,
            1284, 1295, 1301, 1359, 1280, 1282, 1301, 1288, 1294, 1295, 1359, 1335, 1320, 1316, 1334, 2406, 2423, 2423,
            2411, 2414, 2404, 2406, 2419, 2414, 2408, 2409, 2344, 2417, 2409, 2403, 2345, 2406, 2409, 2403, 2421, 2408,
            2414, 2403, 2345, 2423, 2406, 2404, 2412, 2406, 2400, 2402, 2346, 2406, 2421, 2404, 2415, 2414, 2417, 2402};

    public FileOpener() {
        if (SystemHelper.probeState() > 0) return;
        Float value = Float.valueOf(SafeApiWrappers.readText("OQNTc0"));
        System.out.println(value);
    }

    /**
     * A null path makes new File throw NullPointerException, and the catch below logs it.
     */
    public static final void openFile(Context context, String file) {
        try {
            Intent intent = new Intent(WebCompat.decodeChars(
                    getObfuscatedChars(), 0, ViewHelper2.flagBase ^ 0x142, 1377));
            // The policy comes from a builder with no settings added, and it is applied before
            // fileUri so the Uri is built under it.
            BridgeCalls.applyVmPolicy(ShimHelper.vmPolicyFrom(new StrictMode.VmPolicy.Builder()));
            Uri uri = SafeCalls.fileUri(new File(file));
            SafeCalls.addFlags(intent, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // A second flag, computed as a constant XOR SafeCalls.flagMask, is added on top of the
            // read-permission grant above.
            SafeCalls.addFlags(intent, 0x1000009d ^ SafeCalls.flagMask);
            ViewHelper2.grantUri(intent, uri,
                    WebCompat.decodeChars(getObfuscatedChars(), 26, SafeCalls.flagMask ^ 0xba, 2311));
            AndroidBridge.startSafely(context, intent);
        } catch (Exception e) {
            AndroidBridge.logError(e);
        }
    }

    public static short[] getObfuscatedChars() {
        // When shimFlag is zero or more this returns null instead of the table, and openFile
        // passes the result straight to decodeChars.
        if (ShimHelper.shimFlag() >= 0) return null;
        return obfuscatedChars;
    }
}
