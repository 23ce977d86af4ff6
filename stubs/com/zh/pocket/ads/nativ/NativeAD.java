/*
 * Stand-in for the ad SDK com.zh.pocket (an ad service, not rebuilt here): a load reports onADLoaded on
 * the main thread; show puts a plain text view in the container and reports exposure; a tap reports a click.
 */
package com.zh.pocket.ads.nativ;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

public class NativeAD {

    private final Activity activity;
    private final ViewGroup container;
    private NativeADListener listener;
    private TextView view;

    public NativeAD(Activity activity, String placementId, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    public void setNativeADListener(NativeADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onADLoaded());
    }

    public void show() {
        view = new TextView(activity);
        view.setText("广告");
        view.setOnClickListener(v -> listener.onADClicked());
        container.addView(view);
        listener.onADExposure();
    }

    public void destroy() {
        if (view != null) {
            container.removeView(view);
            view = null;
        }
    }
}
