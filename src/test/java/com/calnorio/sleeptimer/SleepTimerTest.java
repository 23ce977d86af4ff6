/*
 * Robolectric tests of the sleep timer through its quick settings tile, its notification actions
 * and its end alarm. Whether a timer runs, and when it ends, is read from the controller's active
 * notification, whose when field holds the end in milliseconds. Timers are started by tile clicks
 * or by SleepTimerController.startTimer. They are changed by delivering action intents to
 * SleepTileService.onStartCommand. They are ended by firing the next alarm in the shadow
 * AlarmManager, and the fade is then checked by running SleepAudioService on the intent it was
 * started with.
 */
package com.calnorio.sleeptimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.service.quicksettings.TileService;
import android.service.quicksettings.Tile;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Implementation;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowService;

import timer.SleepTimerController;

@RunWith(RobolectricTestRunner.class)
public class SleepTimerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Notification active() {
        // Null when no timer is running.
        return SleepTimerController.INSTANCE.getActiveNotification(app);
    }

    private void fireEndAlarm() {
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // Fires the earliest scheduled alarm, then runs the main looper so work the alarm posts is
        // done before the asserts.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tileClickStartsTheDefaultTimerAndShowsItsEnd_thenCancels() {
        SleepTileService tile = Robolectric.buildService(SleepTileService.class).create().get();
        // The tile reports its state only once it is listening.
        tile.onStartListening();
        assertEquals(Tile.STATE_INACTIVE, tile.getQsTile().getState());
        assertEquals(app.getString(R.string.tile_subtitle), tile.getQsTile().getSubtitle().toString());

        // Taken before the click, so the end must lie at least the default duration after it.
        long before = System.currentTimeMillis();
        tile.onClick();
        Notification timer = active();
        assertNotNull(timer);
        assertTrue(timer.when >= before + SleepTimerController.DEFAULT_DURATION);
        assertEquals(Tile.STATE_ACTIVE, tile.getQsTile().getState());
        // While a timer runs, the subtitle is its end time in the default locale's short time
        // format.
        assertEquals(java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT)
                .format(new java.util.Date(timer.when)), tile.getQsTile().getSubtitle().toString());

        tile.onClick();
        assertNull(active());
        assertEquals(Tile.STATE_INACTIVE, tile.getQsTile().getState());
        // a cancelled timer does not fade the music
        fireEndAlarm();
        assertNull(shadowOf(app).getNextStartedService());
    }

    /** Robolectric's TileService shadow cannot stopSelfResult, which onStartCommand calls. */
    @Implements(TileService.class)
    public static class StartedTileServiceShadow extends ShadowService {
    }

    @Test
    @Config(shadows = StartedTileServiceShadow.class)
    public void notificationActionsMoveAndCancelTheTimer() throws Exception {
        SleepTimerController.INSTANCE.startTimer(app, 60_000L);
        long end = active().when;
        // The first action is sent through its PendingIntent; the other effects are reached with
        // hand-built intents carrying each Action's intentAction.
        assertEquals(3, active().actions.length);
        SleepTileService tile = Robolectric.buildService(SleepTileService.class).create().get();

        // the actions start the tile service with each Action's intentAction
        active().actions[0].actionIntent.send();
        Intent add = shadowOf(app).getNextStartedService();
        assertEquals(SleepTimerController.Action.ADD_TIME.intentAction, add.getAction());
        // Robolectric only records the started intent, so the test delivers it to the service by
        // hand.
        tile.onStartCommand(add, 0, 1);
        assertEquals(end + SleepTimerController.ADD_STEP_MILLIS, active().when);

        tile.onStartCommand(new Intent(SleepTimerController.Action.SUBTRACT_TIME.intentAction), 0, 2);
        assertEquals(end + SleepTimerController.ADD_STEP_MILLIS - SleepTimerController.SUBTRACT_STEP_MILLIS,
                active().when);
        // shortening below zero ends the timer now, not in the past
        tile.onStartCommand(new Intent(SleepTimerController.Action.SUBTRACT_TIME.intentAction), 0, 3);
        // The one-second slack covers the time between the action and this check.
        assertTrue(active().when >= System.currentTimeMillis() - 1000);

        // An action the service does not know leaves the timer running.
        tile.onStartCommand(new Intent("unknown"), 0, 4);
        assertNotNull(active());
        tile.onStartCommand(new Intent(SleepTimerController.Action.CANCEL_TIMER.intentAction), 0, 5);
        assertNull(active());
    }

    /** Robolectric's audio shadow never lowers a volume below 1; a device's goes down to 0. */
    @Implements(AudioManager.class)
    public static class DeviceAudioShadow extends ShadowAudioManager {
        @Override
        @Implementation
        protected void adjustStreamVolume(int stream, int direction, int flags) {
            // direction is -1, 0 or 1 for lower, same and raise, so adding it moves one step;
            // lowering from 1 reaches 0.
            setStreamVolume(stream, Math.max(0, getStreamVolume(stream) + direction), flags);
        }
    }

    @Test
    @Config(shadows = DeviceAudioShadow.class)
    public void theEndOfTheTimerFadesTheMusicOutAndRestoresTheVolume() {
        // A one-second timer whose end alarm is fired at once below rather than waited for.
        SleepTimerController.INSTANCE.startTimer(app, 1000L);
        fireEndAlarm();
        assertNull(active());
        // The end alarm starts the fade service; its intent is kept so the service can be run by
        // hand.
        Intent fade = shadowOf(app).getNextStartedService();
        assertEquals(SleepAudioService.class.getName(), fade.getComponent().getClassName());

        AudioManager audio = app.getSystemService(AudioManager.class);
        // Starting from 2, the check below shows the volume is the same after the fade as before
        // it.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
        // onHandleIntent runs on the test thread, so the fade has finished when it returns.
        Robolectric.buildService(SleepAudioService.class).create().get().onHandleIntent(fade);
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Audio focus is both requested and given up around the fade.
        assertNotNull(shadowOf(audio).getLastAudioFocusRequest());
        assertNotNull(shadowOf(audio).getLastAbandonedAudioFocusRequest());
    }
}
