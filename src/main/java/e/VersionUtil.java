package e;

import com.example.activity.chessgame.App;

public final class VersionUtil {

    private VersionUtil() {
    }

    /** The installed package's version name, or the given one when it cannot be read. */
    public static String getVersionName(String fallback) {
        try {
            String name = App.getInstance().getPackageManager().getPackageInfo(App.getInstance().getPackageName(), 0).versionName;
            return name != null ? name : fallback;
        } catch (Exception e) {
            return fallback;
        }
    }
}
