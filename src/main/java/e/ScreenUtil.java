/*
 * Reads the current screen width in pixels from the application's display metrics.
 */
package e;

import com.example.activity.chessgame.App;

public final class ScreenUtil {

    private ScreenUtil() {
    }

    public static int getScreenWidth() {
        return App.getInstance().getResources().getDisplayMetrics().widthPixels;
    }
}
