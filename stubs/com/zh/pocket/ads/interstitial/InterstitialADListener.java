/* Stand-in for the ad SDK com.zh.pocket (an ad service, not rebuilt here): only the members the app calls. */
package com.zh.pocket.ads.interstitial;

import com.zh.pocket.error.ADError;

public interface InterstitialADListener {
    void onADClicked();

    void onADClosed();

    void onADExposure();

    void onADLoaded();

    void onFailed(ADError error);

    void onSuccess();
}
