package util;

import java.util.Map;

public final class BoardChecker {

    private BoardChecker() {
    }

    /** A grid of 9 x lines, evenly spaced from left to right. */
    public static boolean validate(Map<Integer, Double> xLines) {
        if (xLines.size() != 9) {
            return false;
        }
        double step = xLines.get(1) - xLines.get(0);
        for (int i = 1; i < 9; i++) {
            if (step <= 0 || Math.abs(xLines.get(i) - xLines.get(i - 1) - step) > 1) {
                return false;
            }
        }
        return true;
    }

    /** A calibrated grid is saved. */
    public static boolean hasSaved() {
        return !PrefUtil.getString("chess_grid", "").isEmpty();
    }
}
