/*
 * Receives a board Position together with a piece name string.
 */
package listener;

public interface MoveCallback {
    void onMove(model.Position position, String pieceName);
}
