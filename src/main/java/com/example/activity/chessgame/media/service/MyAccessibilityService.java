/*
 * Performs taps on the screen through the accessibility gesture API on behalf of ChessEngine,
 * which receives this service as its ClickHandler when the service is created. A call to
 * performClick goes through clickAt to dispatchClick. dispatchClick builds a one-point stroke and
 * reports completion or cancellation to the caller's callback. Window content changes start a
 * recursive walk over the active window's node tree.
 */
package com.example.activity.chessgame.media.service;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import core.AppThreads;
import k.ChessEngine;

import p.ClickHandler;
import p.ResultCallback;

public class MyAccessibilityService extends AccessibilityService implements ClickHandler {

    /**
     * Depth-first walk over the node and all its descendants. Each child is recycled only after
     * its own subtree has been visited, and the root is left for the caller to recycle.
     */
    private void traverseNodes(AccessibilityNodeInfo node) {
        if (node == null) return;
        Rect rect = new Rect();
        node.getBoundsInScreen(rect);

        TextUtils.isEmpty(node.getText());

        // 遍历子节点
        for (int i = 0; i < node.getChildCount(); i++) {
            AccessibilityNodeInfo child = node.getChild(i);
            traverseNodes(child);
            if (child != null) {
                child.recycle(); // 释放资源
            }
        }
    }

    @Override
    public void performClick(double x, double y, ResultCallback callback) {
        Log.e("zx", "点击位置: " + x + "," + y);
        clickAt(x, y, callback);
    }

    public void dispatchClick(double x, double y, ResultCallback callback) {
        Path path = new Path();
        path.moveTo((float) x, (float) y);
        GestureDescription.Builder builder = new GestureDescription.Builder();
        // A path with a single point and a 100 ms stroke starting at time 0 makes a tap at (x, y)
        // rather than a swipe. The doubles are narrowed to float because Path takes floats.
        GestureDescription.StrokeDescription click = new GestureDescription.StrokeDescription(path, 0, 100);
        builder.addStroke(click);
        // The gesture callback runs on AppThreads.mainHandler. The caller's callback gets true on
        // completion and false on cancel.
        dispatchGesture(builder.build(), new AccessibilityService.GestureResultCallback() {

            @Override
            public void onCancelled(GestureDescription gestureDescription) {
                super.onCancelled(gestureDescription);
                Log.e("zx", "点击事件取消");
                if (callback != null) {
                    callback.onResult(false);
                }
            }

            @Override
            public void onCompleted(GestureDescription gestureDescription) {
                super.onCompleted(gestureDescription);
                Log.e("zx", "当前点击事件执行成功");
                if (callback != null) {
                    callback.onResult(true);
                }
            }
        }, AppThreads.mainHandler);
    }


    public void clickAt(double x, double y, ResultCallback callback) {
        dispatchClick(x, y, callback);
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        // Only content-change events start a walk; all other event types are ignored.
        if (accessibilityEvent.getEventType() == AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED) {
            AccessibilityNodeInfo rootNode = getRootInActiveWindow();
            if (rootNode != null) {
                traverseNodes(rootNode);
                rootNode.recycle();
            }
        }
    }

    @Override
    public void onInterrupt() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        //注册点击回调
        ChessEngine.getInstance().register(this);
    }
}
