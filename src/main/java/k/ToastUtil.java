/*
 * Shows short or long toasts by posting to the main-thread handler, so any thread may call these;
 * the toast appears once the main thread runs the post.
 */
package k;

import android.widget.Toast;

import com.example.activity.chessgame.App;

import core.AppThreads;

/** Toasts, from any thread. */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void show(String message) {
        AppThreads.mainHandler.post(() -> Toast.makeText(App.getInstance(), message, Toast.LENGTH_SHORT).show());
    }

    public static void showError(String message) {
        AppThreads.mainHandler.post(() -> Toast.makeText(App.getInstance(), message, Toast.LENGTH_LONG).show());
    }
}
