/*
 * Replacement for OpenCV's Android-only loader: loads the natives that the JVM build of OpenCV
 * (org.openpnp:opencv) ships for this machine.
 */
package org.opencv.android;

public class OpenCVLoader {

    public static boolean initDebug() {
        nu.pattern.OpenCV.loadLocally();
        return true;
    }
}
