/*
 * Reads and writes typed values in one private preferences file, fetched through the App instance
 * on each call, so that instance must exist before any call.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.activity.chessgame.App;

/** The app's preferences. */
public final class PrefUtil {

    private PrefUtil() {
    }

    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences("chess_prefs", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static boolean putString(String key, String value) {
        // commit writes synchronously and returns whether the write succeeded, so a caller on the
        // main thread waits for the disk.
        return prefs().edit().putString(key, value).commit();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static boolean putBoolean(String key, boolean value) {
        return prefs().edit().putBoolean(key, value).commit();
    }

    public static int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public static boolean putInt(String key, int value) {
        return prefs().edit().putInt(key, value).commit();
    }
}
