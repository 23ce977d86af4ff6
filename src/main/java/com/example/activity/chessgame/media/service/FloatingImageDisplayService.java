/*
 * Runs an overlay window built from layout_float: a small board, a status line, a start/pause
 * control, an editor button and a tag button. Clients bind to get a ServiceBinder, whose methods
 * post view changes through AppThreads.mainHandler. The shown position is shared through
 * TimerFlags.fenInfo, so a newly created window starts from the last stored board. sendMove turns
 * a "col,row,col,row" move into two taps through BoardRecognizer and the engine's ClickHandler,
 * then reports both cells on MessageBus. onDestroy removes the window and stops the editor and tag
 * services it may have started.
 */
package com.example.activity.chessgame.media.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnorio.sleeptimer.R;

import java.util.ArrayList;

import CustomView.ChineseChessView;
import Info.MyDialogAdapt;
import core.AppThreads;
import core.Hub;
import k.ChessEngine;
import k.MessageBus;
import k.TimerFlags;
import k.ToastUtil;
import listener.FailureListener;
import p.ClickHandler;
import p.ResultCallback;
import util.BoardRecognizer;
import util.ServiceUtil;

/**
 * The floating window: the position and the suggested move on a small board, a status line, and the
 * controls that start / pause the scan, open the board editor and add piece tags.
 */
public class FloatingImageDisplayService extends Service {

    private WindowManager windowManager;
    private View rootView;
    private ChineseChessView boardView;
    private TextView statusView;
    private TextView runView;
    /**
     * Toggled by the run button and passed to Hub on each toggle.
     */
    private boolean running;
    private PopupWindow popupWindow;

    public class ServiceBinder extends Binder {

        /**
         * Shows the position; black's boards come in screen order and are kept from the top. While
         * the board editor is open, its edit is kept.
         */
        public void setFen(boolean black, String fen) {
            // While TimerFlags.serviceRunning is set, incoming positions are dropped, so
            // TimerFlags.fenInfo keeps its value.
            if (TimerFlags.serviceRunning) {
                return;
            }
            // Only the order of the rows is reversed, e.g. "a/b/c" becomes "c/b/a". Characters
            // within a row are unchanged.
            TimerFlags.fenInfo = black ? reverseRows(fen) : fen;
            // Reads TimerFlags.fenInfo when the post runs, so the newest value wins if several
            // posts are queued.
            AppThreads.mainHandler.post(() -> boardView.setFenInfo(TimerFlags.fenInfo));
        }

        public void showMoveOnBoard(boolean black, String move) {
            // An unparseable move gives null, which clears the highlight while the status line
            // still shows the raw text.
            int[] cells = parse(move);
            AppThreads.mainHandler.post(() -> {
                boardView.setMove(cells);
                statusView.setText(getString(R.string.float_move, move));
            });
        }

        public void showThinking() {
            AppThreads.mainHandler.post(() -> statusView.setText(R.string.float_thinking));
        }

        public void hideUI() {
            AppThreads.mainHandler.post(() -> {
                boardView.setMove(null);
                statusView.setText("");
            });
        }

        /** Plays "col,row,col,row" by tapping both cells of the calibrated grid, then answers done(true). */
        public void sendMove(String move, boolean black, ResultCallback done, FailureListener failure) {
            int[] cells = parse(move);
            ClickHandler handler = ChessEngine.getInstance().getClickHandler();
            // With no parsed cells or no click handler, a toast is shown and the failure is
            // reported. done still gets true, so the caller continues.
            if (cells == null || handler == null) {
                ToastUtil.show(getString(R.string.float_no_taps));
                failure.onFailure(move);
                done.onResult(true);
                return;
            }
            // For black, rows are mirrored as 9 − row, e.g. 2 becomes 7, before looking up the
            // screen point. Columns are kept as they are.
            double[] from = BoardRecognizer.pointOf(cells[0], black ? 9 - cells[1] : cells[1]);
            double[] to = BoardRecognizer.pointOf(cells[2], black ? 9 - cells[3] : cells[3]);
            // The second tap starts only in the first tap's callback, and done fires only after
            // the second.
            handler.performClick(from[0], from[1], first -> handler.performClick(to[0], to[1], second -> {
                // Sends the same mirrored cells as "col,row" strings with code 1029, origin cell
                // first, then destination.
                MessageBus.getInstance().send(1029, cells[0] + "," + (black ? 9 - cells[1] : cells[1]));
                MessageBus.getInstance().send(1029, cells[2] + "," + (black ? 9 - cells[3] : cells[3]));
                done.onResult(true);
            }));
        }
    }

