/*
 * Given a scanned FEN string and a flag for its legality.
 */
package listener;

public interface ScanListener {
    void onScanned(boolean isLegal, String fen);
}
