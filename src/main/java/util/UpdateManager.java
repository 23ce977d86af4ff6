package util;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import callback.FileCallback;
import d.AppInfo;
import m.BuildInfo;
import model.DownloadInfo;
import model.NoticeInfo;

/**
 * The app server's data (latest version, AI servers, ad switch, notice) and downloads from it. The
 * system property chess.server points the app server's address at another server.
 */
public final class UpdateManager {

    static final String SERVER = "http://203.0.113.10:8085";
    public static final String APP_INFO_URL = SERVER + "/appInfo.txt";

    private static volatile AppInfo latestInfo;

    private UpdateManager() {
    }

    public static String resolve(String url) {
        String server = System.getProperty("chess.server");
        return server != null && url.startsWith(SERVER) ? server + url.substring(SERVER.length()) : url;
    }

    /** Reads the server data that fetch downloaded; null when it is not valid. */
    public static AppInfo load(File file) {
        try {
            latestInfo = new Gson().fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), AppInfo.class);
        } catch (Exception e) {
            Log.e("UpdateManager", "bad server data", e);
        }
        return latestInfo;
    }

    public static AppInfo getLatestInfo() {
        return latestInfo;
    }

    /** The download page of a newer version, or null when this one is the latest. */
    public static DownloadInfo getUpdateInfo() {
        AppInfo info = latestInfo;
        if (info == null || info.getVersionName() == null || compare(info.getVersionName(), BuildInfo.versionName) <= 0) {
            return null;
        }
        return new DownloadInfo(info.getDownloadUrl());
    }

    public static NoticeInfo getNotice() {
        AppInfo info = latestInfo;
        return info == null ? null : info.getNotice();
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int u = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int v = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (u != v) {
                return Integer.compare(u, v);
            }
        }
        return 0;
    }

    /** Downloads url into Updates/fileName and hands the file on; call it off the main thread. */
    public static void download(Context context, String url, String fileName, FileCallback callback) {
        File file = new File(context.getExternalFilesDir("Updates"), fileName);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(resolve(url)).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.e("UpdateManager", url + ": " + connection.getResponseCode());
                return;
            }
            try (InputStream in = connection.getInputStream()) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (Exception e) {
            Log.e("UpdateManager", url, e);
            return;
        }
        callback.onFile(file);
    }
}
