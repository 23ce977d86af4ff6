package core;

import android.graphics.Bitmap;

/** Helpers for the piece classifier. */
public final class ImageUtil {

    public static final int SIDE_RED = 0;
    public static final int SIDE_BLACK = 1;

    private ImageUtil() {
    }

    /** The mean of the green channel, which the classifier's input is centred on. */
    public static double[] computeMeans(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        double sum = 0;
        for (int pixel : pixels) {
            sum += (pixel >> 8) & 0xff;
        }
        return new double[]{pixels.length == 0 ? 0 : sum / pixels.length};
    }

    /** Labels are lower case for red and capitalised for black; side 2 keeps the label. */
    public static String applySide(String label, int side) {
        if (side == SIDE_RED) {
            return label.toLowerCase();
        }
        if (side == SIDE_BLACK) {
            return Character.toUpperCase(label.charAt(0)) + label.substring(1).toLowerCase();
        }
        return label;
    }
}