    static String reverseRows(String fen) {
        // split drops trailing empty parts, so "a/b/" reverses to "b/a" and an empty string stays
        // empty.
        String[] rows = fen.split("/");
        StringBuilder reversed = new StringBuilder();
        for (int i = rows.length - 1; i >= 0; i--) {
            reversed.append(rows[i]).append(i > 0 ? "/" : "");
        }
        return reversed.toString();
    }

    static int[] parse(String move) {
        try {
            // Any failure returns null: a null string, fewer than four parts or a non-number, e.g.
            // "1,2,3". Parts after the fourth are ignored.
            String[] parts = move.split(",");
            return new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1]),
                    Integer.parseInt(parts[2]), Integer.parseInt(parts[3])};
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A new binder for each bind, all sharing this service's fields.
        return new ServiceBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = getSystemService(WindowManager.class);
        rootView = LayoutInflater.from(this).inflate(R.layout.layout_float, null);
        boardView = rootView.findViewById(R.id.ccv_float);
        boardView.setFenInfo(TimerFlags.fenInfo);
        statusView = rootView.findViewById(R.id.tv_float_status);
        runView = rootView.findViewById(R.id.tv_float_run);
        runView.setOnClickListener(v -> {
            running = !running;
            // The label names the next action: pause while running, start while stopped.
            runView.setText(running ? R.string.float_pause : R.string.float_start);
            Hub.getInstance().setRunning(running);
        });
        rootView.findViewById(R.id.tv_float_edit).setOnClickListener(v ->
                startService(new Intent(this, SudokuService.class)));
        rootView.findViewById(R.id.tv_float_tag).setOnClickListener(this::showTagMenu);
        // Wraps its content. Not focusable, so keys stay with the app below, and not touch-modal,
        // so touches outside the window reach other windows.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.RGBA_8888);
        // Anchored at the top-left corner of the screen.
        params.gravity = Gravity.TOP | Gravity.START;
        windowManager.addView(rootView, params);
    }

    /** Adds a piece tag: starts the tags overlay and sends it the chosen title. */
    private void showTagMenu(View anchor) {
        // Starts the tag overlay before the list is shown, so it is running when a title is sent.
        startService(new Intent(this, SudokuXService.class));
        RecyclerView list = LayoutInflater.from(this).inflate(R.layout.pop_layout, null).findViewById(R.id.rv_chess);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Rows are the keys of TimerFlags.pieceChars(). The override maps each title to its FEN
        // letter to pick the dot, and choosing a row closes the popup and sends the title on
        // MessageBus.
        list.setAdapter(new MyDialogAdapt(new ArrayList<>(TimerFlags.pieceChars().keySet()), title -> {
            popupWindow.dismiss();
            MessageBus.getInstance().send(20241029, title);
        }) {
            @Override
            protected Character pieceChar(String item) {
                return TimerFlags.pieceChars().get(item);
            }
        });
        // The popup shows the list's parent from pop_layout, sized to its content, below the tag
        // button.
        popupWindow = new PopupWindow((View) list.getParent(), WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.showAsDropDown(anchor);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The popup exists only if the tag menu was ever opened.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        windowManager.removeView(rootView);
        ServiceUtil.stopServices(SudokuService.class, SudokuXService.class);
    }
}
