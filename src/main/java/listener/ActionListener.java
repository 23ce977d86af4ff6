/*
 * Gets a code when an animation ends; Hub.addActionListener discards these.
 */
package listener;

public interface ActionListener {
    void onAnimationEnd(int code);
}
