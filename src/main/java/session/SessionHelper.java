/*
 * Holds a partial wake lock between start and stop; the lock lapses after one hour even if stop is
 * never called.
 */
package session;

import android.content.Context;
import android.os.PowerManager;

import com.example.activity.chessgame.App;

/** Keeps the CPU awake while a capture session scans. */
public class SessionHelper {

    private PowerManager.WakeLock wakeLock;

    /**
     * Each start replaces the stored lock, and stop releases only the latest one.
     */
    public void start() {
        PowerManager power = (PowerManager) App.getInstance().getSystemService(Context.POWER_SERVICE);
        wakeLock = power.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "chess:capture");
        wakeLock.acquire(60 * 60 * 1000L);
    }

    public void stop() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
}
