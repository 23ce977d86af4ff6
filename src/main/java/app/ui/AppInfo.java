/*
 * Static helpers that answer app-level questions for a given Context, such as package name,
 * PackageManager, version code and name, and cache, app and external storage directories, each by
 * passing the context through bridge and helper calls. The class keeps no fields. getVersionCode
 * returns 0 when the package lookup throws NameNotFoundException, and getVersionName turns any
 * Exception into GuardedCalls.getEmptyString(). showToast either shows a toast at once or posts
 * that work to the handler from SafeCalls.mainHandler, depending on SafeApiWrappers.checkFlag.
 */
package app.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.evtatec.verify.SafeApiWrappers;
import com.evtatec.verify.SystemHelper;

import java.io.File;

import app.compat.bridge.BridgeCalls;
import app.misc.SafeCalls;
import app.misc.ShimHelper;
import app.misc.WebCompat;
import app.text.ViewHelper2;

public class AppInfo {
    public AppInfo() {
        if (ViewHelper2.currentState() >= 0) {
            System.out.println(GuardedCalls.decodeText("nUEvXa"));
        }
    }

    public static String getPackageName(Context ctx) {
        return AndroidBridge.packageNameOf(ctx);
    }

    public static PackageManager getPackageManager(Context ctx) {
        return BridgeCalls.packageManagerOf(ctx);
    }

    public static int getVersionCode(Context ctx) {
        // Stays 0 when the lookup fails, so a return of 0 cannot be told apart from a real version
        // code of 0.
        int versionCode = 0;
        try {
            versionCode = BridgeCalls.versionCodeOf(SafeCalls.getPackageInfo(BridgeCalls.packageManagerOf(ctx), AndroidBridge.packageNameOf(ctx), 0));
        }catch (PackageManager.NameNotFoundException ex){
            SystemHelper.logException(ex);
        }
        return versionCode;
    }

    public static String getVersionName(Context ctx) {
        String versionName;
        try {
            // Unlike getVersionCode this catches every Exception, so any failure in these four
            // calls logs and yields the fallback text.
            versionName = WebCompat.versionNameOf(WebCompat.fetchPackageInfo(WebCompat.getPackageManagerOf(ctx), SafeApiWrappers.packageNameOf(ctx), 0));
        }catch (Exception ex){
            AndroidBridge.logException(ex);
            versionName = GuardedCalls.getEmptyString();
        }
        return versionName;
    }

    public static void showToast(final Context ctx, final Object value, final boolean longDuration) {
        // When the flag is true the toast is built and shown on the calling thread, with no
        // posting.
        if (SafeApiWrappers.checkFlag()) {
            ViewHelper2.displayToast(SystemHelper.makeToast(ctx, GuardedCalls.toText(value), longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
            return;
        }
        // Otherwise the same toast is built later in a Runnable posted to this handler; the
        // parameters are final so the anonymous class can capture them.
        ShimHelper.post(SafeCalls.mainHandler(), new Runnable() {
            {
                // Instance initializer, run on the calling thread when the Runnable is created,
                // before it is posted.
                if (ViewHelper2.currentState() >= 0) {
                    System.out.println(Integer.valueOf(BridgeCalls.decodeText("3jo5t7JX")));
                }
            }

            @Override
            public void run() {
                ViewHelper2.displayToast(SystemHelper.makeToast(getContext(ctx), GuardedCalls.toText(getValue(value)), isLongDuration(longDuration) ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
            }
            Context getContext(Context value) {
                if (SafeCalls.currentState() >= 0) {
                    return value;
                }
                return null;
            }
            Object getValue(Object value){
                if (SystemHelper.currentState() >= 0) {
                    return value;
                }
                return null;
            }
            boolean isLongDuration(boolean longDuration){
                // Strictly greater than zero, unlike the other two guards: with
                // SystemHelper.currentState() at 0, getValue still returns the value but this
                // returns false, so a long request shows as LENGTH_SHORT.
                if (SystemHelper.currentState() > 0) {
                    return longDuration;
                }
                return false;
            }
        });
    }

    public static File getCacheDir(Context ctx) {
        return ViewHelper2.resolveCacheDir(ctx);
    }

    public static String getAppDirName(Context ctx) {
        return ShimHelper.buildAppDirName(AndroidBridge.getAppStoragePath(ctx));
    }

    public static File getExternalStorageDir(Context ctx) {
        // Takes no context; the root comes from ViewHelper2.externalStorageRoot and
        // ShimHelper.toFile turns it into the returned File.
        return ShimHelper.toFile(ViewHelper2.externalStorageRoot());
    }
}
