/*
 * Shows each piece as its own small floating window that the user can drag and bind to a grid
 * point whose screen position is listed in TimerFlags. Message 20241029 adds a piece window for a
 * label, and message 1029 removes every piece bound to a given point. A tap without a drag opens a
 * popup that deletes that piece. Windows, their layout params and their bindings share one key:
 * the label, or "2-" plus the label for a second copy. Bindings live in TimerFlags.placedPieces.
 */
package com.example.activity.chessgame.media.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calnorio.sleeptimer.R;

import model.Position;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import core.AppThreads;
import k.MessageBus;
import k.TimerFlags;
import k.ToastUtil;

import p.ResultCallback;

public class SudokuXService extends Service implements MessageBus.MessageListener {

    private WindowManager windowManager;
    /**
     * These maps hold the layout params and the views of each piece window, both keyed by the
     * view's tag; pieces are added to and removed from them together.
     */
    private Map<String, WindowManager.LayoutParams> layoutParamsMap = new HashMap<>();
    private PopupWindow popupWindow = null;

    private Map<String, View> viewMap = new HashMap<>();
    /**
     * Set by a move larger than the threshold and reset on each ACTION_DOWN. ACTION_UP reads it to
     * tell a tap from a drag.
     */
    boolean dragging = false;


    private void addOverlay(View view, WindowManager.LayoutParams params) {
        windowManager.addView(view, params);
    }

    private class PieceTouchListener implements View.OnTouchListener {
        private int lastX, lastY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // A move under 2 px on both axes is ignored but still advances lastX and lastY. As a
            // result, a slow drag of 1 px per event never moves the window.
            final int SCROLL_THRESHOLD = 2;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    dragging = false;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (!dragging) {
                        showDeletePopup(v);
                    }
                    // The search box spans one view width and one view height on each side of the
                    // view's top-left corner. A 40x40 view at (100,200) gives the box (60,160) to
                    // (140,240).
                    int[] location = new int[2];
                    v.getLocationOnScreen(location);
                    int x = location[0];
                    int y = location[1];
                    Rect rect = new Rect(x - v.getWidth(), y - v.getHeight(), x + v.getWidth(), y + v.getHeight());
                    // 检查网格交点
                    bindPiecesInRect(rect, v);
                    break;

                case MotionEvent.ACTION_MOVE:
                    int xMoved = (int) event.getRawX();
                    int yMoved = (int) event.getRawY();
                    int deltaX = xMoved - lastX;
                    int deltaY = yMoved - lastY;

                    lastX = xMoved;
                    lastY = yMoved;

