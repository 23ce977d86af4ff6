/*
 * Reads screen and window dimensions, system bar heights, clipboard text and device identifiers
 * through static methods, and offers a process-exit helper. Every system-service name, resource
 * name and setting key passed to the platform comes from decoding a slice of the shared short
 * table. Each slice is given by an offset, a length made by XOR-ing a helper key with a constant,
 * and a per-call seed. The table comes from getEncodedTable, which returns it only when
 * BinaryHelper.getGuardCount is negative and null otherwise, so every table decode depends on that
 * count. The methods keep no state beyond the static table and can be called in any order.
 */
package app.ui;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.evtatec.verify.SafeApiWrappers;
import com.evtatec.verify.SystemHelper;

import java.util.UUID;

import app.text.StringDecoder;
import app.text.ViewHelper2;

import app.misc.SafeCalls;
import app.misc.ShimHelper;
import app.misc.WebCompat;

import app.compat.binary.BinaryHelper;

/**
 * Holds only the static table; the static methods need nothing from the constructor, so they are
 * used without an instance.
 */
public class DeviceInfo {

    // Encoded string data, read through getEncodedTable()
    private static final short[] ENCODED_TABLE = {1356, 1362, 1365, 1375, 1364, 1356, 2015, 1985, 1990, 1996, 1991, 2015, 2583,
            2569, 2574, 2564, 2575, 2583, 2436, 2485, 2493, 2483, 2481, 2485, 705, 712, 725, 708, 706, 760, 705, 724,
            704, 760, 713, 710, 721, 760, 709, 710, 725, 2809, 2814, 2795, 2814, 2815, 2809, 2773, 2792, 2795, 2808,
            2773, 2786, 2799, 2787, 2797, 2786, 2814, 547, 559, 557, 622, 545, 558, 548, 562, 559, 553, 548, 622, 553,
            558, 564, 549, 562, 558, 545, 556, 622, 530, 612, 548, 553, 557, 549, 558, 1396, 1401, 1405, 1397, 1406,
            2102, 2105, 2099, 2085, 2104, 2110, 2099, 1243, 1236, 1219, 1244, 1234, 1236, 1217, 1244, 1242, 1243, 1258,
            1239, 1236, 1223, 1258, 1245, 1232, 1244, 1234, 1245, 1217, 485, 488, 492, 484, 495, 1071, 1056, 1066, 1084,
            1057, 1063, 1066, 1300, 1317, 1325, 1315, 1313, 1317, 2794, 2787, 2814, 2799, 2793, 2771, 2794, 2815, 2795,
            2771, 2786, 2797, 2810, 2771, 2798, 2797, 2814, 2690, 2716, 2715, 2705, 2714, 2690, 1069, 1058, 1063, 1086,
            1068, 1057, 1071, 1084, 1066, 2667, 2660, 2657, 2680, 2666, 2663, 2665, 2682, 2668, 1320, 1319, 1325, 1339,
            1318, 1312, 1325, 1302, 1312, 1325, 517, 515, 1128, 1150, 1129, 1138, 1146, 1143};

    public DeviceInfo() {
        int guard = SafeApiWrappers.getGuardValue();
        if (guard <= 0) {
            Integer value = Integer.valueOf(StringDecoder.decode("MgjZ99Ld"));
            System.out.println(value);
        }
    }

    /**
     * Looks up a system service by the name decoded from the table at offset 0 and casts it to
     * WindowManager. It then fills a fresh DisplayMetrics from the default display and returns the
     * width read back from those metrics. A service of another type makes the cast throw
     * ClassCastException.
     */
    public static final int getDisplayWidth(Context context) {
        int key = GuardedCalls.GUARD_KEY;
        short[] obfuscatedTable = getEncodedTable();
        int length = key ^ 0x395;
        String name = SafeCalls.decodeText(obfuscatedTable, 0, length, 1339);
        Object service = GuardedCalls.getSystemService(context, name);
        WindowManager manager = (WindowManager) service;
        Display display = GuardedCalls.getDefaultDisplay(manager);
        DisplayMetrics metrics = new DisplayMetrics();
        ShimHelper.getMetrics(display, metrics);
        return SafeApiWrappers.readWidthPixels(metrics);
    }

    /**
     * Follows the same path as getDisplayWidth, but decodes the service name from offset 6 with a
     * different decoder and seed, and returns the height read from the metrics.
     */
    public static final int getDisplayHeight(Context context) {
        int key = ViewHelper2.VIEW_KEY;
        int length = key ^ 0x15e;
        short[] obfuscatedTable = getEncodedTable();
        String name = SystemHelper.decodeTable(obfuscatedTable, 6, length, 1960);
        Object service = GuardedCalls.getSystemService(context, name);
        WindowManager manager = (WindowManager) service;
        Display display = GuardedCalls.getDefaultDisplay(manager);
        DisplayMetrics metrics = new DisplayMetrics();
        ShimHelper.getMetrics(display, metrics);
        return SafeCalls.readHeightPixels(metrics);
    }

