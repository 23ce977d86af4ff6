/*
 * Shows a draggable floating window with a Chinese chess board, so the user can edit a position
 * held as a FEN string in TimerFlags.fenInfo. Tapping a board point opens a popup listing the
 * pieces allowed there, and picking one rewrites that rank of the FEN, redrawing the board if
 * ChessEngine accepts the result. The commit button sets TimerFlags.commit, sends message 20241024
 * and stops the service, while the cancel button sets TimerFlags.cancel and stops it. Message 1024
 * reloads the board from TimerFlags.fenInfo. onCreate must create the window manager and layout
 * params before initViews uses them.
 */
package com.example.activity.chessgame.media.service;

import CustomView.ChineseChessView;
import Info.MyDialogAdapt;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnorio.sleeptimer.R;

import model.ChessConfig;

import util.PermissionUtil;
import e.ScreenUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import core.AppThreads;
import k.ChessEngine;
import k.MessageBus;
import k.TimerFlags;

import p.BoardCallback;
import p.ItemClickListener;
import p.ResultCallback;
import p.Task;

public class SudokuService extends Service implements MessageBus.MessageListener {
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private View rootView = null;
    private ChineseChessView chessView = null;
    private PopupWindow popupWindow = null;
    private TextView cancelButton;
    private TextView commitButton;
    /**
     * Maps each menu label to its FEN letter, uppercase for red pieces and lowercase for black.
     * Both showPieceMenu and ItemAdapter look labels up here, so every label offered in the menu
     * needs an entry.
     */
    HashMap<String, Character> pieceCharMap;
    ChessConfig chessConfig;

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        pieceCharMap = new HashMap<>();
        pieceCharMap.put("(红方)帅", 'K');
        pieceCharMap.put("(红方)仕", 'A');
        pieceCharMap.put("(红方)车", 'R');
        pieceCharMap.put("(红方)马", 'N');
        pieceCharMap.put("(红方)相", 'B');
        pieceCharMap.put("(红方)炮", 'C');
        pieceCharMap.put("(红方)兵", 'P');
        pieceCharMap.put("(黑方)将", 'k');
        pieceCharMap.put("(黑方)士", 'a');
        pieceCharMap.put("(黑方)车", 'r');
        pieceCharMap.put("(黑方)马", 'n');
        pieceCharMap.put("(黑方)象", 'b');
        pieceCharMap.put("(黑方)砲", 'c');
        pieceCharMap.put("(黑方)卒", 'p');
        chessConfig = new ChessConfig();


        // Overlay windows use TYPE_APPLICATION_OVERLAY from Android O on and TYPE_SYSTEM_ALERT
        // below it. FLAG_NOT_TOUCH_MODAL lets touches outside the window reach the apps beneath
        // it, and FLAG_NOT_FOCUSABLE keeps key input away from it. With CENTER gravity, x and y
        // are offsets from the screen centre, and DragTouchListener later changes them.
        layoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        layoutParams.format = PixelFormat.RGBA_8888; // 使用RGBA_8888格式
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.width = ScreenUtil.getScreenWidth();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        LayoutInflater inflater = LayoutInflater.from(this);
        rootView = inflater.inflate(R.layout.layout_chinesechess, null);
        rootView.setOnTouchListener(new DragTouchListener());

