/*
 * A single boolean answer, used by MessageBus requests and by clicks.
 */
package p;

public interface ResultCallback {
    void onResult(boolean result);
}
