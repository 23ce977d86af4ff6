package timer;

import android.media.AudioManager;

public final class AudioFocusListeners {

    /** A focus listener that ignores every change. */
    public static final AudioManager.OnAudioFocusChangeListener NO_OP = focusChange -> { };

    private AudioFocusListeners() {
    }
}
