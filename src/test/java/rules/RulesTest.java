/*
 * Checks rules in the utility classes against values written through PrefUtil and a temp file. VIP
 * status comes from two encrypted timestamps, a cipher opens only with its own key, UpdateManager
 * reports only a newer version, and the board check and row expansion are tested on FEN rows.
 */
package rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import e.NetworkUtil;
import util.CryptoUtil;
import util.PermissionUtil;
import util.PrefUtil;
import util.UpdateManager;

/** The rules the jobs rest on: VIP expiry, stored ciphers, the update check and the board check. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * CryptoUtil is given this key for both VIP preferences; a value written under another key
     * decrypts to the empty string.
     */
    private static final String KEY = "YOUR_SECRET_KEY_";

    @Test
    public void vipNeedsAnExpiryAfterBothNowAndTheStoredSystemDate() {
        // With no stored expiry the user is not VIP.
        assertFalse(NetworkUtil.isVip());
        long inAnHour = System.currentTimeMillis() + 3_600_000L;
        PrefUtil.putString("time_msg_local", CryptoUtil.encrypt(KEY, String.valueOf(inAnHour)));
        assertTrue(NetworkUtil.isVip());
        // A stored system date 1 ms after the expiry makes VIP lapse even though the expiry is
        // still in the future, so the expiry must be later than both.
        PrefUtil.putString("system_date", CryptoUtil.encrypt(KEY, String.valueOf(inAnHour + 1)));
        assertFalse(NetworkUtil.isVip());
        PrefUtil.putString("system_date", "");
        // With the system date cleared, an expiry 1 ms in the past fails on the clock alone.
        PrefUtil.putString("time_msg_local", CryptoUtil.encrypt(KEY, String.valueOf(System.currentTimeMillis() - 1)));
        assertFalse(NetworkUtil.isVip());
    }

    @Test
    public void storedValuesDecryptOnlyWithTheirKey() {
        assertEquals("6", CryptoUtil.decrypt("241118HelloLocal", CryptoUtil.encrypt("241118HelloLocal", "6")));
        // Both empty input and a wrong key decrypt to "" rather than throwing.
        assertEquals("", CryptoUtil.decrypt("241118HelloLocal", ""));
        assertEquals("", CryptoUtil.decrypt(KEY, CryptoUtil.encrypt("241118HelloLocal", "6")));
    }

    @Test
    public void anUpdateIsOnlyANewerVersion() throws Exception {
        File data = File.createTempFile("appInfo", ".txt");
        // Each pair holds a version and either the expected URL or null. 1.0 and 0.9.9 give no
        // update, while 1.0.1 and 1.10 report the download URL.
        for (String[] version : new String[][]{{"1.0", null}, {"0.9.9", null}, {"1.0.1", "u"}, {"1.10", "u"}}) {
            Files.writeString(data.toPath(), "{\"versionName\":\"" + version[0] + "\",\"downloadUrl\":\"u\"}");
            UpdateManager.load(data);
            if (version[1] == null) {
                // The version string is the assert message, so a failure names the failing case.
                assertNull(version[0], UpdateManager.getUpdateInfo());
            } else {
                assertEquals(version[0], "u", UpdateManager.getUpdateInfo().getUrl());
            }
        }
    }

    @Test
    public void aBoardHasTenRowsOfNineAndOneKingEach() {
        // The start position passes. Two red kings, a row of ten cells (4+1+5) and only nine rows
        // each fail.
        assertTrue(PermissionUtil.isValidBoard("rnbakabnr/9/1c5c1/p1p1p1p1p/9/9/P1P1P1P1P/1C5C1/9/RNBAKABNR".split("/")));
        assertFalse(PermissionUtil.isValidBoard("4k4/9/9/9/9/9/9/9/9/3KK4".split("/")));
        assertFalse(PermissionUtil.isValidBoard("4k4/9/9/9/9/9/9/9/9/4K5".split("/")));
        assertFalse(PermissionUtil.isValidBoard("4k4/9/9/9/9/9/9/9/4K4".split("/")));
        // Each digit expands to that many dots: R2k5 gives R, two dots, k and five dots, nine
        // cells in all.
        assertEquals("R..k.....", PermissionUtil.expandRow("R2k5"));
    }
}
