/*
 * Shows a crash report screen and lets the user email the report or open the latest download page.
 * onCreate builds a header of the time, app version and device details into crashInfo. If a saved
 * crash log exists, a background task appends it and shows the result in the text view. A second
 * background task refreshes a cached description file. The download button later parses that file
 * as JSON into a DownloadInfo and opens its URL in a web view fragment.
 */
package com.example.activity.chessgame;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.activity.chessgame.media.base.MLSActivity;
import com.example.activity.chessgame.media.fragment.WebViewFragment;
import com.calnorio.sleeptimer.R;

import k.ToastUtil;
import util.UpdateManager;
import util.EmailUtils;

import callback.FileCallback;

import model.DownloadInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.Date;

import core.AppThreads;

import m.ToolbarInfo;
import m.PageFactory;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class CrashActivity extends MLSActivity   {
    /**
     * Report text sent by the email button. It first holds only the device header. It is then
     * replaced on the UI thread by a builder that also contains the crash log, so an email sent
     * before that swap carries only the header.
     */
    private StringBuilder crashInfo = new StringBuilder();

    @Override
    public int getLayoutId() {
        return R.layout.activity_crash;
    }

    /**
     * Appends, in a fixed order, the current time, version name and code, OS release, SDK level,
     * manufacturer, model and ABIs, one per line. Throws if the app's own package info cannot be
     * found.
     */
    private void appendDeviceInfo(StringBuilder crashInfo) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = this.getPackageManager();

        PackageInfo packageInfo = packageManager.getPackageInfo(this.getPackageName(), PackageManager.GET_ACTIVITIES);
        long timestamp = System.currentTimeMillis();
        String time;

            // Uses the default locale and time zone, so the printed time is the device's local
            // time.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date(timestamp);
            time = formatter.format(date);

        crashInfo.append(time).append("\n");
        crashInfo.append("App Version: ").append(packageInfo.versionName).append("\n");
        crashInfo.append("App Code: ").append(packageInfo.versionCode).append("\n");
        crashInfo.append("OS Version: ").append(Build.VERSION.RELEASE).append("\n");
        crashInfo.append("SDK: ").append(Build.VERSION.SDK_INT).append("\n");
        crashInfo.append("Vendor: ").append(Build.MANUFACTURER).append("\n");
        crashInfo.append("Model: ").append(Build.MODEL).append("\n");
        crashInfo.append("CPU ABI: ");

        // Joins the ABIs with commas and no trailing comma, e.g. ["arm64-v8a","armeabi-v7a"] gives
        // "arm64-v8a,armeabi-v7a". An empty array gives an empty string.
        String[] abis = Build.SUPPORTED_ABIS;
        String abisString = "";
        for (int i=0;i<abis.length;i++){
            abisString+=i==abis.length-1?abis[i]:(abis[i]+",");
        }
        crashInfo.append(abisString).append("\n");
    }

    /**
     * Addresses the mail to the single recipient read from resources. Any exception is logged and
     * swallowed.
     */
    private void sendCrashEmail() {
        try {
            EmailUtils.sendEmail(this, new String[]{getResources().getString(R.string.app_email_des)}, crashInfo.toString());
        } catch (Exception e) {
            Log.e("zx", "initView: " + e.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView crashText = findViewById(R.id.tv_crash);
        TextView email = findViewById(R.id.tv_send_email);
        TextView download = findViewById(R.id.tv_download_page);
       email.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               sendCrashEmail();
           }
       });

       // Refresh the cached download description in the background
       AppThreads.executor.execute(new Runnable() {
           @Override
           public void run() {

               // If an existing file cannot be deleted, the task returns without downloading and
               // the old file stays. Otherwise both branches start the same download, whose
               // callback only logs the path and whether the file exists.
               File file = new File(getExternalFilesDir("Updates"), "appDescribe.txt");
               if (file.exists()) {
                   if (!file.delete()) {
                       return;
                   }
                   UpdateManager.download(App.getInstance(), "http://203.0.113.10:8085/appDescribe.txt", "appDescribe.txt", new FileCallback() {
                       @Override
                       public void onFile(File f) {
                           Log.e("zx", "setFile: " + f.getAbsolutePath() + "    " + f.exists());
                       }
                   });

               } else {
                   UpdateManager.download(App.getInstance(), "http://203.0.113.10:8085/appDescribe.txt", "appDescribe.txt", new FileCallback() {
                       @Override
                       public void onFile(File f) {
                           Log.e("zx", "setFile: " + f.getAbsolutePath() + "    " + f.exists());
                       }
                   });
               }
           }
       });


       download.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {

               // Reads the file written by the background download, joining its lines with no
               // separator.
               File file = new File(getExternalFilesDir("Updates"), "appDescribe.txt");
               // The error message is the default. It is swapped for a prompt to tap again only
               // when the file does not exist yet, e.g. before the download has produced it.
               String msg = "下载页出错了";
               if (file.exists()) {
                   StringBuilder sb = new StringBuilder();
                   try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                       String line = null;
                       while ((line = reader.readLine()) != null) {
                           sb.append(line);
                       }
                   } catch (Exception e) {
                       e.printStackTrace();
                   }

                   Gson jsonParser = new Gson();
                   DownloadInfo info = null;
                   // A parse failure leaves info null. A read failure leaves empty or partial
                   // text. Either case falls through to the error toast.
                   try {
                       info = jsonParser.fromJson(sb.toString(), DownloadInfo.class);
                   } catch (JsonParseException e) {
                   }
                   // A URL is opened only if it starts with the same server prefix used for the
                   // description download. An empty, missing or other URL shows the error toast.
                   if (info != null && !TextUtils.isEmpty(info.getUrl()) && info.getUrl().startsWith("http://203.0.113.10:8085/")) {
                       ToolbarInfo toolbar = PageFactory.create("最新版本下载页");
                       // The loading flag is set here and cleared in onOptionsItemSelected when
                       // the user navigates back.
                       toolbar.setLoading(true);
                       switchFragment(toolbar, WebViewFragment.newInstance(info.getUrl(), false));
                       return;
                   }
               } else {
                   msg = "请再点击一次";
               }
               ToastUtil.show(msg);
           }
       });


        // The header is built before the log is read, so the log text follows it. A missing
        // package is rethrown unchecked.
        try {
            appendDeviceInfo(crashInfo);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        File crashLocal = new File(getExternalFilesDir("Updates"), "crashLocal.txt");

        // Without a log file, the text view is never set and crashInfo keeps only the header.
        if (crashLocal.exists()) {
            AppThreads.executor.execute(new Runnable() {
                @Override
                public void run() {
                // The header is copied into a new builder, so crashInfo itself is not mutated off
                // the main thread. On a read error, whatever was read is still shown.
                StringBuilder sb = new StringBuilder();
                sb.append(crashInfo);
                    try (BufferedReader reader = new BufferedReader(new FileReader(crashLocal))) {
                        String line = null;
                        while ((line = reader.readLine()) != null) {
                            sb.append(line).append("\n");
                        }
                    } catch (Exception e) {

                        Log.e("zx", "onReceive1----->: "+e);
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The swap runs on the UI thread, the same thread where the email
                            // click reads crashInfo.
                            crashInfo = sb;
                            crashText.setText(sb.toString());
                        }
                    });
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Home with a fragment showing clears the loading flag, goes back and reapplies the
        // toolbar. True is returned for every item, so all selections are consumed even when
        // nothing happens.
        if (item.getItemId() == android.R.id.home && getCurrentFragment() != null) {
            resolveToolbarInfo().setLoading(false);
            goBack();
            getToolbarManager().apply(resolveToolbarInfo());
        }
        return true;
    }
}
