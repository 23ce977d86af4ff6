/*
 * Called by TimerFlags.checkPermission when a newer version exists.
 */
package p;

public interface GrantCallback {
    void onGranted();
}
