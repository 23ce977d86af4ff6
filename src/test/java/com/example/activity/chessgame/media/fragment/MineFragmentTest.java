/*
 * Tests for the Mine tab of MainActivity, the fragment tagged f2, reached through the tab bar once
 * the startup download page is closed. They cover the VIP expiry rows, the served notice, opening
 * the activation page, the reward video limit, the feedback mail, exit, and the tutorial link.
 * Expiry and reward dates are read and written as encrypted preferences under the same key the app
 * uses, so each test can set up a state and then reopen the screen to see it.
 */
package com.example.activity.chessgame.media.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calnorio.sleeptimer.R;
import com.example.activity.chessgame.MainActivity;
import com.example.activity.chessgame.media.service.FloatingImageDisplayService;
import com.example.activity.chessgame.media.service.MediaProjectionService;
import com.example.activity.chessgame.media.service.MyAccessibilityService;
import com.example.activity.chessgame.media.service.SudokuXService;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import testutil.Servers;
import testutil.Ui;
import util.CryptoUtil;
import util.PrefUtil;
import util.UpdateManager;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity activity;
    private View mine;

    @Before
    public void start() throws Exception {
        Servers.start();
        PrefUtil.putBoolean("display_dialog_msg", true);
        // Ads are turned on for every test, so the reward-video row is visible.
        PrefUtil.putBoolean("ad_enabled", true);
    }

    private void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.waitFor(() -> UpdateManager.getLatestInfo() != null && activity.getCurrentFragment() != null);
        // Closes the startup download page, then selects tab 2 and idles the looper so the f2
        // fragment has a view.
        Ui.back(activity);
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        mine = activity.getSupportFragmentManager().findFragmentByTag("f2").getView();
    }

    private String text(int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    private String title() {
        return activity.getSupportActionBar().getTitle().toString();
    }

    @Test
    public void vipExpiryRows() {
        open();
        // A user who is not VIP sees the unlock prompt and an empty expiry row.
        assertEquals("激活码解锁专业版", text(R.id.user_name));
        assertEquals("", text(R.id.tv_vip_hour));

        // One day ahead. After reopening, both rows show this time in the default locale: the name
        // row to the day, the hour row to the minute and in red.
        long expiry = System.currentTimeMillis() + 86_400_000L;
        PrefUtil.putString("time_msg_local", CryptoUtil.encrypt("YOUR_SECRET_KEY_", String.valueOf(expiry)));
        open();
        assertEquals("到期于 " + new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(expiry)), text(R.id.user_name));
        assertEquals("到期于 " + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(expiry)), text(R.id.tv_vip_hour));
        assertEquals(Color.RED, ((TextView) mine.findViewById(R.id.tv_vip_hour)).getCurrentTextColor());
    }

    @Test
    public void theServedNoticeRunsInTheMarqueeAndOpensItsDialog() {
        open();
        // The notice from the served data runs in the marquee. Tapping it opens a dialog with the
        // same text, and tv_agree closes that dialog.
        assertEquals("欢迎使用象棋助手，新版本已发布。", text(R.id.mtv_des));
        mine.findViewById(R.id.mtv_des).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("欢迎使用象棋助手，新版本已发布。", ((TextView) dialog.findViewById(R.id.tv_content_top)).getText().toString());
        dialog.findViewById(R.id.tv_agree).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void activationPageOpensAndItsBackAnswersTheCaller() {
        open();
        // Opened from here, the activation page carries the title 获取激活码, and back returns straight
        // to the home state.
        mine.findViewById(R.id.user_name).performClick();
        assertTrue(activity.getCurrentFragment() instanceof VipShowFragment);
        assertEquals("获取激活码", title());
        Ui.back(activity);
        assertNull(activity.getCurrentFragment());
        assertEquals("主页", title());
    }

    @Test
    public void rewardVideoAddsAnHourAtMostTwiceADay() {
        open();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_watch_ad).getVisibility());
        // Taken before the click so the first expiry can be bounded: it must fall between before +
        // 1 h and the time after the reward + 1 h.
        long before = System.currentTimeMillis();
        mine.findViewById(R.id.ll_watch_ad).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        long expiry = Long.parseLong(CryptoUtil.decrypt("YOUR_SECRET_KEY_", PrefUtil.getString("time_msg_local", "")));
        assertTrue(expiry >= before + 3_600_000L && expiry <= System.currentTimeMillis() + 3_600_000L);
        // The second reward adds exactly one hour to the stored expiry E, giving E + 3,600,000.
        mine.findViewById(R.id.ll_watch_ad).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(String.valueOf(expiry + 3_600_000L), CryptoUtil.decrypt("YOUR_SECRET_KEY_", PrefUtil.getString("time_msg_local", "")));
        mine.findViewById(R.id.ll_watch_ad).performClick();
        // A third reward on the same day is refused with a toast.
        assertEquals("今天获取次数已达上限，请明天再来", Ui.toast());

        // the next day the count starts again
        PrefUtil.putString("update_date", CryptoUtil.encrypt("YOUR_SECRET_KEY_", String.valueOf(System.currentTimeMillis() - 1)));
        open();
        mine.findViewById(R.id.ll_watch_ad).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(String.valueOf(expiry + 7_200_000L), CryptoUtil.decrypt("YOUR_SECRET_KEY_", PrefUtil.getString("time_msg_local", "")));
    }

    @Test
    public void feedbackOpensTheEmailChooser() {
        open();
        mine.findViewById(R.id.ll_call).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a mail intent; the test checks its mailto data and a subject that
        // contains the app name.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains(activity.getString(R.string.app_name)));
    }

    @Test
    @SuppressWarnings("removal")
    public void exitStopsTheServicesAndEndsTheProcess() {
        open();
        // The previous manager is saved and then restored in finally, so the handler installed
        // below does not outlive this test.
        SecurityManager previous = System.getSecurityManager();
        int[] status = {-1};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int code) {
                // Records the exit code and throws, so System.exit returns control to the test
                // instead of ending the JVM.
                status[0] = code;
                throw new SecurityException("exit");
            }

            @Override
            public void checkPermission(java.security.Permission permission) {
            }
        });
        try {
            mine.findViewById(R.id.ll_exit).performClick();
        } catch (SecurityException expected) {
            // the process would end here
        } finally {
            System.setSecurityManager(previous);
        }
        assertEquals(1, status[0]);
        Class<?>[] services = {FloatingImageDisplayService.class, MediaProjectionService.class,
                MyAccessibilityService.class, SudokuXService.class};
        // The four services must be stopped in exactly this order, one stop per entry.
        for (Class<?> service : services) {
            assertEquals(service.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        }
    }

    @Test
    public void tutorialPageFromTheServerData() throws Exception {
        open();
        // With the served data loaded, the tutorial row opens a WebView page titled 教程.
        mine.findViewById(R.id.ll_teach).performClick();
        assertEquals("教程", title());
        assertTrue(activity.getCurrentFragment() instanceof WebViewFragment);
        Ui.back(activity);

        File noTutorial = File.createTempFile("appInfo", ".txt");
        // Served data that has a notice but no tutorial entry. Loading it makes the row toast
        // instead of opening a page.
        Files.writeString(noTutorial.toPath(), "{\"notice\":{\"content\":\"x\"}}");
        UpdateManager.load(noTutorial);
        mine.findViewById(R.id.ll_teach).performClick();
        assertEquals("请重新打开App", Ui.toast());
        assertNull(activity.getCurrentFragment());
    }
}
