/* Stand-in for the ad SDK com.zh.pocket (an ad service, not rebuilt here): only the members the app calls. */
package com.zh.pocket.ads.nativ;

import com.zh.pocket.error.ADError;

public interface NativeADListener {
    void onADLoaded();

    void onFailed(ADError error);

    void onADExposure();

    void onADClicked();

    void onADClosed();
}
