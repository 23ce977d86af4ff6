/*
 * startTimer and extendTimer both end in schedule, which reposts the countdown notification with
 * add, subtract and cancel buttons aimed at SleepTileService, then swaps any earlier alarm for an
 * exact one at the new end. When that alarm fires and the notification is still posted, the
 * notification is removed and SleepAudioService is started.
 */
package timer;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import com.calnorio.sleeptimer.R;
import com.calnorio.sleeptimer.SleepAudioService;
import com.calnorio.sleeptimer.SleepTileService;

import java.util.concurrent.TimeUnit;

/**
 * The sleep timer. Its state is the posted notification with id R.id.notification_id, whose when is
 * the end time; at the end the music fades out through SleepAudioService, unless the notification
 * has been cancelled meanwhile.
 */
public final class SleepTimerController {

    public static final SleepTimerController INSTANCE = new SleepTimerController();

    public static final long DEFAULT_DURATION = TimeUnit.MINUTES.toMillis(30);
    public static final long ADD_STEP_MILLIS = TimeUnit.MINUTES.toMillis(10);
    public static final long SUBTRACT_STEP_MILLIS = TimeUnit.MINUTES.toMillis(10);

    private static final String CHANNEL_ID = "sleep_timer";

    public enum Action {
        ADD_TIME("com.calnorio.sleeptimer.ADD_TIME", R.string.timer_add),
        SUBTRACT_TIME("com.calnorio.sleeptimer.SUBTRACT_TIME", R.string.timer_subtract),
        CANCEL_TIMER("com.calnorio.sleeptimer.CANCEL_TIMER", R.string.timer_cancel);

        public final String intentAction;
        final int title;

        Action(String intentAction, int title) {
            this.intentAction = intentAction;
            this.title = title;
        }
    }

    /**
     * The alarm listener for the current end, kept so that a reschedule can cancel it; null once
     * it has fired.
     */
    private AlarmManager.OnAlarmListener endListener;

    private SleepTimerController() {
    }

    public NotificationManager getNotificationManager(Context context) {
        return context.getSystemService(NotificationManager.class);
    }

    /**
     * Finds the timer by scanning this app's posted notifications for the fixed id; null means no
     * timer is running or the manager is unavailable.
     */
    public Notification getActiveNotification(Context context) {
        NotificationManager manager = getNotificationManager(context);
        if (manager != null) {
            for (StatusBarNotification posted : manager.getActiveNotifications()) {
                if (posted.getId() == R.id.notification_id) {
                    return posted.getNotification();
                }
            }
        }
        return null;
    }

    public void startTimer(Context context, long duration) {
        schedule(context, System.currentTimeMillis() + duration);
    }

    /** Moves the end of a running timer by delta, which may be negative; the end is never in the past. */
    public void extendTimer(Context context, long delta) {
        // Without a posted notification there is nothing to extend, so no timer is started.
        Notification active = getActiveNotification(context);
        if (active != null) {
            // Clamped at now: with 5 minutes left, subtracting 10 gives an end of now, so the
            // alarm fires at once and the fade starts.
            schedule(context, Math.max(System.currentTimeMillis(), active.when + delta));
        }
    }

    private void schedule(Context context, long end) {
        Context app = context.getApplicationContext();
        NotificationManager manager = getNotificationManager(app);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                app.getString(R.string.timer_channel), NotificationManager.IMPORTANCE_LOW));
        // setWhen carries the end time, and the count-down chronometer shows the time left until
        // it.
        Notification.Builder builder = new Notification.Builder(app, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
                .setContentTitle(app.getString(R.string.timer_title))
                .setWhen(end)
                .setShowWhen(true)
                .setUsesChronometer(true)
                .setChronometerCountDown(true)
                .setOngoing(true);
        for (Action action : Action.values()) {
            Intent intent = new Intent(action.intentAction).setClass(app, SleepTileService.class);
            // A distinct request code per action keeps three separate pending intents, each
            // sending its own action to SleepTileService.
            PendingIntent pending = PendingIntent.getService(app, action.ordinal(), intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            builder.addAction(new Notification.Action.Builder(null, app.getString(action.title), pending).build());
        }
        // Posting under the same id replaces the old notification, so its when becomes the new
        // end.
        manager.notify(R.id.notification_id, builder.build());

        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        // Only one alarm may stand: the earlier end's listener is cancelled before the new one is
        // set.
        if (endListener != null) {
            alarms.cancel(endListener);
        }
        endListener = () -> {
            // Cleared first, so a later schedule does not try to cancel an alarm that has already
            // fired.
            endListener = null;
            Notification active = getActiveNotification(app);
            // A cancelled timer does not fade.
            if (active != null) {
                manager.cancel(R.id.notification_id);
                app.startService(new Intent(app, SleepAudioService.class));
            }
        };
        // Exact and wake-up, so the fade starts at the end even while the device sleeps; the
        // listener runs on the main thread.
        alarms.setExact(AlarmManager.RTC_WAKEUP, end, "sleep-timer", endListener, new Handler(Looper.getMainLooper()));
    }
}