    public static final int getContentHeight(Context context) {
        // When BinaryHelper.checkNavigationBar answers false, the result is just screen height
        // minus status bar height, and no metrics are read.
        boolean checked = BinaryHelper.checkNavigationBar(context);
        if (!checked) {
            return SystemHelper.readScreenHeight(context) - SystemHelper.readStatusBarHeight(context);
        }
        // The metrics are filled with getRealMetrics rather than getMetrics, and the branches
        // below adjust this height.
        DisplayMetrics metrics = new DisplayMetrics();
        ShimHelper.getRealMetrics(GuardedCalls.getDefaultDisplay((WindowManager) GuardedCalls.getSystemService(context,
                GuardedCalls.decodeString(getEncodedTable(), 12, WebCompat.COMPAT_KEY ^ 0xfffffe74, 2656))), metrics);
        int height = SafeCalls.readHeightPixels(metrics);
        int statusBarHeight = SystemHelper.readStatusBarHeight(context);
        // The manufacturer is compared with a decoded name. Only on a match is the global setting
        // read, and a nonzero value adds the navigation bar height, e.g. 2340 + 120 - 80 = 2380.
        boolean matches = BinaryHelper.matchesKey(AndroidBridge.getManufacturer(),
                ShimHelper.decodeChars(getEncodedTable(), 18, SystemHelper.SYSTEM_KEY ^ 0xffffffab, 2524));
        if (matches) {
            int setting = BinaryHelper.getGlobalInt(ViewHelper2.getContentResolver(context),
                    GuardedCalls.decodeString(getEncodedTable(), 24, WebCompat.COMPAT_KEY ^ 0xfffffe63, 679), 0);
            if (setting != 0) {
                return height + BinaryHelper.readNavigationBarHeight(context) - statusBarHeight;
            }
        }
        // If the height plus the navigation bar falls short of the screen height, height is
        // returned unchanged, e.g. 2200 + 120 < 2400 gives 2200. Otherwise the status bar is taken
        // off, e.g. 2400 + 120 >= 2400 gives 2400 - 80 = 2320.
        int navigationBarHeight = BinaryHelper.readNavigationBarHeight(context);
        int screenHeight = SystemHelper.readScreenHeight(context);
        if (height + navigationBarHeight < screenHeight) {
            return height;
        }
        return height - statusBarHeight;
    }

    public static final int getStatusBarHeight(Context context) {
        int sdk = SafeCalls.readLimit();
        // The name decoded from offset 41 serves both paths: below 29 it is the method looked up
        // by reflection, and from 29 up it is the resource name.
        String name = GuardedCalls.decodeString(getEncodedTable(), 41, BinaryHelper.BINARY_KEY ^ 0x32e, 2698);
        if (sdk < 29) {
            // Older releases: read the dimension id by reflection
            try {
                // Loads a class by a name decoded from offset 58, creates an instance through
                // newInstance and invokes the named declared method on it. The returned value is
                // unwrapped and converted to an int id, which is resolved against the context's
                // resources.
                Class<?> loadClass = SafeApiWrappers.loadClass(SafeApiWrappers.decodeName(getEncodedTable(), 58,
                        ShimHelper.SHIM_KEY ^ 0x378, 576));
                return ViewHelper2.resolveDimension(WebCompat.getResources(context),
                        WebCompat.toIntValue(WebCompat.unwrapValue(ShimHelper.invokeMethod(
                                SystemHelper.getDeclaredMethod(loadClass, name), newInstance(loadClass)))));
            } catch (Exception e) {
                // Any Exception thrown anywhere along that chain is logged, and the method returns
                // 0 instead of propagating it.
                AndroidBridge.logException(e);
                return 0;
            }
        }
        // Resolves the id of the decoded name, using type and package strings decoded from offsets
        // 86 and 91, then turns that id into a dimension.
        Resources resources = WebCompat.getResources(context);
        return ViewHelper2.resolveDimension(resources,
                ViewHelper2.getResourceId(resources, name,
                        SafeApiWrappers.decodeName(getEncodedTable(), 86, GuardedCalls.GUARD_KEY ^ 0x396, 1296),
                        ShimHelper.decodeChars(getEncodedTable(), 91, SafeCalls.CALL_KEY ^ 0x9a, 2135)));
    }

