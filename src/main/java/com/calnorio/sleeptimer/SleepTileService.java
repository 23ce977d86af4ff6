/*
 * Backs a Quick Settings tile that starts and stops a sleep timer, treating the active
 * notification reported by SleepTimerController as the record of whether a timer runs. Clicks
 * toggle between starting a default-length timer and cancelling that notification, while started
 * intents carry actions that lengthen, shorten or cancel it. After each change the tile is
 * redrawn, directly from onClick, or from onStartCommand by asking the system to rebind the tile
 * so onStartListening calls refreshTile.
 */
package com.calnorio.sleeptimer;

import timer.SleepTimerController;
import timer.SleepTimerController.Action;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import errors.UnknownActionException;

import java.text.DateFormat;
import java.util.Date;

public final class SleepTileService extends TileService {

    @Override
    public void onStartListening() {
        refreshTile();
    }

    @Override
    public void onClick() {
        final SleepTimerController sleepTimerController = SleepTimerController.INSTANCE;
        // Check activity state
        final Notification activeNotification = sleepTimerController.getActiveNotification(this);
        // No active notification means no timer is running. Otherwise the timer is stopped by
        // cancelling its notification, R.id.notification_id.
        if (activeNotification == null) {
            // Start default timer
            sleepTimerController.startTimer(this, SleepTimerController.DEFAULT_DURATION);
        } else {
            // Stop timer
            final NotificationManager notificationManager =
                    sleepTimerController.getNotificationManager(this);
            if (notificationManager != null) {
                notificationManager.cancel(R.id.notification_id);
            }
        }
        // Reflect changes
        refreshTile();
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        final SleepTimerController sleepTimerController = SleepTimerController.INSTANCE;
        // Check action
        final String intentAction = (intent == null ? null : intent.getAction());
        // Finds the Action whose intentAction equals the intent's action, with null matching null.
        // A null intent or an intent with no action therefore selects an Action whose intentAction
        // is null, if there is one. With no match, nothing runs.
        for (final Action action : Action.values()) {
            if ((action.intentAction == null
                    ? intentAction == null : action.intentAction.equals(intentAction))) {
                switch (action) {
                    case ADD_TIME: {
                        sleepTimerController.extendTimer(this, SleepTimerController.ADD_STEP_MILLIS);
                    } break;
                    case SUBTRACT_TIME: {
                        // The subtract step is negated so that the same extendTimer call shortens
                        // the timer.
                        sleepTimerController.extendTimer(this, -SleepTimerController.SUBTRACT_STEP_MILLIS);
                    } break;
                    case CANCEL_TIMER: {
                        final NotificationManager notificationManager =
                                sleepTimerController.getNotificationManager(this);
                        if (notificationManager != null) {
                            notificationManager.cancel(R.id.notification_id);
                        }
                    } break;
                    default: {
                        throw new UnknownActionException();
                    }
                }
                // Break loop
                break;
            }
        }
        // Reflect changes
        requestListeningState(this, new ComponentName(this, SleepTileService.class));
        // The service stops only if startId is the most recent start, so a later pending intent is
        // still handled. START_NOT_STICKY keeps the system from restarting the service after it is
        // killed.
        stopSelfResult(startId);
        return START_NOT_STICKY;
    }

    public final void refreshTile() {
        final Tile tile = getQsTile();
        if (tile != null) {
            // Check timer status
            final Notification activeNotification =
                    SleepTimerController.INSTANCE.getActiveNotification(this);
            if (activeNotification == null) {
                tile.setState(Tile.STATE_INACTIVE);
                // Tile.setSubtitle exists only from API 29, so older versions show the tile state
                // alone.
                if (Build.VERSION.SDK_INT >= 29) {
                    // Set subtitle
                    tile.setSubtitle(getResources().getText(R.string.tile_subtitle));
                }
            } else {
                tile.setState(Tile.STATE_ACTIVE);
                if (Build.VERSION.SDK_INT >= 29) {
                    // Set subtitle
                    tile.setSubtitle(
                            DateFormat
                                    .getTimeInstance(DateFormat.SHORT)
                                    .format(new Date(activeNotification.when)));
                }
            }
            tile.updateTile();
        }
    }
}
