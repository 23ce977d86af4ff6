/*
 * Takes a FEN string, returns a boolean; Hub discards these listeners.
 */
package listener;

public interface ProcessListener {
    boolean applyFen(String fen);
}
