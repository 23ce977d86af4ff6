/*
 * Told of a chosen piece's offsets and cell, and of popup visibility.
 */
package p;

public interface BoardCallback {
    void onPieceSelected(int offsetX, int offsetY, int row, int col);

    void onPopupShown(boolean show);
}
