/*
 * Stand-in for the ad SDK com.zh.pocket (an ad service, not rebuilt here): a load reports onADLoaded on
 * the main thread; showAD shows a plain dialog that reports exposure and success, and closes on tap.
 */
package com.zh.pocket.ads.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAD {

    private final Activity activity;
    private InterstitialADListener listener;
    private AlertDialog dialog;

    public InterstitialAD(Activity activity, String placementId) {
        this.activity = activity;
    }

    public void setInterstitialADListener(InterstitialADListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onADLoaded());
    }

    public void showAD() {
        if (activity.isFinishing()) {
            return;
        }
        dialog = new AlertDialog.Builder(activity).setMessage("广告").setOnDismissListener(d -> listener.onADClosed())
                .setPositiveButton("关闭", null).show();
        listener.onADExposure();
        listener.onSuccess();
    }

    public void destroy() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
