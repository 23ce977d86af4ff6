/*
 * Asks the system to stop each given service class in turn; with no classes it does nothing.
 */
package util;

import android.content.Intent;

import com.example.activity.chessgame.App;

public final class ServiceUtil {

    private ServiceUtil() {
    }

    public static void stopServices(Class<?>... services) {
        for (Class<?> service : services) {
            App.getInstance().stopService(new Intent(App.getInstance(), service));
        }
    }
}
