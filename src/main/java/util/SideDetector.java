package util;

import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;

import core.ImageUtil;

/** Tells a red piece from a black one by the colours of its crop of the RGBA frame. */
public final class SideDetector {

    private SideDetector() {
    }

    public static int detect(Point centre, Mat rgba, Rect crop, int radius) {
        Mat cell = new Mat(rgba, crop);
        Scalar mean = Core.mean(cell);
        cell.release();
        return mean.val[0] > mean.val[2] + 20 ? ImageUtil.SIDE_RED : ImageUtil.SIDE_BLACK;
    }
}