                    if (Math.abs(deltaX) < SCROLL_THRESHOLD && Math.abs(deltaY) < SCROLL_THRESHOLD) {
                        break;
                    }
                    // The tag is the key set when the piece was created, so this lookup finds the
                    // window's own params.
                    WindowManager.LayoutParams lp = layoutParamsMap.get(v.getTag());
                    lp.x += deltaX;
                    lp.y += deltaY;
                    windowManager.updateViewLayout(v, lp);
                    dragging = true;
                    break;
            }
            return false;
        }
    }

    /**
     * Binds the piece to an intersection inside rect. The old binding for this tag is dropped
     * first, so a piece dropped away from every point ends up unbound. Line indices 0 to 9 are
     * checked. For each line inside the box, its y positions inside the box are looked up in
     * piecesByPoint under "(x,y)", built with %s from the doubles, and a later match overwrites an
     * earlier one.
     */
    private void bindPiecesInRect(Rect rect, View targetView) {
        TimerFlags.placedPieces().remove(targetView.getTag());
        for (int i = 0; i < 10; i++) {
            if (TimerFlags.xPositions().get(i) != null) {
                double xPosition = TimerFlags.xPositions().get(i);
                if (xPosition >= rect.left && xPosition <= rect.right) {
                    if (TimerFlags.yLineMap().get(xPosition) != null) {
                        for (double yPosition : TimerFlags.yLineMap().get(xPosition).positions) {
                            if (yPosition >= rect.top && yPosition <= rect.bottom) {
                                Position pieceInfo = TimerFlags.piecesByPoint().get(String.format("(%s,%s)", xPosition, yPosition));
                                if (pieceInfo != null) {
                                    TimerFlags.placedPieces().put((String) targetView.getTag(), pieceInfo);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        registerListeners();
    }

    /**
     * Message 1029 removes pieces at a point and message 20241029 adds a piece; onDestroy
     * unregisters both.
     */
    private void registerListeners() {
        MessageBus.getInstance().register(1029, this);
        MessageBus.getInstance().register(20241029, this);
    }

    /**
     * Opens a delete button below the tapped piece, replacing any popup already open.
     */
    private void showDeletePopup(View anchorView) {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        popupWindow = new PopupWindow();
        LayoutInflater inflater = LayoutInflater.from(this);
        View contentView = inflater.inflate(R.layout.text_layout, null);
        TextView textView = contentView.findViewById(R.id.tv_delete);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the overlay window unless message 1029 already did, then every binding
                // stored under the same tag.
                View piece = viewMap.remove(anchorView.getTag());
                if (piece != null) {
                    windowManager.removeView(piece);
                }
                layoutParamsMap.remove(anchorView.getTag());
                popupWindow.dismiss();
                Iterator<Map.Entry<String, Position>> iterator = TimerFlags.placedPieces().entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Position> entry = iterator.next();
                    if (entry.getKey().equals(anchorView.getTag())) {
                        iterator.remove();
                    }
                }
            }
        });
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.showAsDropDown(anchorView, -anchorView.getWidth() / 2, 5, Gravity.CENTER);
    }

    @Override
    public void onMessage(int messageId, Object data, ResultCallback callback) {
        //首先清除已经添加的棋子
        if (1029 == messageId) {
            // data must equal "x,y" formatted the same way from Position. The iterator's remove
            // avoids a ConcurrentModificationException while scanning.
            Iterator<Map.Entry<String, Position>> iterator = TimerFlags.placedPieces().entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Position> entry = iterator.next();
                Position pieceInfo = entry.getValue();
                if (String.format("%s,%s", pieceInfo.x, pieceInfo.y).equals(data)) {
                    iterator.remove();
                    layoutParamsMap.remove(entry.getKey());
                    windowManager.removeView(viewMap.remove(entry.getKey()));
                }
            }
        }
        // The label's letter in TimerFlags.pieceChars decides the colour: uppercase gets the red
        // background and lowercase the black one.
        if (20241029 == messageId) {
            String title = (String) data;
            View overlayView = LayoutInflater.from(this).inflate(R.layout.layout, null);
            TextView textView = overlayView.findViewById(R.id.tv_chess_msg);
            textView.setText(title);

            if (TimerFlags.pieceChars().get(title) >= 'A' && TimerFlags.pieceChars().get(title) <= 'Z') {
                textView.setTextColor(Color.WHITE);
                textView.setBackground(getResources().getDrawable(R.drawable.red_point));
            }
            if (TimerFlags.pieceChars().get(title) >= 'a' && TimerFlags.pieceChars().get(title) <= 'z') {
                textView.setTextColor(Color.WHITE);
                textView.setBackground(getResources().getDrawable(R.drawable.black_point));
            }
            overlayView.setOnTouchListener(new PieceTouchListener());

            // Uses the same overlay window settings as the board window, but the window is sized
            // to its content and starts at the screen centre.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            params.format = PixelFormat.RGBA_8888; // 使用RGBA_8888格式
            params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            params.gravity = Gravity.CENTER;
            params.x = 0;
            params.y = 0;
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.setTitle(title);
            // Each label can appear at most twice, keyed first as the label and then as "2-" plus
            // the label. 帅 and 将 are refused a second copy, and a third copy of any label is
            // refused.
            if (layoutParamsMap.get(title) != null) {
                if (title.equals("帅") || title.equals("将")) {
                    ToastUtil.show("不可重复添加");
                    return;
                }
                if (layoutParamsMap.get("2-" + title) != null) {
                    AppThreads.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show("不可重复添加");
                        }
                    });
                    return;
                }
                layoutParamsMap.put("2-" + title, params);
                overlayView.setTag("2-" + title);
                viewMap.put("2-" + title, overlayView);
            } else {
                layoutParamsMap.put(title, params);
                overlayView.setTag(title);
                viewMap.put(title, overlayView);
            }
            // The window is added only after its key is stored in both maps, so the touch listener
            // can already find its params.
            addOverlay(overlayView, params);
        }

    }

    /**
     * Removes every remaining piece window. Exceptions from removeView are swallowed so that one
     * failure does not stop the loop. The bindings in TimerFlags.placedPieces are left as they
     * are.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MessageBus.getInstance().unregister(20241029);
        MessageBus.getInstance().unregister(1029);
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        Iterator<Map.Entry<String, View>> iterator = viewMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, View> next = iterator.next();
            View value = next.getValue();
            iterator.remove();
            try {
                windowManager.removeView(value);
            } catch (Exception e) {
            }
        }
    }
}
