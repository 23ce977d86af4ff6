package k;

/**
 * The program's shared flags and state.
 */
public final class TimerFlags {

    /** Set while a CountDownView countdown runs. */
    public static volatile boolean countdownActive;

    private TimerFlags() {
    }
}
