/*
 * Told of running changes; Hub.setRunning calls each registered one.
 */
package listener;

public interface ControlListener {
    void onRunningChanged(boolean running);
}
