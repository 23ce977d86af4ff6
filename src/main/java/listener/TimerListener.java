/*
 * Hub.prepare calls startPolling on each registered listener, in registration order.
 */
package listener;

public interface TimerListener {
    void startPolling();
}
