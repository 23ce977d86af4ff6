/*
 * Turns labelled piece detections into a 9 by 10 grid of points, then maps later detections onto
 * that grid. Calibration runs reset, then one addLabel per piece, then recognize. recognize takes
 * the bounding box of the centres as the outer lines, keeps left, top and both steps here, and
 * fills the shared TimerFlags column and row maps. It also saves the grid to preferences, so a
 * frame without labels can reuse it. locate turns each detection into a column and row, records it
 * in TimerFlags.piecesByPoint under its rounded screen point, and passes it to the callback.
 */
package util;

import org.opencv.core.Mat;
import org.opencv.core.Point;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import core.GameState;
import k.TimerFlags;
import listener.MoveCallback;
import model.Position;

/**
 * Finds the board grid from the labelled pieces of a calibration frame (the outermost pieces stand on
 * the outer lines), saves it, and snaps later pieces to its points.
 */
public final class BoardRecognizer {

    /**
     * Parallel to labels: index i of both lists comes from the same addLabel call, and both grow
     * only under the class lock.
     */
    private static final List<double[]> centres = new ArrayList<>();
    private static final List<String> labels = new ArrayList<>();
    /**
     * Zero until setGrid first runs; locate treats a step of zero as no grid.
     */
    private static double left, top, stepX, stepY;

    private BoardRecognizer() {
    }

    /**
     * Clears this frame's labels and the points of pieces already located, so calibration restarts
     * from nothing.
     */
    public static synchronized void reset() {
        centres.clear();
        labels.clear();
        TimerFlags.piecesByPoint().clear();
    }

    public static synchronized void addLabel(String label, Point centre, int radius) {
        labels.add(label);
        centres.add(new double[]{centre.x, centre.y});
    }

    /** The most common radius. */
    public static int calcRadius(List<Integer> radii) {
        Map<Integer, Integer> counts = new HashMap<>();
        int best = 20;
        for (int radius : radii) {
            counts.merge(radius, 1, Integer::sum);
            // A radius becomes best only with strictly more hits than the current best, so ties
            // keep the earlier one. For [18, 18, 22] the result is 18. An empty list gives 20, and
            // the first radius seen replaces 20 unless 20 itself has been counted.
            if (counts.get(radius) > counts.getOrDefault(best, 0)) {
                best = radius;
            }
        }
        return best;
    }

    /** Sets the grid from this frame's labels, or from the saved grid; the red king's half tells the side. */
    public static synchronized boolean recognize(Mat rgba, GameState gameState) {
        if (centres.size() >= 2) {
            double minX = Double.MAX_VALUE, maxX = -1, minY = Double.MAX_VALUE, maxY = -1;
            for (double[] c : centres) {
                minX = Math.min(minX, c[0]);
                maxX = Math.max(maxX, c[0]);
                minY = Math.min(minY, c[1]);
                maxY = Math.max(maxY, c[1]);
            }
            // The outer pieces span 8 column gaps and 9 row gaps, so a box narrower than 8 or
            // shorter than 9 pixels would give steps under one pixel. A box reaching past the
            // frame is also refused.
            if (maxX - minX < 8 || maxY - minY < 9 || maxX >= rgba.cols() || maxY >= rgba.rows()) {
                return false;
            }
            // Example: centres from x 100 to 500 and y 80 to 530 give steps of 50 and 50.
            setGrid(minX, minY, (maxX - minX) / 8, (maxY - minY) / 9);
            for (int i = 0; i < labels.size(); i++) {
                if ("coo".equals(labels.get(i))) {
                    // True when this label sits above the middle of the ten rows; with top 80 and
                    // step 50 the cut is at y 305. If several labels match, the last one decides.
                    gameState.player.black = centres.get(i)[1] < top + 4.5 * stepY;
                }
            }
            // Saved as four comma-joined numbers, in the order the branch below reads them back.
            PrefUtil.putString("chess_grid", left + "," + top + "," + stepX + "," + stepY);
            return true;
        }
        // Without enough labels, fall back to the last saved grid; with none saved, no grid is set
        // and false is returned.
        String saved = PrefUtil.getString("chess_grid", "");
        if (saved.isEmpty()) {
            return false;
        }
        String[] grid = saved.split(",");
        setGrid(Double.parseDouble(grid[0]), Double.parseDouble(grid[1]), Double.parseDouble(grid[2]), Double.parseDouble(grid[3]));
        return true;
    }

    private static void setGrid(double x0, double y0, double dx, double dy) {
        left = x0;
        top = y0;
        stepX = dx;
        stepY = dy;
        // Both shared maps are rebuilt from empty, so no column of an earlier grid survives.
        TimerFlags.xPositions().clear();
        TimerFlags.yLineMap().clear();
        double[] ys = new double[10];
        for (int row = 0; row < 10; row++) {
            // Rows are rounded to whole pixels, and every column shares these same ten values.
            ys[row] = Math.round(y0 + row * dy);
        }
        for (int col = 0; col < 9; col++) {
            double x = Math.round(x0 + col * dx);
            TimerFlags.xPositions().put(col, x);
            // Keyed by the rounded x of each column; x0 100 and dx 50.4 put column 1 at 150.
            TimerFlags.yLineMap().put(x, new TimerFlags.YLine(ys));
        }
    }

    /** The screen point of a cell. */
    public static double[] pointOf(int col, int row) {
        // Unrounded, unlike the positions setGrid stores in TimerFlags.
        return new double[]{left + col * stepX, top + row * stepY};
    }

    /** Snaps a piece to the nearest grid point within its radius. */
    public static synchronized void locate(double x, double y, String label, int radius, MoveCallback callback) {
        // No grid has been set yet, so nothing can be located.
        if (stepX <= 0) {
            return;
        }
        // Nearest cell by rounding. With left 100 and step 50, x 176 gives 1.52 and so column 2,
        // whose point is x 200, 24 pixels away. That passes only if radius is at least 24.
        int col = (int) Math.round((x - left) / stepX);
        int row = (int) Math.round((y - top) / stepY);
        double[] point = pointOf(col, row);
        if (col < 0 || col > 8 || row < 0 || row > 9 || Math.hypot(point[0] - x, point[1] - y) > radius) {
            return;
        }
        Position position = new Position(col, row);
        // Keyed by the point rounded to whole pixels but printed as doubles, such as
        // (200.0,330.0). A later piece on the same point replaces the earlier entry.
        TimerFlags.piecesByPoint().put(String.format("(%s,%s)", (double) Math.round(point[0]), (double) Math.round(point[1])), position);
        callback.onMove(position, label);
    }
}
