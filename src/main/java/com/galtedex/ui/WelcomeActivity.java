package com.galtedex.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.example.activity.chessgame.MainActivity;
import com.galtedex.utils.NetworkUtils;
import com.calnorio.sleeptimer.R;

import java.util.ArrayList;
import java.util.Locale;

import k.TimerFlags;

/**
 * 欢迎界面
 */
public class WelcomeActivity extends AppCompatActivity {

    private boolean networkChecked = false;
    /**
     * Static, so this list and the flag below outlive the activity and are shared by every
     * instance in the process.
     */
    private static final ArrayList<String> pendingPermissions = new ArrayList<>();
    private static boolean permissionsGranted = false;

    private SharedPreferences prefs;
    private Button startButton;
    private NetworkUtils.CountdownTimer countdownTimer;

    // checkSelfPermission返回值:
    //   PackageManager.PERMISSION_DENIED——未授权
    //   PackageManager.PERMISSION_GRANTED——已授权

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void requestRuntimePermissions() {
        int permission;

        // 收集尚未授权的权限，全部已授权时直接开始倒计时
        pendingPermissions.clear();
        permission = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            pendingPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        permission = checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            pendingPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        permission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            pendingPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (pendingPermissions.size() > 0) {
            // Request code 127 must match the check in onRequestPermissionsResult.
            requestPermissions(pendingPermissions.toArray(new String[0]), 127);
        } else {
            permissionsGranted = true;
            countdownTimer.start();
        }
    }

    private void showUserProtocol() {
        // 加载用户协议
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before its window content is set, so the custom layout replaces the
        // default one that show() installs.
        dialog.show();
        // The user cannot dismiss the dialog with Back and must pick agree or cancel.
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setContentView(R.layout.user_protocol);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.DialogAnimFadeInFadeOut);
        TextView content = window.findViewById(R.id.tv_content);
        Button cancel = window.findViewById(R.id.tv_cancel);
        Button agree = window.findViewById(R.id.tv_agree);
        CheckBox check = window.findViewById(R.id.tv_check);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(getResources().getString(R.string.protocol));
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setText(builder, TextView.BufferType.SPANNABLE);
        cancel.setOnClickListener(v -> {
            dialog.cancel();
            finish();
        });
        agree.setOnClickListener(v -> {
            // First check the checkbox
            if (check.isChecked()) {
                // The first-use flag is cleared only when the box is ticked, so agreeing without
                // it shows the protocol again on the next launch.
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("KEY_IS_FIRST_USAGE", false);
                editor.apply();
            }

            if (permissionsGranted) {
                countdownTimer.start();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestRuntimePermissions();
            }
            dialog.cancel();
        });

    }

    private void enterApp() {
        // Runs on a button tap and when the countdown finishes. If the network is not yet
        // confirmed it checks again. If permissions are missing it asks again. Otherwise it opens
        // MainActivity.
        if (networkChecked) {
            if (permissionsGranted) {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestRuntimePermissions();
                }
            }
        } else {
            if (NetworkUtils.isNetworkAvailable(this)) {
                networkChecked = true;
                // The file name and key must match onCreate. prefs is set here because the agree
                // handler writes through it.
                prefs = getSharedPreferences("KEY_IS_FIRST_USAGE", Context.MODE_PRIVATE);
                if (prefs.getBoolean("KEY_IS_FIRST_USAGE", true)) {
                    showUserProtocol();
                } else {
                    countdownTimer.start();
                }
            } else {
                // This stops a running countdown so it cannot call back into enterApp while
                // offline.
                countdownTimer.cancel();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.welcome);
        // The app server's data comes in while the countdown runs, so the main screen's tabs have it when they are built.
        TimerFlags.fetch(false, this, () -> {
        });

        // 载入XML默认配置
        PreferenceManager.setDefaultValues(this, R.xml.preferences_main, false);

        // Welcome界面倒计时初始化
        int count = Integer.parseInt(getResources().getString(R.string.welcome_btn_cnt));
        // The tick listener reads startButton, which is assigned below before any start() call.
        countdownTimer = new NetworkUtils.CountdownTimer(count, 1000L);
        countdownTimer.setTickListener(new NetworkUtils.CountdownTimer.TickListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds, truncated: 4500 ms shows "(4秒)".
                startButton.setText(String.format(Locale.getDefault(), "进入应用(%d秒)", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                enterApp();
            }
        });

        startButton = findViewById(R.id.startButton);
        startButton.setOnClickListener(v -> enterApp());

        // Without a network the countdown is never started. Tapping the button retries through
        // enterApp.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            // 网络不可用时，显示网络错误
            startButton.setText(getResources().getString(R.string.welcome_network_error));
            return;
        }
        // 记录网络状态（可用）
        networkChecked = true;
        // 当第1次启动应用时，显示用户协议
        prefs = getSharedPreferences("KEY_IS_FIRST_USAGE", Context.MODE_PRIVATE);
        if (prefs.getBoolean("KEY_IS_FIRST_USAGE", true)) {
            showUserProtocol();
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestRuntimePermissions();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // This stops pending ticks and onFinish from reaching a destroyed activity.
        countdownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 127) {
            // 统计连续已授权的权限数
            int i = 0;
            // Results follow the order of pendingPermissions. An empty grantResults array leaves i
            // at 0, which counts as denied whenever anything was pending.
            while (i < pendingPermissions.size() && i < grantResults.length) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED)
                    break;
                i++;
            }
            if (i >= pendingPermissions.size()) {
                permissionsGranted = true;
                countdownTimer.start();
            } else {
                startButton.setText(getResources().getString(R.string.welcome_permission_error));
                // A tap retries through enterApp, which asks for the permissions again.
                startButton.setClickable(true);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
