/*
 * Robolectric tests of MainActivity's tabs and of the agreement dialog it shows on start. The
 * dialog depends on the display_dialog_msg preference. It shows while the preference is false, and
 * stays away once agreeing with the box ticked has set it true. Each dialog link opens a
 * WebViewFragment titled for its page and loaded from the html folder under chess.server. The Back
 * key then returns to the main title and the dialog.
 */
package com.example.activity.chessgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.calnorio.sleeptimer.R;
import com.example.activity.chessgame.media.fragment.HelpFragment;
import com.example.activity.chessgame.media.fragment.WebViewFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import testutil.Servers;
import testutil.Ui;
import util.PrefUtil;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void servers() throws Exception {
        Servers.start();
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the work that setup posts, such as the dialog and the first fragments,
        // before a test inspects them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void threeTabsWithIconsAndTitlesAndNoSwiping() {
        // Set first so the agreement dialog does not appear over the tabs.
        PrefUtil.putBoolean("display_dialog_msg", true);
        MainActivity activity = start();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        String[] titles = {"首页", "帮助", "我的"};
        for (int i = 0; i < 3; i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            assertEquals(titles[i], tab.getText().toString());
            // Each title appears both as the tab's text and in its custom view.
            assertEquals(titles[i], ((TextView) tab.getCustomView().findViewById(R.id.tv_tab_item)).getText().toString());
            assertNotNull(((ImageView) tab.getCustomView().findViewById(R.id.tv_tab_icon)).getDrawable());
        }
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        // Swiping is off, so pages change only by selecting tabs.
        assertFalse(pager.isUserInputEnabled());

        tabs.getTabAt(1).select();
        // Selecting a tab changes the page through posted work, hence the idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        // FragmentStateAdapter tags its fragments f plus the item id, which for default ids is the
        // position, so f1 is the second page.
        HelpFragment help = (HelpFragment) activity.getSupportFragmentManager().findFragmentByTag("f1");
        assertTrue(((TextView) ((android.view.ViewGroup) help.getView()).getChildAt(0)).getText().toString().contains("启动"));
    }

    @Test
    public void protocolDialogUntilAgreedWithTheBoxTicked() {
        // A fresh test has no saved preference, so the dialog shows.
        start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content_top)).getText().toString().contains("象棋助手"));
        dialog.findViewById(R.id.tv_agree).performClick();
        assertFalse(dialog.isShowing());
        // Agreeing without the box closes the dialog but saves nothing, so the next start shows it
        // again.
        assertFalse(PrefUtil.getBoolean("display_dialog_msg", false));

        start();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((CheckBox) dialog.findViewById(R.id.tv_check)).setChecked(true);
        dialog.findViewById(R.id.tv_agree).performClick();
        assertTrue(PrefUtil.getBoolean("display_dialog_msg", false));
        // Cleared so that the null below proves the third start showed no dialog.
        ShadowAlertDialog.reset();
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void protocolCancelClosesTheApp() {
        MainActivity activity = start();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_cancel).performClick();
        // Cancelling finishes the activity rather than only closing the dialog.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachProtocolLinkOpensItsPageAndBackBringsTheDialogBack() {
        MainActivity activity = start();
        // The served data opens an update page first, covering the dialog; it is closed before the
        // links are tried.
        Ui.waitFor(() -> activity.getCurrentFragment() != null); // the update page of the served data
        Ui.back(activity);
        int[] views = {R.id.tv_content_mid1, R.id.tv_content_mid2, R.id.tv_content_right};
        String[] titles = {"用户协议", "隐私政策", "使用条款"};
        String[] pages = {"chessAgreement.html", "policy.html", "chessPrivacy.html"};
        for (int i = 0; i < 3; i++) {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            TextView link = dialog.findViewById(views[i]);
            ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            assertEquals(titles[i], activity.getSupportActionBar().getTitle().toString());
            WebViewFragment page = (WebViewFragment) activity.getCurrentFragment();
            android.webkit.WebView web = (android.webkit.WebView) ((android.view.ViewGroup) page.getView().findViewById(R.id.ll_web)).getChildAt(0);
            // Pages load from the chess.server address, the same property UpdateManager.resolve
            // reads.
            assertEquals(System.getProperty("chess.server") + "/html/" + pages[i], shadowOf(web).getLastLoadedUrl());

            // the system Back key takes the arrow's path
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            // Both halves of the key press are sent because Back acts on key up.
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(activity.getCurrentFragment());
            assertEquals("主页", activity.getSupportActionBar().getTitle().toString());
            // The dialog hidden by the link shows again on the way back, ready for the next link.
            assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        }
    }
}
