/*
 * Utility holder with a static connectivity check and a CountdownTimer that wraps Android's
 * CountDownTimer. The timer runs count ticks of interval milliseconds and reports each tick and
 * the end to a TickListener. start restarts it from the full time.
 */
package com.galtedex.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;

/**
 * The program's network check, and the welcome screen's countdown.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        // A missing ConnectivityManager or no active network counts as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Counts count intervals down, reporting each tick and the end to its listener. */
    public static class CountdownTimer {

        public interface TickListener {
            void onTick(long millisUntilFinished);

            void onFinish();
        }

        private final long count;
        private final long interval;
        private TickListener listener;
        private CountDownTimer timer;

        /**
         * Total time is count × interval ms, e.g. 5 and 1000 give 5000 ms with a tick each second.
         */
        public CountdownTimer(long count, long interval) {
            this.count = count;
            this.interval = interval;
        }

        public void setTickListener(TickListener listener) {
            this.listener = listener;
        }

        public void start() {
            // Cancels any running countdown, so start always begins again from the full time.
            cancel();
            timer = new CountDownTimer(count * interval, interval) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The listener must be set before start, or the first tick throws.
                    listener.onTick(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    listener.onFinish();
                }
            }.start();
        }

        public void cancel() {
            // Does nothing if no countdown is running.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }
}
