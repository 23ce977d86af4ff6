/*
 * Robolectric tests of the floating assistant: the screen-capture grant that starts the capture
 * service, the floating window's run button that toggles the static TimerFlags, and a recognized
 * board that leads to an engine move shown in the window and played as accessibility taps. All
 * tests but the first get their services from the CaptureSession rule, which stops them
 * afterwards. Because TimerFlags and the recognizer keep static state, each test sets the flags
 * and labels it relies on. Servers.start runs before every test.
 */
package com.example.activity.chessgame.media.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.GestureDescription;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.calnorio.sleeptimer.R;
import com.example.activity.chessgame.MainActivity;

import java.util.List;

import k.MessageBus;
import k.TimerFlags;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAccessibilityService;

import testutil.Servers;
import testutil.Ui;
import util.PrefUtil;

@RunWith(RobolectricTestRunner.class)
public class FloatingAssistantTest {

    private final Application app = RuntimeEnvironment.getApplication();
    @org.junit.Rule
    public final CaptureSession session = new CaptureSession();

    @Before
    public void start() throws Exception {
        Servers.start();
        PrefUtil.putBoolean("display_dialog_msg", true);
    }

    @Test
    public void theCaptureGrantStartsTheCaptureService() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent grant = new Intent("grant");
        k.FloatHelper.show(activity);
        // FloatHelper.show is expected to ask for the capture grant through startActivityForResult
        // with request code 0.
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(0, request.requestCode);
        // Returning RESULT_OK with the grant intent must start MediaProjectionService. Intent does
        // not override equals, so the check on resultData passes only if it is the very grant
        // object.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, grant);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MediaProjectionService.class.getName(), started.getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, MediaProjectionService.resultCode);
        assertEquals(grant, MediaProjectionService.resultData);
    }

    @Test
    public void theFloatingWindowShowsThePositionAndStartsAndPausesTheScan() {
        // Mode 0 is stored in serviceMode. After start the capture service must hold the floating
        // service and run in the foreground with a notification.
        session.start(0);
        assertNotNull(session.capture.floatService);
        assertNotNull(shadowOf(session.capture).getLastForegroundNotification());
        session.capture.floatService.setFen(false, "4k4/9/9/9/9/9/9/9/9/4K4");
        // The looper is idled before fenInfo is read, so any update that setFen posts to the main
        // thread has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4k4/9/9/9/9/9/9/9/9/4K4", TimerFlags.fenInfo);

        TextView run = session.window().findViewById(R.id.tv_float_run);
        // The first click starts scanning: the label turns to "暂停", scanEnabled is set and busy is
        // cleared. The second click reverses both flags.
        run.performClick();
        assertEquals("暂停", run.getText().toString());
        assertTrue(TimerFlags.scanEnabled);
        assertFalse(TimerFlags.busy);
        run.performClick();
        assertFalse(TimerFlags.scanEnabled);
        assertTrue(TimerFlags.busy);

        // a new capture service: the old one's recognition wait and polling end
        core.Hub.getInstance().prepare();
        session.after();
        session.start(0);
        // Ui.waitFor polls until no live thread still has either method on its stack, so worker
        // threads left over from the destroyed service keep the wait going until they end.
        Ui.waitFor(() -> !runs("waitForRecognition") && !runs("pollResult"));
    }

    /**
     * Matches on the method name only, so a method of that name in any class counts. The result is
     * a snapshot: a thread may enter or leave the method right after the check.
     */
    private static boolean runs(String method) {
        return Thread.getAllStackTraces().values().stream().anyMatch(stack ->
                java.util.Arrays.stream(stack).anyMatch(frame -> frame.getMethodName().equals(method)));
    }

    @Test
    public void anEditedBoardGetsTheEnginesMoveShownAndPlayedByTaps() {
        // The shadow of this accessibility service records each dispatched gesture together with
        // its callback, which the test later completes or cancels by hand.
        MyAccessibilityService taps = Robolectric.buildService(MyAccessibilityService.class).create().get();
        session.start(0);
        // With busy set no screenshot is taken, and scanning is off, so the engine is asked about
        // the fenInfo set here.
        TimerFlags.busy = true;
        TimerFlags.scanEnabled = false;
        TimerFlags.fenInfo = "3k5/9/9/9/9/9/9/9/4r4/4K4";
        // The two labels span the board in the 1000x1200 image: 8 column gaps of 100 px from x 100
        // to 900 and 9 row gaps of 100 px from y 100 to 1000. Cell (4,9) therefore lies at x = 100
        // + 4·100 = 500 and y = 100 + 9·100 = 1000, which is the tap checked below.
        util.BoardRecognizer.addLabel("Kin", new org.opencv.core.Point(100, 100), 20);
        util.BoardRecognizer.addLabel("coo", new org.opencv.core.Point(900, 1000), 20);
        // OpenCV's native library must be loaded before any Mat is built.
        nu.pattern.OpenCV.loadLocally();
        assertTrue(util.BoardRecognizer.recognize(new org.opencv.core.Mat(1200, 1000, org.opencv.core.CvType.CV_8UC4), session.capture.gameState));

        // After message 20241024 the test expects the move to be shown and exactly one tap to be
        // dispatched.
        MessageBus.getInstance().send(20241024);
        ShadowAccessibilityService shadow = shadowOf(taps);
        Ui.waitFor(() -> shadow.getGesturesDispatched().size() == 1);
        TextView status = session.window().findViewById(R.id.tv_float_status);
        // the red king takes the rook next to it
        assertEquals("着法 4,9,4,8", status.getText().toString());
        List<ShadowAccessibilityService.GestureDispatch> gestures = shadow.getGesturesDispatched();
        GestureDescription.StrokeDescription first = gestures.get(0).description().getStroke(0);
        android.graphics.RectF point = new android.graphics.RectF();
        // The stroke's path bounds give the tap point, checked with a 1 px tolerance. The first
        // tap lands on the king's own cell (4,9).
        first.getPath().computeBounds(point, true);
        assertEquals(500, point.left, 1);
        assertEquals(1000, point.top, 1);
        // the system reports the tap done: the second cell is tapped; a touch cancels that one, and the scan goes on
        gestures.get(0).callback().onCompleted(gestures.get(0).description());
        shadowOf(Looper.getMainLooper()).idle();
        // gestures is not fetched again, so the shadow's list grows in place; the second tap
        // appears only after the first is reported done.
        assertEquals(2, gestures.size());
        gestures.get(1).callback().onCancelled(gestures.get(1).description());
        shadowOf(Looper.getMainLooper()).idle();
        // A cancelled tap ends, as a finished move does, with scanning on and busy off.
        assertTrue(TimerFlags.scanEnabled);
        assertFalse(TimerFlags.busy);
    }

    @Test
    public void aScannedBoardIsJudgedAnsweredAndPlayedAfterTheThinkTime() {
        MyAccessibilityService taps = Robolectric.buildService(MyAccessibilityService.class).create().get();
        session.start(0);
        // The think time is stored encrypted through CryptoUtil, as the app's preferences are. The
        // delay expected below is 3 s.
        PrefUtil.putString("chess_ai_think_time", util.CryptoUtil.encrypt("241118HelloLocal", "1"));
        util.BoardRecognizer.addLabel("Kin", new org.opencv.core.Point(100, 100), 20);
        util.BoardRecognizer.addLabel("coo", new org.opencv.core.Point(900, 1000), 20);
        nu.pattern.OpenCV.loadLocally();
        util.BoardRecognizer.recognize(new org.opencv.core.Mat(1200, 1000, org.opencv.core.CvType.CV_8UC4), session.capture.gameState);
        String board = "3k5/9/9/9/9/9/9/9/4r4/4K4";

        // the board the player already answered is no new position
        util.PermissionUtil.submitBoard(board, board, false, new ScanCallback(session.capture));
        // The wait ends once scanning is back on and busy is off; no tap may have been dispatched
        // by then.
        Ui.waitFor(() -> TimerFlags.scanEnabled && !TimerFlags.busy);
        assertEquals(0, shadowOf(taps).getGesturesDispatched().size());

        // a new one: the engine's move is shown at once and played after the 3 s think time
        util.PermissionUtil.submitBoard(board, "", false, new ScanCallback(session.capture));
        TextView status = session.window().findViewById(R.id.tv_float_status);
        Ui.waitFor(() -> status.getText().toString().equals("着法 4,9,4,8"));
        // The clock goes forward 2900 ms and then 200 ms more: no tap by 2.9 s and one tap by 3.1
        // s pins the delay between the two.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2900));
        assertEquals(0, shadowOf(taps).getGesturesDispatched().size());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertEquals(1, shadowOf(taps).getGesturesDispatched().size());
        ShadowAccessibilityService.GestureDispatch tap = shadowOf(taps).getGesturesDispatched().get(0);
        // Each tap is completed by hand so the next one is dispatched. After both, lastFen holds
        // the played board and scanning is on again.
        tap.callback().onCompleted(tap.description());
        shadowOf(Looper.getMainLooper()).idle();
        tap = shadowOf(taps).getGesturesDispatched().get(1);
        tap.callback().onCompleted(tap.description());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(board, session.capture.lastFen);
        assertTrue(TimerFlags.scanEnabled);
    }
}
