/*
 * Completion signal; TimerFlags.fetch calls it unless the activity is finishing.
 */
package p;

public interface Callback {
    void onComplete();
}
