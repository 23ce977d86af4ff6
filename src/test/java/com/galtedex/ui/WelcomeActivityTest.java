/*
 * Robolectric tests of the welcome screen: the consent dialog and its tick box, the countdown that
 * opens MainActivity, the offline error with its retry, and the error shown when the location and
 * storage permissions are refused. WelcomeActivity keeps its permission state in static fields,
 * which keep their values between tests. newProcess therefore resets them by reflection and grants
 * the three permissions before each test. First use is read from a shared preference, and only
 * agreeing with the box ticked sets it to false.
 */
package com.galtedex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;

import com.calnorio.sleeptimer.R;
import com.example.activity.chessgame.MainActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /**
     * These three permissions are granted before each test and denied in the last one.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE};

    /** A new process: the activity's static permission state starts empty. */
    @Before
    public void newProcess() throws Exception {
        testutil.Servers.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // The fields are private statics, so they are reached by reflection with null as the
        // target object.
        java.lang.reflect.Field granted = WelcomeActivity.class.getDeclaredField("permissionsGranted");
        granted.setAccessible(true);
        granted.setBoolean(null, false);
        java.lang.reflect.Field pending = WelcomeActivity.class.getDeclaredField("pendingPermissions");
        pending.setAccessible(true);
        ((java.util.List<?>) pending.get(null)).clear();
    }

    private WelcomeActivity start() {
        return Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    private AlertDialog consent() {
        // Returns the latest AlertDialog Robolectric has seen, whether or not it is still showing.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private boolean firstUsage() {
        // A missing preference counts as first use, because the default is true.
        return RuntimeEnvironment.getApplication().getSharedPreferences("KEY_IS_FIRST_USAGE", Context.MODE_PRIVATE)
                .getBoolean("KEY_IS_FIRST_USAGE", true);
    }

    @Test
    public void consentWithTheBoxTickedThenCountdownOpensTheMainScreen() {
        WelcomeActivity activity = start();
        AlertDialog dialog = consent();
        assertTrue(dialog.isShowing());
        ((CheckBox) dialog.findViewById(R.id.tv_check)).setChecked(true);
        dialog.findViewById(R.id.tv_agree).performClick();
        // Agreeing with the box ticked stores first use as over.
        assertFalse(firstUsage());

        // After 1.5 s the start button shows a countdown label beginning "进入应用(". After 6 s more,
        // MainActivity is started and the welcome screen finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(((Button) activity.findViewById(R.id.startButton)).getText().toString().startsWith("进入应用("));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // the next start skips the dialog
        start();
        // The second start makes no new dialog, so the latest one is still the first.
        assertSame(dialog, consent());
    }

    @Test
    public void consentWithoutTheBoxAsksAgainAndCancelCloses() {
        start();
        consent().findViewById(R.id.tv_agree).performClick();
        // Agreeing without the tick leaves first use true, so the next start shows the dialog
        // again.
        assertTrue(firstUsage());
        WelcomeActivity second = start();
        AlertDialog dialog = consent();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertTrue(second.isFinishing());
    }

    @Test
    public void offlineShowsTheErrorAndATapRetries() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The current network is kept so it can be restored. With no active network the button
        // shows the network error and no consent dialog is made.
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        WelcomeActivity activity = start();
        Button button = activity.findViewById(R.id.startButton);
        assertEquals(activity.getString(R.string.welcome_network_error), button.getText().toString());
        assertNull(ShadowAlertDialog.getLatestDialog());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // A tap on the error button checks the network again and, now online, shows the consent
        // dialog.
        button.performClick();
        assertNotNull(consent());
    }

    @Test
    public void refusedPermissionsShowThePermissionError() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMISSIONS);
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        WelcomeActivity activity = controller.get();
        ((CheckBox) consent().findViewById(R.id.tv_check)).setChecked(true);
        consent().findViewById(R.id.tv_agree).performClick();
        // The permission request uses code 127. Answering it with all three denied turns the
        // button text into the permission error.
        assertEquals(127, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(127, PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.welcome_permission_error),
                ((Button) activity.findViewById(R.id.startButton)).getText().toString());
        controller.destroy();
    }
}