        chessView = rootView.findViewById(R.id.ccv_main);
        cancelButton = rootView.findViewById(R.id.tv_cancel);
        commitButton = rootView.findViewById(R.id.tv_commit);
        chessView.setIsShowDialog(true);
        // 设置 LinearLayout 的 LayoutParams
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ScreenUtil.getScreenWidth(),
                (int) (ScreenUtil.getScreenWidth() * 1.2)
        );
        // The board takes the full screen width and a height of 1.2 times that width; a screen
        // 1080 px wide gives a board 1296 px tall.
        chessView.setLayoutParams(params);
        // The board reports a tapped point with its popup offsets and its grid row and column, and
        // it signals when its popup should close. Closing here also clears popupWindow, so a later
        // showPieceMenu starts fresh.
        chessView.setCallBack(new BoardCallback() {
            @Override
            public void onPieceSelected(int offsetX, int offsetY, int row, int col) {
                showPieceMenu(rootView, offsetX, offsetY, row, col);
            }

            @Override
            public void onPopupShown(boolean show) {
                if (!show) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                }
            }
        });
        // The root view is attached only after the board is sized and wired, and onDestroy removes
        // it again.
        windowManager.addView(rootView, layoutParams);
        cancelButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Returning true consumes the gesture so that ACTION_UP reaches this listener. The
                // work itself is posted to the main handler, with the action read now, since the
                // event is recycled once onTouch returns.
                final int action = event.getAction();
                postTask(new Task() {
                    @Override
                    public void execute() {
                        if (action == MotionEvent.ACTION_UP) {
                            releaseAnimation(view);
                            // Cancel leaves commit false and cancel true before the service stops,
                            // the same values that onCreate sets.
                            TimerFlags.commit = false;
                            TimerFlags.cancel = true;
                            stopSelfService();
                        } else if (action == MotionEvent.ACTION_DOWN) {
                            pressAnimation(view);
                        }
                    }
                });
                return true;
            }
        });
        commitButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                final int action = event.getAction();
                postTask(new Task() {
                    @Override
                    public void execute() {
                        if (action == MotionEvent.ACTION_UP) {
                            releaseAnimation(view);
                            TimerFlags.commit = true;
                            TimerFlags.cancel = false;
                            // The flags are set before message 20241024 is sent, so receivers
                            // already see commit as true.
                            MessageBus.getInstance().send(20241024);
                            stopSelfService();
                        } else if (action == MotionEvent.ACTION_DOWN) {
                            pressAnimation(view);
                        }
                    }
                });
                return true;
            }
        });
        // Because onCreate runs on the main thread, the initial position is loaded only after the
        // current main-thread work, including the rest of onCreate, has finished.
        postTask(new Task() {
            @Override
            public void execute() {
                chessView.setFenInfo(TimerFlags.fenInfo);
            }
        });
    }

    /**
     * Runs a Task on the main thread through AppThreads.mainHandler. All button work and the first
     * board load go through here.
     */
    private void postTask(Task task) {
        AppThreads.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                task.execute();
            }
        });
    }


    /**
     * Builds the piece menu for the board point at the given row and col, replacing any popup
     * already open. Palace points add kings and advisors, elephant points add elephants, and the
     * eight other pieces are always listed. ChessConfig positions are keyed as col then row, so
     * column 4, row 0 is looked up as "4,0".
     */
    private void showPieceMenu(View anchorView, int offsetX, int offsetY, int row, int col) {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        popupWindow = new PopupWindow();
        LayoutInflater inflater = LayoutInflater.from(this);
        View contentView = inflater.inflate(R.layout.pop_layout, null);
        // 初始化 PopupWindow
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_chess);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        List<String> items = new ArrayList<>();
        Log.e("zx", "showDialog: " + col + "   " + row);
        // 设置数据
        if (chessConfig.redPalacePositions().contains(col + "," + row) || chessConfig.blackPalacePositions().contains(col + "," + row)) {
            items.add("(红方)帅");
            items.add("(红方)仕");
            items.add("(黑方)将");
            items.add("(黑方)士");

        }
        if (chessConfig.redElephantPositions().contains(col + "," + row) || chessConfig.blackElephantPositions().contains(col + "," + row)) {
            items.add("(红方)相");
            items.add("(黑方)象");
        }
        items.add("(红方)车");
        items.add("(红方)马");
        items.add("(红方)炮");
        items.add("(红方)兵");
        items.add("(黑方)车");
        items.add("(黑方)马");
        items.add("(黑方)砲");
        items.add("(黑方)卒");
        // 设置 Adapter
        ItemAdapter adapter = new ItemAdapter(items, new ItemClickListener() {
            @Override
            public void onItemClick(String label) {
                // 处理点击事件
                popupWindow.dismiss();
                // Rewrites one rank of the FEN. The ranks are split on "/", the selected rank is
                // expanded to one cell per column, and the chosen piece's letter replaces column
                // col. The rank is then compressed again, with digits standing for runs of empty
                // cells.
                StringBuilder fenBuilder = new StringBuilder();
                String[] rows = TimerFlags.fenInfo.split("/");
                //扩展当前行数
                String expanded = PermissionUtil.expandRow(rows[row]);
                char[] cells = expanded.toCharArray();
                for (int i = 0; i < cells.length; i++) {
                    if (i == col) {
                        cells[i] = pieceCharMap.get(label);
                    }
                }
                // Any cell that is not an ASCII letter counts as empty. For example, four empty
                // cells, 'k' and four more empty cells, with 'R' put at column 0, give "R3k4": the
                // run before 'k' is 3, and the trailing run of 4 is appended after the loop.
                int count = 0;
                StringBuilder rowBuilder = new StringBuilder();
                for (char c : cells) {
                    if (c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z') {
                        if (count != 0) {
                            rowBuilder.append(count);
                        }
                        rowBuilder.append(c);
                        count = 0;
                    } else {
                        count++;
                    }
                }
                if (count != 0) {
                    rowBuilder.append(count);
                }
                // Ranks are joined back in their original order with a "/" after each one, and the
                // substring below cuts off the trailing one.
                for (int i = 0; i < rows.length; i++) {
                    if (i != row) {
                        fenBuilder.append(rows[i]);
                    } else {
                        fenBuilder.append(rowBuilder);
                    }
                    fenBuilder.append("/");
                }
                String fen = fenBuilder.substring(0, fenBuilder.length() - 1);
                // The new FEN is stored and drawn only when the engine accepts it; otherwise
                // TimerFlags.fenInfo and the board stay as they were.
                if (ChessEngine.getInstance().isValidFen(fen)) {
                    TimerFlags.fenInfo = fen;
                    chessView.setFenInfo(fen);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        popupWindow.setContentView(contentView);
        // 设置 PopupWindow 的大小
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        // 显示 PopupWindow
        popupWindow.showAsDropDown(anchorView, offsetX, offsetY);
    }

    /**
     * Press feedback grows the view to 105% and fades it to half opacity over 100 ms.
     * releaseAnimation plays the exact reverse, so the end values of the two must keep matching.
     */
    private void pressAnimation(View view) {
        // 创建动画
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.05f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.05f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.5f);
        // 播放动画
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY, alpha);
        animatorSet.setDuration(100); // 设置动画时长
        animatorSet.start();
    }

    private void releaseAnimation(View view) {
        // 创建动画
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.05f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.05f, 1f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1f);
        // 播放动画
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY, alpha);
        animatorSet.setDuration(100); // 设置动画时长
        animatorSet.start();
    }

    /**
     * The service is only started and never bound, so no binder is returned.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * layoutParams and windowManager are created before initViews, which fills and uses both. The
     * flags start as not committed, cancelled and running, so closing the overlay without pressing
     * commit reads as a cancel.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        layoutParams = new WindowManager.LayoutParams();
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        initViews();
        MessageBus.getInstance().register(1024, this);
        TimerFlags.commit = false;
        TimerFlags.cancel = true;
        TimerFlags.serviceRunning = true;
    }

    /**
     * Removes the board window and any open popup, stops listening for message 1024, and clears
     * TimerFlags.serviceRunning so other code can see the overlay is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rootView != null) {
            windowManager.removeView(rootView);
        }
        MessageBus.getInstance().unregister(1024);
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        TimerFlags.serviceRunning = false;
    }

    /**
     * Moves the whole overlay with the finger. Each ACTION_MOVE adds the change in raw screen
     * coordinates since the last event to the window offset; a move from (300,500) to (310,480)
     * shifts it by (10,-20). The listener returns false, so it does not consume the event.
     */
    private class DragTouchListener implements View.OnTouchListener {
        private int lastX, lastY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int x = (int) event.getRawX();
                    int y = (int) event.getRawY();
                    int deltaX = x - lastX;
                    int deltaY = y - lastY;
                    lastX = x;
                    lastY = y;
                    layoutParams.x += deltaX;
                    layoutParams.y += deltaY;
                    windowManager.updateViewLayout(v, layoutParams);
                    break;
            }
            return false;
        }
    }

    /**
     * Message 1024 redraws the board from whatever FEN TimerFlags.fenInfo currently holds; data
     * and callback are not used.
     */
    @Override
    public void onMessage(int messageId, Object data, ResultCallback callback) {
        if (messageId == 1024) {
            chessView.setFenInfo(TimerFlags.fenInfo);
        }
    }

    public void stopSelfService() {
        stopSelf();
    }

    /**
     * Passes clicks straight to the given listener and answers the base adapter's letter lookups
     * from pieceCharMap.
     */
    class ItemAdapter extends MyDialogAdapt {
        public ItemAdapter(List<String> items, ItemClickListener listener) {
            super(items, listener::onItemClick);
        }

        @Override
        protected Character pieceChar(String item) {
            return pieceCharMap.get(item);
        }
    }
}
