/*
 * Tests for the home tab of MainActivity, the fragment tagged f0: the update page at startup, ads
 * that depend on VIP state, the start/close button with its network and permission checks,
 * message-bus events, the server chooser, and the think-time and level settings. Unlike the other
 * page tests, start() does not build the activity. Each test first arranges preferences,
 * permissions or network state, then calls open(), so that MainActivity's startup sees them.
 * open() may run twice in one test, and each call replaces the activity and the home view.
 */
package com.example.activity.chessgame.media.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calnorio.sleeptimer.R;
import com.example.activity.chessgame.MainActivity;
import com.example.activity.chessgame.media.service.FloatingImageDisplayService;
import com.example.activity.chessgame.media.service.MediaProjectionService;
import com.galtedex.ui.WelcomeActivity;
import com.galtedex.ui.WelcomeActivityTest;

import java.time.Duration;

import k.MessageBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;

import testutil.Servers;
import testutil.Ui;
import util.CryptoUtil;
import util.PrefUtil;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The controller is kept so that a test can destroy the activity later.
     */
    private org.robolectric.android.controller.ActivityController<MainActivity> main;
    private MainActivity activity;
    private View home;

    @Before
    public void start() throws Exception {
        Servers.start();
        PrefUtil.putBoolean("display_dialog_msg", true);
    }

    private void open() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        activity = main.get();
        // Waits until the update info from the local server has arrived and the page it opens is
        // current.
        Ui.waitFor(() -> util.UpdateManager.getLatestInfo() != null && activity.getCurrentFragment() != null);
        // Takes the home view by tag, so it stays reachable while another fragment is current.
        home = activity.getSupportFragmentManager().findFragmentByTag("f0").getView();
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private static void vip() {
        // The encrypted expiry is one hour ahead (now + 3,600,000 ms), written with the same key
        // the app decrypts with, so the app reads the user as VIP.
        PrefUtil.putString("time_msg_local", CryptoUtil.encrypt("YOUR_SECRET_KEY_",
                String.valueOf(System.currentTimeMillis() + 3_600_000L)));
    }

    @Test
    public void theServedUpdateOpensTheDownloadPageAndBackRestoresTheHomeTitle() {
        open();
        // Right after startup, the served update shows as the download page, before any user
        // action.
        assertEquals("最新下载", activity.getSupportActionBar().getTitle().toString());
        assertTrue(activity.getCurrentFragment() instanceof WebViewFragment);
        Ui.back(activity);
        assertNull(activity.getCurrentFragment());
        assertEquals("主页", activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void interstitialAdsRunForUsersWhoAreNotVipOnly() {
        PrefUtil.putBoolean("ad_enabled", true);
        open();
        // Advances the main looper's clock by 301 seconds, enough for the interstitial to appear
        // as an alert dialog for a user who is not VIP.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(301));
        assertEquals("广告", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // Cleared so that the null check below only sees dialogs raised after the VIP expiry is
        // stored.
        ShadowAlertDialog.reset();
        vip();
        open();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(301));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void nativeAdShowsWhenAdsAreEnabled() {
        PrefUtil.putBoolean("ad_enabled", true);
        open();
        // With ads on, the native ad row is visible on the home page.
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_home_ad).getVisibility());
    }

    @Test
    public void startNeedsTheNetwork() {
        open();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // A null active network makes the start button refuse with a toast, and its label stays
        // 启动.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        home.findViewById(R.id.tv_start_servers).performClick();
        assertEquals("请连接网络", Ui.toast());
        assertEquals("启动", text(R.id.tv_start_servers));
    }

    @Test
    public void refusedStorageEndsTheApp() {
        // Storage is denied before startup. The click asks for it with request code 1, and feeding
        // back a denial makes the app toast and finish.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        open();
        home.findViewById(R.id.tv_start_servers).performClick();
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("获取存储权限失败，请手动开启存储权限", Ui.toast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startWithBothPermissionsStartsTheAssistantAndCloseStopsIt() {
        // With storage granted and overlays allowed, one click starts the floating service and an
        // activity for result with request code 0, and the label switches to 关闭.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowSettings.setCanDrawOverlays(true);
        open();
        home.findViewById(R.id.tv_start_servers).performClick();
        assertEquals(FloatingImageDisplayService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(0, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertEquals("关闭", text(R.id.tv_start_servers));

        // The second click stops the projection service first, then the floating service; the
        // order of the two stop checks matters.
        home.findViewById(R.id.tv_start_servers).performClick();
        assertEquals("启动", text(R.id.tv_start_servers));
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(MediaProjectionService.class.getName(), stopped.getComponent().getClassName());
        assertEquals(FloatingImageDisplayService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());

        // the closed main screen answers no later start request
        main.destroy();
        // An array holds the flag so that the lambda can set it. It stays false if the destroyed
        // screen never answers.
        boolean[] answered = {false};
        MessageBus.getInstance().request(1104, ok -> answered[0] = true);
        assertFalse(answered[0]);
    }

    @Test
    public void event1128ClicksStart() {
        open();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Event 1128 acts like a tap on start: with no network it gives the same toast.
        MessageBus.getInstance().send(1128);
        assertEquals("请连接网络", Ui.toast());
    }

    @Test
    public void theServerChooserTakesOnlyJjChessFromAColdStart() throws Exception {
        // Clears the static update info by reflection, so that this cold start has to fetch it
        // again.
        java.lang.reflect.Field served = util.UpdateManager.class.getDeclaredField("latestInfo");
        served.setAccessible(true);
        served.set(null, null);
        new WelcomeActivityTest().newProcess();
        // Marks first use as done before the welcome screen is built.
        app.getSharedPreferences("KEY_IS_FIRST_USAGE", 0).edit().putBoolean("KEY_IS_FIRST_USAGE", false).commit();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Ui.waitFor(() -> util.UpdateManager.getLatestInfo() != null); // while the welcome screen counts down
        // Six seconds of looper time let the welcome screen finish. The intent it starts next is
        // then used to build MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        activity = Robolectric.buildActivity(MainActivity.class, shadowOf(welcome).getNextStartedActivity()).setup().get();
        home = activity.getSupportFragmentManager().findFragmentByTag("f0").getView();
        home.findViewById(R.id.ll_ai_server).performClick();
        // The first choice is refused with a toast and leaves the server message empty. The second
        // is accepted, shown, and stored under chess_ai_msg_name.
        Ui.pick("天天象棋");
        assertEquals("敬请期待", Ui.toast());
        assertEquals("", text(R.id.tv_server_msg));
        home.findViewById(R.id.ll_ai_server).performClick();
        Ui.pick("JJ象棋");
        assertEquals("JJ象棋", text(R.id.tv_server_msg));
        assertEquals("JJ象棋", PrefUtil.getString("chess_ai_msg_name", ""));
        // The action-mode row also answers with the same toast.
        home.findViewById(R.id.ll_action_mode).performClick();
        assertEquals("敬请期待", Ui.toast());
    }

    @Test
    public void thinkTimeAndLevelAreStoredEncryptedAndVipValuesRefusedToOthers() {
        open();
        // The defaults shown on the page are 8秒 and 初级.
        assertEquals("8秒", text(R.id.tv_thinking_msg));
        assertEquals("初级", text(R.id.tv_leave));
        home.findViewById(R.id.ll_think_time).performClick();
        // 2秒 is refused for a user who is not VIP, so the label keeps 8秒.
        Ui.pick("2秒");
        assertEquals("8秒", text(R.id.tv_thinking_msg));
        home.findViewById(R.id.ll_think_time).performClick();
        Ui.pick("7秒");
        assertEquals("7秒", text(R.id.tv_thinking_msg));
        String stored = PrefUtil.getString("chess_ai_think_time", "");
        // The stored value is the shown seconds minus 2, encrypted with the app's local key. For
        // example, 7秒 is stored as 5, and later 2秒 is stored as 0.
        assertEquals("5", CryptoUtil.decrypt("241118HelloLocal", stored));
        home.findViewById(R.id.ll_ai_leave).performClick();
        Ui.pick("高级");
        // 高级 is refused for a user who is not VIP, and the label keeps 初级.
        assertEquals("初级", text(R.id.tv_leave));

        vip();
        home.findViewById(R.id.ll_think_time).performClick();
        Ui.pick("2秒");
        assertEquals("0", CryptoUtil.decrypt("241118HelloLocal", PrefUtil.getString("chess_ai_think_time", "")));
        home.findViewById(R.id.ll_ai_leave).performClick();
        Ui.pick("高级");
        assertEquals("高级", text(R.id.tv_leave));
        // Once the user is VIP, 高级 is accepted and stored as 15 under chess_ai_leaver.
        assertEquals("15", CryptoUtil.decrypt("241118HelloLocal", PrefUtil.getString("chess_ai_leaver", "")));
        // shown again from the stored values
        open();
        assertEquals("2秒", text(R.id.tv_thinking_msg));
        assertEquals("高级", text(R.id.tv_leave));
    }
}
