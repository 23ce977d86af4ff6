/*
 * Robolectric tests of the overlays the floating window opens: the board editor run by
 * SudokuService and the piece tags added through SudokuXService. Before each test the servers
 * start, busy is set and the capture session starts, so windows() lists the floating window first
 * and any later overlay after it. touch sends single touch events and drains the main looper.
 * popupRows reads the latest popup's list rows, and tags() picks out the windows that show a piece
 * tag.
 */
package com.example.activity.chessgame.media.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnorio.sleeptimer.R;

import java.util.ArrayList;
import java.util.List;

import CustomView.ChineseChessView;
import k.MessageBus;
import k.TimerFlags;
import model.Position;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import testutil.Servers;
import testutil.Ui;
import util.BoardRecognizer;

@RunWith(RobolectricTestRunner.class)
public class OverlaysTest {

    private final Application app = RuntimeEnvironment.getApplication();
    @org.junit.Rule
    public final CaptureSession session = new CaptureSession();

    @Before
    public void start() throws Exception {
        Servers.start();
        TimerFlags.busy = true; // no screenshot is taken meanwhile
        session.start(0);
    }

    private List<View> windows() {
        ShadowWindowManagerImpl manager = Shadow.extract(app.getSystemService(android.view.WindowManager.class));
        return manager.getViews();
    }

    private List<View> tags() {
        List<View> tags = new ArrayList<>();
        for (View view : windows()) {
            // Piece-tag windows are told apart by holding a tv_chess_msg view; other overlays are
            // skipped.
            if (view.findViewById(R.id.tv_chess_msg) != null) {
                tags.add(view);
            }
        }
        return tags;
    }

