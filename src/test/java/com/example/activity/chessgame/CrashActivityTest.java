/*
 * Robolectric tests of the crash path and of CrashActivity's download page. The first test calls
 * the default uncaught exception handler by hand. It then follows the activity intent the handler
 * starts into CrashActivity, checks the report text, and checks the email that report sends
 * through a chooser. The other two depend on appDescribe.txt in the Updates folder, which the
 * activity downloads after setup. They check that the page opens when the file is there and that a
 * toast appears when it is missing or not JSON.
 */
package com.example.activity.chessgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.calnorio.sleeptimer.R;
import com.example.activity.chessgame.media.fragment.WebViewFragment;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.Servers;
import testutil.Ui;

@RunWith(RobolectricTestRunner.class)
public class CrashActivityTest {

    private final App app = (App) RuntimeEnvironment.getApplication();
    /**
     * The data file the download page reads; tests delete it to force either a fresh download or a
     * missing file.
     */
    private final File describe = new File(app.getExternalFilesDir("Updates"), "appDescribe.txt");

    @Before
    public void start() throws Exception {
        Servers.start();
    }

    @After
    public void restore() throws Exception {
        // Runs again after each test, since the last test points the chess.server property at
        // another address.
        Servers.start();
    }

    @Test
    public void anUncaughtCrashIsLoggedAndOpensTheCrashScreenWithDeviceInfoAndLog() {
        // Called with the main thread, as the installed handler would be on a real crash.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Looper.getMainLooper().getThread(),
                new IllegalStateException("board lost"));
        File log = new File(app.getExternalFilesDir("Updates"), "crashLocal.txt");
        // The handler leaves a crash log in the Updates folder.
        assertTrue(log.exists());
        Intent crash = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashActivity.class.getName(), crash.getComponent().getClassName());

        CrashActivity activity = Robolectric.buildActivity(CrashActivity.class, crash).setup().get();
        TextView text = activity.findViewById(R.id.tv_crash);
        // The report text is filled in later, so the test polls until it appears.
        Ui.waitFor(() -> text.getText().length() > 0);
        assertTrue(text.getText().toString().contains("SDK: "));
        assertTrue(text.getText().toString().contains("IllegalStateException: board lost"));

        activity.findViewById(R.id.tv_send_email).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the mail intent in EXTRA_INTENT, the way EmailUtils.sendEmail builds
        // it.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(activity.getString(R.string.app_email_des), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Model: "));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("IllegalStateException: board lost"));
    }

    @Test
    public void downloadPageFromTheServedDescriptionAndBack() {
        describe.delete();
        CrashActivity activity = Robolectric.buildActivity(CrashActivity.class).setup().get();
        // The activity fetches the file by itself after setup, so the test polls for it instead of
        // calling anything.
        Ui.waitFor(() -> describe.length() > 10);
        activity.findViewById(R.id.tv_download_page).performClick();
        assertTrue(activity.getCurrentFragment() instanceof WebViewFragment);
        assertEquals("最新版本下载页", activity.getSupportActionBar().getTitle().toString());
        Ui.back(activity);
        assertNull(activity.getCurrentFragment());
    }

    @Test
    public void downloadPageWithoutOrWithBadDescription() throws Exception {
        // Sends server requests to a local port, so the deleted file is not fetched again.
        System.setProperty("chess.server", "http://127.0.0.1:9");
        describe.delete();
        CrashActivity activity = Robolectric.buildActivity(CrashActivity.class).setup().get();
        activity.findViewById(R.id.tv_download_page).performClick();
        // With no file, a click shows only a toast and no page.
        assertEquals("请再点击一次", Ui.toast());

        // A file that exists but is not JSON gives a different toast and still no page.
        Files.writeString(describe.toPath(), "not json");
        activity.findViewById(R.id.tv_download_page).performClick();
        assertEquals("下载页出错了", Ui.toast());
        assertNull(activity.getCurrentFragment());
    }
}
