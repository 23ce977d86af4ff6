package core;

import android.util.DisplayMetrics;
import android.view.Surface;

import com.example.activity.chessgame.App;

/** The real screen's metrics, and the surface the mirroring mode shows the screen on. */
public final class DisplayUtil {

    private static volatile Surface surface;

    private DisplayUtil() {
    }

    public static DisplayMetrics getMetrics() {
        return App.getInstance().getResources().getDisplayMetrics();
    }

    public static Surface getSurface() {
        return surface;
    }

    public static void setSurface(Surface target) {
        surface = target;
    }
}
