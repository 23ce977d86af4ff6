package e;

import android.os.Handler;
import android.os.Looper;

/**
 * Calls its listener after firstDelay, then every period (a period below 1 runs it once), on the main
 * thread or on the thread that creates it.
 */
public class AdRefreshTimer {

    public interface Listener {
        void onRefresh();
    }

    private final Listener listener;
    private final long firstDelay;
    private final long period;
    private final Handler handler;
    private final Runnable tick;

    public AdRefreshTimer(Listener listener, long firstDelay, long period, boolean onMainThread) {
        this.listener = listener;
        this.firstDelay = firstDelay;
        this.period = period;
        this.handler = new Handler(onMainThread ? Looper.getMainLooper() : Looper.myLooper());
        this.tick = new Runnable() {
            @Override
            public void run() {
                if (AdRefreshTimer.this.period > 0) {
                    handler.postDelayed(this, AdRefreshTimer.this.period);
                }
                AdRefreshTimer.this.listener.onRefresh();
            }
        };
    }

    public void start() {
        cancel();
        handler.postDelayed(tick, Math.max(0, firstDelay));
    }

    public void cancel() {
        handler.removeCallbacks(tick);
    }
}
