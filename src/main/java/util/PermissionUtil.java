package util;

import core.AppThreads;
import k.TimerFlags;
import listener.ScanListener;

/** Board helpers: FEN rows, the board check, and the engine's verdict on a scanned board. */
public final class PermissionUtil {

    private PermissionUtil() {
    }

    /** A FEN row as 9 cells, '.' for each empty one. */
    public static String expandRow(String row) {
        StringBuilder cells = new StringBuilder();
        for (char c : row.toCharArray()) {
            if (Character.isDigit(c)) {
                for (int i = 0; i < c - '0'; i++) {
                    cells.append('.');
                }
            } else {
                cells.append(c);
            }
        }
        return cells.toString();
    }

    /** 10 rows of 9 cells with one king of each side. */
    public static boolean isValidBoard(String[] rows) {
        if (rows.length != 10) {
            return false;
        }
        int red = 0, black = 0;
        for (String row : rows) {
            String cells = expandRow(row);
            if (cells.length() != 9 || !cells.matches("[.KABNRCPkabnrcp]{9}")) {
                return false;
            }
            red += cells.length() - cells.replace("K", "").length();
            black += cells.length() - cells.replace("k", "").length();
        }
        return red == 1 && black == 1;
    }

    /** Asks the engine whether the board is a new position for the player to answer, off the main thread. */
    public static void submitBoard(String board, String lastFen, boolean black, ScanListener listener) {
        AppThreads.executor.execute(() -> {
            String verdict = TimerFlags.ask("/check?board=" + board + "&last=" + (lastFen == null ? "" : lastFen)
                    + "&side=" + (black ? "b" : "w"));
            listener.onScanned("1".equals(verdict), board);
        });
    }
}
