/*
 * Checks and requests the runtime permission to read external storage; checkOrRequest only starts
 * the request, and the user's answer arrives later through the activity's permission-result
 * callback with the same request code.
 */
package e;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public final class StoragePermission {

    private StoragePermission() {
    }

    public static boolean isGranted(Context context) {
        return context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /** True when granted; otherwise asks for it with the request code and answers false. */
    public static boolean checkOrRequest(Activity activity, int requestCode) {
        if (isGranted(activity)) {
            return true;
        }
        activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
        return false;
    }
}
