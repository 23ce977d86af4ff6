/*
 * Robolectric tests that drive the About page and the VIP activation page of MainActivity through
 * real clicks, then check the action-bar title, the URL last loaded into the page's WebView,
 * toasts and stored preferences. Each test begins from the state that start() leaves: local
 * servers running, the activity built, the served update info fetched, and the first page closed
 * so the home screen shows. The helpers page(), title() and loaded() all read whichever fragment
 * is current at the moment they are called.
 */
package com.example.activity.chessgame.media.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.calnorio.sleeptimer.R;
import com.example.activity.chessgame.MainActivity;
import com.google.android.material.tabs.TabLayout;

import e.NetworkUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import testutil.Servers;
import testutil.Ui;
import util.PrefUtil;
import util.UpdateManager;

@RunWith(RobolectricTestRunner.class)
public class AboutAndVipTest {

    private MainActivity activity;

    @Before
    public void start() throws Exception {
        Servers.start();
        // Stored before the activity is built, so that its startup reads this flag.
        PrefUtil.putBoolean("display_dialog_msg", true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both conditions are needed: the update info arrives from the local server without
        // blocking, and the current fragment only appears once the page opened from that info is
        // shown.
        Ui.waitFor(() -> UpdateManager.getLatestInfo() != null && activity.getCurrentFragment() != null);
        // Closes the download page that the served update opens at startup, which leaves no
        // current fragment and the home title.
        Ui.back(activity);
    }

    private View page() {
        return activity.getCurrentFragment().getView();
    }

    private String title() {
        return activity.getSupportActionBar().getTitle().toString();
    }

    private String loaded() {
        // Expects the WebView to be the first child of the ll_web container. The shadow records
        // the last URL passed to it without loading anything.
        WebView web = (WebView) ((android.view.ViewGroup) page().findViewById(R.id.ll_web)).getChildAt(0);
        return shadowOf(web).getLastLoadedUrl();
    }

    /** The Mine tab's About row. */
    private void openAbout() {
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(2).select();
        // Selecting a tab posts work to the main looper. Idling runs that work, so the fragment
        // tagged f2 has a view before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        activity.getSupportFragmentManager().findFragmentByTag("f2").getView().findViewById(R.id.ll_regular_run).performClick();
    }

    @Test
    public void aboutShowsTheVersionAndOpensEachLegalPage() {
        openAbout();
        assertEquals("版本号：1.0", ((TextView) page().findViewById(R.id.tv_version)).getText().toString());
        // The three arrays are read together by index. For example, i = 2 clicks tv_privacy,
        // expects the title 使用条款 and a URL ending in /html/chessPrivacy.html.
        int[] links = {R.id.tv_agreement, R.id.tv_policy, R.id.tv_privacy};
        String[] titles = {"用户协议", "隐私政策", "使用条款"};
        String[] pages = {"chessAgreement.html", "policy.html", "chessPrivacy.html"};
        for (int i = 0; i < 3; i++) {
            page().findViewById(links[i]).performClick();
            assertEquals(titles[i], title());
            assertTrue(loaded().endsWith("/html/" + pages[i]));
            Ui.back(activity);
            // Going back from a legal page returns to About, not to home, so the next click in the
            // loop still finds its row on page().
            assertTrue(activity.getCurrentFragment() instanceof AboutFragment);
            assertEquals("关于", title());
        }
        // A final back leaves About itself, ending with no current fragment and the home title.
        Ui.back(activity);
        assertNull(activity.getCurrentFragment());
        assertEquals("主页", title());
    }

    @Test
    public void checkUpdateThenTheLatestDownloadPage() {
        openAbout();
        page().findViewById(R.id.tv_check_update).performClick();
        // The update check goes through the server, so the test waits for the page instead of
        // asserting right after the click.
        Ui.waitFor(() -> activity.getCurrentFragment() instanceof WebViewFragment);
        assertEquals("最新下载", title());
        // Compared in full: the server base from the chess.server system property, followed by the
        // download path.
        assertEquals(System.getProperty("chess.server") + "/html/download.html", loaded());
        Ui.back(activity);
        // Asserted without waiting, so this row opens the download page without a server round
        // trip.
        page().findViewById(R.id.tv_download).performClick();
        assertEquals("最新下载", title());
    }

    @Test
    public void activationChecksTheFormatAndTheServerListRefusesAWellFormedCode() {
        // Opens the activation page directly, with the toolbar info that the activity resolves for
        // the current screen.
        activity.switchFragment(activity.resolveToolbarInfo(), new VipShowFragment());
        EditText code = page().findViewById(R.id.tiet_code);
        // A code that is not in the expected format is rejected on the device with a toast, and no
        // dialog appears.
        code.setText("not-a-code");
        page().findViewById(R.id.mb_start).performClick();
        assertEquals("激活码错误", Ui.toast());

        // A well-formed code passes the format check. The dialog shows while the server is asked,
        // and closes once the server refuses; after that the user is still not VIP and no expiry
        // is stored.
        code.setText("c1234567-89ab-cdef-0123-456789abcdef");
        page().findViewById(R.id.mb_start).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        Ui.waitFor(() -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(NetworkUtil.isVip());
        assertEquals("", PrefUtil.getString("time_msg_local", ""));
    }

    @Test
    public void activationTutorialPage() {
        activity.switchFragment(activity.resolveToolbarInfo(), new VipShowFragment());
        // The tutorial link swaps the current fragment for a WebView page, and back returns to the
        // activation page with its own title.
        page().findViewById(R.id.tv_get_code).performClick();
        assertTrue(activity.getCurrentFragment() instanceof WebViewFragment);
        assertTrue(loaded().endsWith("/html/chessMd.html"));
        Ui.back(activity);
        assertTrue(activity.getCurrentFragment() instanceof VipShowFragment);
        assertEquals("Vip获取", title());
    }
}
