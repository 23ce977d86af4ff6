/*
 * Plain stand-in for TensorFlow Lite's Interpreter: its natives are built for Android only and the models
 * (assets detect1.tflite, detect.tflite) are placeholders, as the trained ones can't be had. It checks the
 * tensors' shapes and scores every class 0, so the classifier picks class 0.
 */
package org.tensorflow.lite;

import java.nio.ByteBuffer;

public class Interpreter {

    public Interpreter(ByteBuffer model) {
        if (model == null) {
            throw new IllegalArgumentException("no model");
        }
    }

    /** No threads to set: nothing is computed. */
    public void setNumThreads(int threads) {
    }

    public void run(Object input, Object output) {
        float[][] scores = (float[][]) output;
        if (!(input instanceof float[][][][]) || scores.length != 1) {
            throw new IllegalArgumentException("unexpected tensors");
        }
        java.util.Arrays.fill(scores[0], 0f);
    }
}