    public static final int getNavigationBarHeight(Context context) {
        int sdk = SafeCalls.readLimit();
        // Below 17 the answer is 0 without touching resources. Otherwise three strings decoded
        // from offsets 98, 119 and 124 pick the resource whose dimension is returned.
        if (sdk < 17) {
            return 0;
        }
        Resources resources = WebCompat.getResources(context);
        return ViewHelper2.resolveDimension(resources,
                ViewHelper2.getResourceId(resources,
                        ViewHelper2.decodeResName(getEncodedTable(), 98, SystemHelper.SYSTEM_KEY ^ 0xffffffb8, 1205),
                        ShimHelper.decodeChars(getEncodedTable(), 119, SafeApiWrappers.WRAPPER_KEY ^ 0xfffffca1, 385),
                        GuardedCalls.decodeString(getEncodedTable(), 124, ShimHelper.SHIM_KEY ^ 0x363, 1102)));
    }

    public static final boolean hasNavigationBar(Context context) {
        int sdk = SafeCalls.readLimit();
        // Below 17 the answer is false; for a matching manufacturer, a nonzero global setting also
        // answers false before any metrics are read.
        if (sdk < 17) {
            return false;
        }
        boolean matches = BinaryHelper.matchesKey(AndroidBridge.getManufacturer(),
                SystemHelper.decodeTable(getEncodedTable(), 131, WebCompat.COMPAT_KEY ^ 0xfffffe74, 1356));
        if (matches) {
            int setting = BinaryHelper.getGlobalInt(ViewHelper2.getContentResolver(context),
                    SafeCalls.decodeText(getEncodedTable(), 137, SafeApiWrappers.WRAPPER_KEY ^ 0xfffffcb5, 2700), 0);
            if (setting != 0) {
                return false;
            }
        }
        // One DisplayMetrics object is filled twice. heightPixels must be read right after the
        // first fill, because the second fill overwrites it.
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager manager = (WindowManager) GuardedCalls.getSystemService(context,
                ShimHelper.decodeChars(getEncodedTable(), 154, SafeApiWrappers.WRAPPER_KEY ^ 0xfffffca2, 2805));
        ShimHelper.getMetrics(GuardedCalls.getDefaultDisplay(manager), metrics);
        int heightPixels = SafeCalls.readHeightPixels(metrics);
        ShimHelper.getRealMetrics(GuardedCalls.getDefaultDisplay(manager), metrics);
        int realHeightPixels = SafeCalls.readHeightPixels(metrics);
        int statusBarHeight = SystemHelper.readStatusBarHeight(context);
        // True only when the real height exceeds the first height by more than the status bar. For
        // example, 2340 - 2200 - 80 = 60 gives true.
        return realHeightPixels - heightPixels - statusBarHeight > 0;
    }

    public static final void copyToClipboard(Context context, String text) {
        // The clipboard service name is decoded from offset 160, and the text is stored through
        // AndroidBridge.setClipText.
        AndroidBridge.setClipText((ClipboardManager) GuardedCalls.getSystemService(context,
                ShimHelper.decodeChars(getEncodedTable(), 160, GuardedCalls.GUARD_KEY ^ 0x39a, 1102)), text);
        int guard = BinaryHelper.getGuardCount();
        if (guard >= 0) {
            Float parsedFloat = Float.decode(StringDecoder.decode("br9Bf"));
            System.out.println(parsedFloat);
        }
    }

