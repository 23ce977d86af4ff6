/*
 * Stand-in for the ad SDK com.zh.pocket (an ad service, not rebuilt here): a load reports the video cached
 * and loaded; showAD plays no video and reports it shown, watched to the end, rewarded and closed, in that
 * order, on the main thread.
 */
package com.zh.pocket.ads.reward_video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class RewardVideoAD {

    private final Handler main = new Handler(Looper.getMainLooper());
    private RewardVideoADListener listener;

    public RewardVideoAD(Activity activity, String placementId) {
    }

    public void setRewardVideoADListener(RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        main.post(() -> {
            listener.onVideoCached();
            listener.onADLoaded();
        });
    }

    public void showAD() {
        main.post(() -> {
            listener.onADShow();
            listener.onADExposure();
            listener.onVideoComplete();
            listener.onReward();
            listener.onSuccess();
            listener.onADClosed();
        });
    }
}
