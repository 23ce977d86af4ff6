/*
 * Answers two questions from stored and system state: whether the saved VIP expiry still lies
 * ahead, and whether the active network is connected Wi-Fi.
 */
package e;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.example.activity.chessgame.App;

import util.CryptoUtil;
import util.PrefUtil;

public final class NetworkUtil {

    private NetworkUtil() {
    }

    /** VIP while the stored expiry lies after both now and the stored system date. */
    public static boolean isVip() {
        String expiry = CryptoUtil.decrypt("YOUR_SECRET_KEY_", PrefUtil.getString("time_msg_local", ""));
        String systemDate = CryptoUtil.decrypt("YOUR_SECRET_KEY_", PrefUtil.getString("system_date", ""));
        // A clock set back below the stored system date still counts from that date: expiry 2000,
        // now 1000 and stored date 1500 give floor 1500 and true, while stored date 2500 gives
        // false.
        long floor = Math.max(System.currentTimeMillis(), TextUtils.isEmpty(systemDate) ? 0 : Long.parseLong(systemDate));
        return !TextUtils.isEmpty(expiry) && Long.parseLong(expiry) > floor;
    }

    public static boolean isWifi() {
        NetworkInfo info = App.getInstance().getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
