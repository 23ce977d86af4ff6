package core;

import e.NetworkUtil;
import k.TimerFlags;
import util.AdUtil;

/** The capture session's ads: on for users who are not VIP while ads are enabled. */
public class AppHelper {

    public void init() {
        AdUtil.enabled = TimerFlags.isAdEnabled() && !NetworkUtil.isVip();
    }

    public void release() {
        AdUtil.enabled = false;
    }
}
