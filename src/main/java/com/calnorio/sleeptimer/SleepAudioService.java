/*
 * Fades out media playback on the IntentService worker thread: it steps the music stream volume
 * down once per second until it reads zero, takes audio focus for one second, then restores the
 * starting volume and releases focus. It ends by asking the system to rebind SleepTileService so
 * the tile redraws. Any failure, checked or not, propagates out of onHandleIntent unchanged.
 */
package com.calnorio.sleeptimer;

import timer.AudioFocusListeners;

import android.app.IntentService;
import android.content.ComponentName;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.service.quicksettings.TileService;

import java.util.concurrent.TimeUnit;

public final class SleepAudioService extends IntentService {

    public static final long ONE_SECOND_MILLIS = TimeUnit.SECONDS.toMillis(1);

    public SleepAudioService() {
        super("SleepAudioService");
    }

    @Override
    public void onHandleIntent(final Intent intent) {
        try {
            final AudioManager audioManager = getSystemService(AudioManager.class);
            if (audioManager != null) {
                // Measure initial volume level
                final int initialVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                // Iteratively reduce volume level
                do {
                    // The loop always runs at least once, even when the volume already reads zero.
                    // Each ADJUST_LOWER moves one step, and flags of 0 show no volume UI, so a
                    // starting volume of 10 takes about ten passes, roughly ten seconds.
                    audioManager.adjustStreamVolume(
                            AudioManager.STREAM_MUSIC,
                            AudioManager.ADJUST_LOWER,
                            0);
                    Thread.sleep(ONE_SECOND_MILLIS);
                } while (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) > 0);
                // Hold audio focus for one second
                final AudioAttributes audioAttributes =
                        new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .build();
                final AudioFocusRequest request =
                        new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                                .setAudioAttributes(audioAttributes)
                                .setOnAudioFocusChangeListener(AudioFocusListeners.NO_OP)
                                .build();
                // Gaining AUDIOFOCUS_GAIN makes any other player holding focus lose it. The no-op
                // listener means this service ignores later focus changes.
                audioManager.requestAudioFocus(request);
                Thread.sleep(ONE_SECOND_MILLIS);
                // Reset initial volume level
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, initialVolume, 0);
                // Focus is released with the same request object that gained it, after the volume
                // has been put back.
                audioManager.abandonAudioFocusRequest(request);
                // Request listening state
                TileService.requestListeningState(
                        this,
                        new ComponentName(this, SleepTileService.class));
            }
        } catch (Throwable thrown) {
            // Thread.sleep can throw the checked InterruptedException, and rethrow lets it escape
            // without wrapping. Writing throw here tells the compiler the method cannot fall
            // through.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
