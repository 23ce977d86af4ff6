package util;

import k.ToastUtil;

/** The ad after a suggested move, while the session's ads are on. */
public final class AdUtil {

    public static volatile boolean enabled;

    private AdUtil() {
    }

    public static void show() {
        if (enabled) {
            ToastUtil.show("广告");
        }
    }
}
