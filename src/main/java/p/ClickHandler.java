/*
 * Performs a click at x, y and reports a boolean result.
 */
package p;

public interface ClickHandler {
    void performClick(double x, double y, ResultCallback callback);
}
