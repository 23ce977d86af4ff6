/*
 * Tests of the screen-capture path from a captured frame to the board state in TimerFlags, using
 * shadows for the system's capture grant, the projection and the image reader. The CaptureSession
 * rule starts a session in a given mode, gives access to the floating window and its capture, and
 * closes it with after(). The test draws a synthetic RGBA frame, hands it to the reader listener
 * that the app registered, taps the float-run button, then checks the calibrated column positions
 * and radius, the piece recognized on the next capture, and the loading of the saved board on a
 * later start. The static fields of Projection and FrameReader are the state shared between the
 * shadows and the tests.
 */
package com.example.activity.chessgame.media.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.view.Surface;

import com.calnorio.sleeptimer.R;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import core.DisplayUtil;
import k.TimerFlags;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowImageReader;

import testutil.Servers;
import testutil.Ui;

/** The capture path from a screen frame, with the system's screen capture played by shadows. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {BoardScanTest.GrantedCapture.class, BoardScanTest.Projection.class, BoardScanTest.FrameReader.class})
public class BoardScanTest {

    /** The system's answer to a capture grant. */
    @Implements(MediaProjectionManager.class)
    public static class GrantedCapture {
        @Implementation
        protected MediaProjection getMediaProjection(int resultCode, Intent data) {
            // Returns a shadow-backed projection for any result code, so the app always receives a
            // non-null MediaProjection.
            return Shadow.newInstanceOf(MediaProjection.class);
        }
    }

    /** A projection that records the displays made from it. */
    @Implements(MediaProjection.class)
    public static class Projection {
        /**
         * Each entry is {name, surface}. The list is static so the tests can read it, and start()
         * clears it before each test.
         */
        static final List<Object[]> displays = new ArrayList<>();

        @Implementation
        protected void registerCallback(MediaProjection.Callback callback, Handler handler) {
        }

        @Implementation
        protected void unregisterCallback(MediaProjection.Callback callback) {
        }

        @Implementation
        protected void stop() {
        }

        @Implementation
        protected VirtualDisplay createVirtualDisplay(String name, int width, int height, int dpi, int flags,
                Surface surface, VirtualDisplay.Callback callback, Handler handler) {
            // Records the display and returns null, so the code under test gets no VirtualDisplay
            // object back.
            displays.add(new Object[]{name, surface});
            return null;
        }
    }

    /** The screen as the reader delivers it: the frame the test draws. */
    @Implements(ImageReader.class)
    public static class FrameReader extends ShadowImageReader {
        /**
         * Set by the test. It stays null until a frame is drawn.
         */
        static Image frame;
        /**
         * Captured when the app registers its listener. The handler is ignored, so the test's own
         * call to onImageAvailable runs synchronously on the test thread.
         */
        static ImageReader.OnImageAvailableListener listener;

        @Implementation
        protected void setOnImageAvailableListener(ImageReader.OnImageAvailableListener available, Handler handler) {
            listener = available;
        }

        @Implementation
        protected Image acquireLatestImage() {
            // Every call returns the same frame, so repeated captures see identical pixels.
            return frame;
        }
    }

    /** An RGBA frame: a light screen with round red (0) and black (1) pieces, a light ring inside, on a 45 px grid from (45,45). */
    static Image frame(int[][] pieces) {
        // 450 × 500 pixels at 4 bytes each gives a buffer of 900,000 bytes.
        int width = 450, height = 500;
        ByteBuffer pixels = ByteBuffer.allocate(width * height * 4);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int[] rgb = {230, 230, 230};
                for (int[] piece : pieces) {
                    // Each piece is {col, row, color}, centred at (45 + 45·col, 45 + 45·row); for
                    // example, {4, 9, 0} is centred at (225, 450). Where discs overlap, a later
                    // piece in the array wins.
                    double d = Math.hypot(x - 45 - piece[0] * 45, y - 45 - piece[1] * 45);
                    if (d <= 25) {
                        // Inside a radius of 25 px, a light ring between 19 and 21 px is kept and
                        // the rest is filled red for color 0, near-black otherwise.
                        rgb = d >= 19 && d <= 21 ? new int[]{230, 230, 230}
                                : piece[2] == 0 ? new int[]{200, 30, 30} : new int[]{20, 20, 20};
                    }
                }
                // Robolectric's bitmap reads each pixel of the buffer as one big-endian ARGB int
                pixels.put((byte) 255).put((byte) rgb[0]).put((byte) rgb[1]).put((byte) rgb[2]);
            }
        }
        // Rewound after filling, so reading starts at byte 0. getBuffer rewinds again, so every
        // read starts from the first pixel.
        pixels.rewind();
        Image.Plane plane = new Image.Plane() {
            @Override
            public int getRowStride() {
                // One row is 450 × 4 = 1,800 bytes, with no padding.
                return width * 4;
            }

            @Override
            public int getPixelStride() {
                return 4;
            }

            @Override
            public ByteBuffer getBuffer() {
                pixels.rewind();
                return pixels;
            }
        };
        return new Image() {
            @Override
            public int getFormat() {
                return PixelFormat.RGBA_8888;
            }

            @Override
            public int getWidth() {
                return width;
            }

            @Override
            public int getHeight() {
                return height;
            }

            @Override
            public long getTimestamp() {
                return 0;
            }

            @Override
            public int getTransform() {
                return 0;
            }

            @Override
            public int getScalingMode() {
                return 0;
            }

            @Override
            public Plane[] getPlanes() {
                return new Plane[]{plane};
            }

            // Closing does nothing, so the same frame stays readable for later captures.
            @Override
            public void close() {
            }
        };
    }

    @org.junit.Rule
    public final CaptureSession session = new CaptureSession();

    @Before
    public void start() throws Exception {
        Servers.start();
        Projection.displays.clear();
    }

    @Test
    public void aCapturedFrameCalibratesTheBoardThenItsPiecesAreRecognizedAndAreLoadedOnTheNextStart() {
        // Mode 0 must create the display named ImageReader, the one that feeds frames to the
        // reader.
        session.start(0);
        assertEquals("ImageReader", Projection.displays.get(0)[0]);

        // Black pieces at columns 0, 4 and 8 of row 0, and red pieces at the same columns of row
        // 9. Every disc fits inside the frame: the lowest edge is 450 + 25 = 475 < 500.
        int[][] pieces = {{0, 0, 1}, {8, 0, 1}, {4, 0, 1}, {0, 9, 0}, {8, 9, 0}, {4, 9, 0}};
        FrameReader.frame = frame(pieces);
        // Passed null because the reader shadow's acquireLatestImage ignores the reader and
        // returns the drawn frame.
        FrameReader.listener.onImageAvailable(null);
        session.window().findViewById(R.id.tv_float_run).performClick();
        Ui.waitFor(() -> "准备完成".equals(Ui.toast()));
        for (int col = 0; col < 9; col++) {
            // Each column x must lie within 5 px of 45 + 45·col; for example, column 8 expects 405
            // ± 5.
            assertEquals(45 + col * 45, TimerFlags.xPositions().get(col), 5);
        }
        // The frame's pieces have a 25 px radius and a light ring drawn from 19 to 21 px.
        assertEquals(20, TimerFlags.minRadius);

        // the next frame: each circle's crop is classified and snapped to its cell
        session.capture.takeScreenshot();
        // The red piece at column 4, row 9 is read as "K", under the key "col,row", and its cell
        // also appears in the map by point.
        assertEquals("K", TimerFlags.pieceMap().get("4,9"));
        assertTrue(TimerFlags.piecesByPoint().values().stream().anyMatch(cell -> cell.x == 4 && cell.y == 9));

        // 关闭, then 启动 again: the new scan loads the saved board
        session.after();
        session.start(0);
        FrameReader.listener.onImageAvailable(null);
        session.window().findViewById(R.id.tv_float_run).performClick();
        Ui.waitFor(() -> "加载完成".equals(Ui.toast()));
    }

    @Test
    public void theMirroringModeShowsTheScreenOnTheGivenSurface() {
        // The surface is handed to DisplayUtil before the session starts; mode 1 then creates the
        // display named Projection on exactly that surface.
        Surface surface = new Surface(new android.graphics.SurfaceTexture(0));
        DisplayUtil.setSurface(surface);
        session.start(1);
        assertEquals("Projection", Projection.displays.get(0)[0]);
        assertEquals(surface, Projection.displays.get(0)[1]);
    }
}