    /**
     * Sends one event of the given action at (x, y) straight to the view, then runs posted
     * main-looper work, so any popup or window the touch opens exists when touch returns.
     */
    private static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        // as the system does, the event is recycled and reused for the next one before posted work runs
        event.recycle();
        MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> popupRows() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(R.id.rv_chess);
        List<String> rows = new ArrayList<>();
        // Rows are built by calling the adapter directly, with a new holder per position, so the
        // result does not depend on the list being laid out and keeps adapter order.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.getAdapter().onCreateViewHolder(list, 0);
            list.getAdapter().onBindViewHolder(holder, i);
            rows.add(((TextView) holder.itemView.findViewById(R.id.tv_item)).getText().toString());
        }
        return rows;
    }

    @Test
    public void theBoardEditorChangesTheFenByTheRulesAndCommitsItToTheCaptureService() {
        // The editor starts from fenInfo, so the board view must show the same FEN once it is
        // open.
        TimerFlags.fenInfo = "4k4/9/9/9/9/9/9/9/9/4K4";
        View floatWindow = windows().get(0);
        // The edit button starts SudokuService. Robolectric only records that start, so the test
        // creates the service from the recorded intent.
        floatWindow.findViewById(R.id.tv_float_edit).performClick();
        Intent editor = shadowOf(app).getNextStartedService();
        assertEquals(SudokuService.class.getName(), editor.getComponent().getClassName());
        SudokuService service = Robolectric.buildService(SudokuService.class, editor).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The editor's window is the last one added.
        View root = windows().get(windows().size() - 1);
        ChineseChessView board = root.findViewById(R.id.ccv_main);
        assertEquals(TimerFlags.fenInfo, board.getFenInfo());
        // Laid out at 900x1000, the board has 9 columns and 10 rows of 100 px each. (450,50) is
        // column 4 of row 0, inside the black palace; (50,450) is column 0 of row 4; (350,950) is
        // column 3 of row 9, inside the red palace.
        board.layout(0, 0, 900, 1000);

        // a palace cell offers kings and advisors, a plain cell does not
        touch(board, MotionEvent.ACTION_UP, 450, 50);
        assertTrue(popupRows().contains("(黑方)士"));
        touch(board, MotionEvent.ACTION_UP, 50, 450);
        assertFalse(popupRows().contains("(黑方)士"));
        Ui.pick("(红方)车");
        // Picking (红方)车 for cell (0,4) rewrites the fifth rank from 9 to R8.
        assertEquals("4k4/9/9/9/R8/9/9/9/9/4K4", TimerFlags.fenInfo);
        // a second red king is refused by the FEN check
        touch(board, MotionEvent.ACTION_UP, 350, 950);
        // The red king is offered in the red palace, but the FEN stays the same because the board
        // already has one.
        Ui.pick("(红方)帅");
        assertEquals("4k4/9/9/9/R8/9/9/9/9/4K4", TimerFlags.fenInfo);

        // a scan meanwhile shows the board it saw: the edit stays, and the commit gets the engine's move for it
        session.capture.floatService.setFen(false, "4k4/9/9/9/9/9/9/9/9/3K5");
        // The FEN that setFen reports does not replace fenInfo while the editor is open.
        assertEquals("4k4/9/9/9/R8/9/9/9/9/4K4", TimerFlags.fenInfo);
        touch(root.findViewById(R.id.tv_commit), MotionEvent.ACTION_UP, 1, 1);
        assertTrue(TimerFlags.commit);
        assertTrue(shadowOf(service).isStoppedBySelf());
        TextView status = floatWindow.findViewById(R.id.tv_float_status);
        // The engine answers the edited board with a move from (0,4) to (4,4), which brings the
        // chariot onto the black king's file.
        Ui.waitFor(() -> "着法 0,4,4,4".equals(status.getText().toString()));
    }

    @Test
    public void theBoardEditorsCancelCloses() {
        SudokuService service = Robolectric.buildService(SudokuService.class).create().get();
        View root = windows().get(windows().size() - 1);
        // Built without an intent, the editor still adds its window. Cancelling sets cancel, must
        // not set commit, and stops the service.
        touch(root.findViewById(R.id.tv_cancel), MotionEvent.ACTION_UP, 1, 1);
        assertTrue(TimerFlags.cancel);
        assertFalse(TimerFlags.commit);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void pieceTagsBindToTheirCellAreLimitedAndCanBeRemoved() {
        nu.pattern.OpenCV.loadLocally();
        // The recognizer's labels are static, so those from earlier tests are cleared first.
        BoardRecognizer.reset();
        BoardRecognizer.addLabel("Kin", new Point(20, 20), 20);
        BoardRecognizer.addLabel("coo", new Point(380, 425), 20);
        // In the 450x500 image the labels leave (380-20)/8 = 45 px per column and (425-20)/9 = 45
        // px per row, so a tag near (20,20) falls on cell (0,0).
        BoardRecognizer.recognize(new Mat(500, 450, CvType.CV_8UC4), new core.GameState() {{ init(); }});
        BoardRecognizer.locate(20, 20, "Car", 20, (cell, name) -> { });

        // The tag button starts SudokuXService, which is created from the recorded intent.
        windows().get(0).findViewById(R.id.tv_float_tag).performClick();
        Intent tags = shadowOf(app).getNextStartedService();
        assertEquals(SudokuXService.class.getName(), tags.getComponent().getClassName());
        Robolectric.buildService(SudokuXService.class, tags).create();
        Ui.pick("車");
        Ui.pick("車");
        // The same piece picked twice from the list gives two tag windows. A name sent again over
        // the bus with 20241029 is refused with the toast "不可重复添加", so sending 帅 twice adds only
        // one tag.
        assertEquals(2, tags().size());
        MessageBus.getInstance().send(20241029, "車");
        assertEquals("不可重复添加", Ui.toast());
        MessageBus.getInstance().send(20241029, "帅");
        MessageBus.getInstance().send(20241029, "帅");
        assertEquals(3, tags().size());

        // a tap binds the tag to the cell under it, and its popup deletes it
        View tag = tags().get(0);
        String title = ((TextView) tag.findViewById(R.id.tv_chess_msg)).getText().toString();
        // A down-up pair on the tag binds it. placedPieces maps the view's tag object to the
        // Position of its cell, here (0,0).
        touch(tag, MotionEvent.ACTION_DOWN, 5, 5);
        touch(tag, MotionEvent.ACTION_UP, 5, 5);
        Position bound = TimerFlags.placedPieces().get(tag.getTag());
        assertEquals(0, bound.x);
        assertEquals(0, bound.y);
        // The popup's delete row removes both the binding and the window. Sending the title again
        // afterwards is accepted, so a deleted tag's name may be added anew.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete).performClick();
        assertNull(TimerFlags.placedPieces().get(tag.getTag()));
        assertFalse(tags().contains(tag));
        MessageBus.getInstance().send(20241029, title);
        assertEquals(3, tags().size());

        // message 1029 removes the tags bound at a cell
        View again = tags().get(2);
        touch(again, MotionEvent.ACTION_DOWN, 5, 5);
        touch(again, MotionEvent.ACTION_UP, 5, 5);
        // Only this tag is bound, so the map holds one entry before the cell "0,0" is cleared.
        assertEquals(1, TimerFlags.placedPieces().size());
        MessageBus.getInstance().send(1029, "0,0");
        assertTrue(TimerFlags.placedPieces().isEmpty());
        assertFalse(tags().contains(again));
        // the popup of the tag that 1029 removed still closes
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_delete).performClick();
        // The popup must still close even though its tag is already gone.
        assertFalse(popup.isShowing());

        // a bound tag released where no cell lies is bound no more
        View last = tags().get(0);
        touch(last, MotionEvent.ACTION_DOWN, 5, 5);
        touch(last, MotionEvent.ACTION_UP, 5, 5);
        assertEquals(1, TimerFlags.placedPieces().size());
        // With the labels cleared, no cell lies under the tag, so the second release drops its
        // binding.
        BoardRecognizer.reset();
        touch(last, MotionEvent.ACTION_DOWN, 5, 5);
        touch(last, MotionEvent.ACTION_UP, 5, 5);
        assertTrue(TimerFlags.placedPieces().isEmpty());
    }
}
