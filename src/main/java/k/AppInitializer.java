package k;

import android.app.Activity;
import android.text.TextUtils;

import util.CryptoUtil;
import util.PrefUtil;

public final class AppInitializer {

    private AppInitializer() {
    }

    /** At start: once the day that update_date marks has passed, the reward-video count starts again. */
    public static void init(Activity activity) {
        String until = CryptoUtil.decrypt("YOUR_SECRET_KEY_", PrefUtil.getString("update_date", ""));
        if (!TextUtils.isEmpty(until) && Long.parseLong(until) <= System.currentTimeMillis()) {
            PrefUtil.putString("time_local_times", CryptoUtil.encrypt("YOUR_SECRET_KEY_", "0"));
            PrefUtil.putString("update_date", "");
        }
    }
}
