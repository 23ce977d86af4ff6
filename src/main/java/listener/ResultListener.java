/*
 * TimerFlags.requestMove reports success and the move, or the FEN when unreachable.
 */
package listener;

public interface ResultListener {
    void onResult(boolean success, String result);
}