    public static final String getClipboardText(Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) GuardedCalls.getSystemService(context,
                ShimHelper.decodeChars(getEncodedTable(), 169, AndroidBridge.BRIDGE_KEY ^ 0x3a, 2568));
        // Text is extracted only when a primary clip is present. Otherwise the method returns
        // whatever GuardedCalls.getEmptyString gives.
        boolean result = WebCompat.hasPrimaryClip(clipboardManager);
        if (result) {
            return SafeApiWrappers.extractText(SystemHelper.getPrimaryClip(clipboardManager));
        }
        return GuardedCalls.getEmptyString();
    }

    public static final String getAndroidId(Activity activity) {
        int key = BinaryHelper.BINARY_KEY;
        short[] obfuscatedTable = getEncodedTable();
        int length = key ^ 0x335;
        // The setting name is decoded from offset 178 and read as a secure string through the
        // activity's content resolver. The value is returned as read.
        String name = StringDecoder.decodeTable(obfuscatedTable, 178, length, 1353);
        ContentResolver resolver = GuardedCalls.getResolver(activity);
        String id = SafeApiWrappers.getSecureString(resolver, name);
        return id;
    }

    public static final String generateUuid() {
        // Builds a digit string from a decoded prefix followed by thirteen build values. Each
        // value is mapped through ViewHelper2.toPositive and reduced modulo a divisor formed from
        // a key XOR, so each appended number lies below its divisor.
        StringBuilder builder = new StringBuilder();
        ShimHelper.appendRaw(builder,
                GuardedCalls.decodeString(getEncodedTable(), 188, SafeCalls.CALL_KEY ^ 0x9f, 566));
        GuardedCalls.appendInt(builder,
                ViewHelper2.toPositive(AndroidBridge.getBuildBoard()) % (AndroidBridge.BRIDGE_KEY ^ 0x39));
        GuardedCalls.appendInt(builder,
                ViewHelper2.toPositive(BinaryHelper.getBuildBrand()) % (BinaryHelper.BINARY_KEY ^ 0x335));
        GuardedCalls.appendInt(builder,
                ViewHelper2.toPositive(SystemHelper.getBuildCpuAbi()) % (BinaryHelper.BINARY_KEY ^ 0x335));
        GuardedCalls.appendInt(builder,
                ViewHelper2.toPositive(SystemHelper.getBuildDevice()) % (BinaryHelper.BINARY_KEY ^ 0x335));
        GuardedCalls.appendInt(builder,
                ViewHelper2.toPositive(AndroidBridge.getBuildDisplay()) % (StringDecoder.DECODER_KEY ^ 0xfffffea8));
        GuardedCalls.appendInt(builder,
                ViewHelper2.toPositive(AndroidBridge.getBuildHost()) % (GuardedCalls.GUARD_KEY ^ 0x399));
        GuardedCalls.appendInt(builder,
                ViewHelper2.toPositive(AndroidBridge.getBuildId()) % (ViewHelper2.VIEW_KEY ^ 0x152));
        GuardedCalls.appendInt(builder,
                ViewHelper2.toPositive(AndroidBridge.getManufacturer()) % (SystemHelper.SYSTEM_KEY ^ 0xffffffa7));
        GuardedCalls.appendInt(builder,
                ViewHelper2.toPositive(SafeApiWrappers.getBuildModel()) % (ShimHelper.SHIM_KEY ^ 0x36e));
        GuardedCalls.appendInt(builder,
                ViewHelper2.toPositive(SafeCalls.getBuildProduct()) % (StringDecoder.DECODER_KEY ^ 0xfffffea8));
        GuardedCalls.appendInt(builder,
                ViewHelper2.toPositive(GuardedCalls.getBuildTags()) % (AndroidBridge.BRIDGE_KEY ^ 0x39));
        GuardedCalls.appendInt(builder,
                ViewHelper2.toPositive(ViewHelper2.getBuildType()) % (ViewHelper2.VIEW_KEY ^ 0x152));
        GuardedCalls.appendInt(builder,
                ViewHelper2.toPositive(SystemHelper.getBuildUser()) % (SafeApiWrappers.WRAPPER_KEY ^ 0xfffffcae));
        String deviceString = SystemHelper.buildString(builder);
        String serial;
        // serial takes the default device id when sdk is 26 or higher, and the default string
        // below that. If either call throws, it falls back to a string decoded from offset 190.
        try {
            int sdk = SafeCalls.readLimit();
            if (sdk >= 26) {
                serial = SystemHelper.getDefaultDeviceId();
            } else {
                serial = WebCompat.getDefaultString();
            }
        } catch (Exception e) {
            AndroidBridge.logException(e);
            serial = WebCompat.decodeValue(getEncodedTable(), 190, GuardedCalls.GUARD_KEY ^ 0x395, 1051);
        }
        // parseHex turns each string into one long: deviceString gives the most significant bits
        // and serial the least significant bits of the UUID that is formatted and returned.
        return SafeApiWrappers.formatUuid(new UUID(AndroidBridge.parseHex(deviceString),
                AndroidBridge.parseHex(serial)));
    }

    public static final void exitApp() {
        // Runs three termination calls in sequence; each later call is reached only if the one
        // before it returns.
        SystemHelper.exitProcess(0);
        GuardedCalls.killProcess(SystemHelper.myPid());
        SafeApiWrappers.haltRuntime();
    }

    /**
     * Casts type to Class, so passing any other object throws ClassCastException. An instance is
     * created only when the guard level is zero or less; otherwise null is returned.
     */
    public static Object newInstance(Object type) throws IllegalAccessException, InstantiationException {
        int guard = StringDecoder.getGuardLevel();
        if (guard <= 0) {
            return ((Class<?>) type).newInstance();
        }
        return null;
    }

    /**
     * Returns the shared array itself, not a copy, so a caller that writes into it changes every
     * later decode. Callers pass the result straight to decoders with no null check.
     */
    public static short[] getEncodedTable() {
        int guard = BinaryHelper.getGuardCount();
        if (guard < 0) {
            return DeviceInfo.ENCODED_TABLE;
        }
        return null;
    }
}
