/*
 * Restart callback; Hub.addGameListener takes one without keeping it.
 */
package listener;

public interface GameListener {
    void onRestart();
}
