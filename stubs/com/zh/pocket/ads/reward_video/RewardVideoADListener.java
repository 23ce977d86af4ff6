/* Stand-in for the ad SDK com.zh.pocket (an ad service, not rebuilt here): only the members the app calls. */
package com.zh.pocket.ads.reward_video;

import com.zh.pocket.error.ADError;

public interface RewardVideoADListener {
    void onADLoaded();

    void onADShow();

    void onADExposure();

    void onReward();

    void onADClicked();

    void onVideoComplete();

    void onADClosed();

    void onSuccess();

    void onVideoCached();

    void onSkippedVideo();

    void onFailed(ADError error);
}
