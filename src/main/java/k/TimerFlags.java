package k;

import android.app.Activity;
import android.util.Log;

import com.example.activity.chessgame.media.base.MLSActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import core.AppThreads;
import d.AppInfo;
import listener.ResultListener;
import model.ChessEngine;
import model.Position;
import p.Callback;
import p.GrantCallback;
import util.PrefUtil;
import util.UpdateManager;

/**
 * The program's shared flags and state, and the app server's data they come from.
 */
public final class TimerFlags {

    /** Set while a CountDownView countdown runs. */
    public static volatile boolean countdownActive;

    /** Scan state of the capture service: a request is in flight; frames are scanned; the scan is paused. */
    public static volatile boolean busy;
    public static volatile boolean scanEnabled = true;
    public static volatile boolean paused;
    /** The position on the floating board, rows from the top of the engine's view; the board editor edits it. */
    public static volatile String fenInfo = "rnbakabnr/9/1c5c1/p1p1p1p1p/9/9/P1P1P1P1P/1C5C1/9/RNBAKABNR";
    /** The board editor was committed or cancelled; it is open. */
    public static volatile boolean commit;
    public static volatile boolean cancel;
    public static volatile boolean serviceRunning;
    /** 0: detect1 model (11 classes, colour from the frame); otherwise detect (14 classes). */
    public static volatile int modelType = 0;
    /** The piece radius range, in pixels, for finding circles; set by calibration. */
    public static volatile int minRadius = saved("chess_min_radius_size", 20);
    public static volatile int maxRadius = saved("chess_max_radius_size", 30);

    private static int saved(String key, int defaultValue) {
        return com.example.activity.chessgame.App.getInstance() == null ? defaultValue : PrefUtil.getInt(key, defaultValue);
    }

    /** A board line: the y positions of the points on one x line. */
    public static class YLine {
        public final double[] positions;

        public YLine(double[] positions) {
            this.positions = positions;
        }
    }

    private static final Map<String, String> PIECES = new ConcurrentHashMap<>();
    private static final Map<String, String> IDS = new ConcurrentHashMap<>();
    private static final Map<String, Position> PLACED = new ConcurrentHashMap<>();
    private static final Map<String, Character> PIECE_CHARS = new ConcurrentHashMap<>();
    private static final Map<Integer, Double> X_POSITIONS = new ConcurrentHashMap<>();
    private static final Map<Double, YLine> Y_LINES = new ConcurrentHashMap<>();
    private static final Map<String, Position> POINTS = new ConcurrentHashMap<>();

    static {
        String titles = "帅仕相车马炮兵将士象車馬砲卒";
        String letters = "KABRNCPkabrncp";
        for (int i = 0; i < titles.length(); i++) {
            PIECE_CHARS.put(titles.substring(i, i + 1), letters.charAt(i));
        }
    }

    /** The scanned board: "col,row" to FEN letter. */
    public static Map<String, String> pieceMap() {
        return PIECES;
    }

    /** The scanned board: "col,row" to piece id. */
    public static Map<String, String> idMap() {
        return IDS;
    }

    /** Piece tags: tag to the cell it is bound to. */
    public static Map<String, Position> placedPieces() {
        return PLACED;
    }

    /** Tag titles to FEN letters. */
    public static Map<String, Character> pieceChars() {
        return PIECE_CHARS;
    }

    /** The calibrated grid: x of each of the 9 x lines. */
    public static Map<Integer, Double> xPositions() {
        return X_POSITIONS;
    }

    /** The calibrated grid: each x line's y positions. */
    public static Map<Double, YLine> yLineMap() {
        return Y_LINES;
    }

    /** The last scan's pieces by grid point "(x,y)" in pixels, as cells. */
    public static Map<String, Position> piecesByPoint() {
        return POINTS;
    }

    /** The calibrated grid, for checking. */
    public static Map<Integer, Double> boardData() {
        return X_POSITIONS;
    }

    /** Asks the move engine for a move of the side to move in "fen side"; the answer is "col,row,col,row". */
    public static void requestMove(String fenWithSide, String fen, boolean black, ResultListener listener) {
        String level = util.CryptoUtil.decrypt("241118HelloLocal", PrefUtil.getString("chess_ai_leaver", ""));
        String move = ask("/move?fen=" + encode(fenWithSide) + "&level=" + (level.isEmpty() ? "4" : level));
        listener.onResult(move != null && !move.isEmpty(), move == null ? fen : move);
    }

    /** One GET to the move engine; null when it cannot be reached. */
    public static String ask(String query) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(new ChessEngine().address + query).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            }
        } catch (Exception e) {
            Log.e("TimerFlags", "engine " + query, e);
            return null;
        }
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    private TimerFlags() {
    }

    /** The ad switch of the server data last fetched. */
    public static boolean isAdEnabled() {
        return PrefUtil.getBoolean("ad_enabled", false);
    }

    /** Fetches the app server's data, then calls back on the main thread; showError toasts a failure. */
    public static void fetch(boolean showError, Activity activity, Callback callback) {
        AppThreads.executor.execute(() -> {
            UpdateManager.download(activity.getApplicationContext(), UpdateManager.APP_INFO_URL, "appInfo.txt", file -> {
                AppInfo info = UpdateManager.load(file);
                if (info != null) {
                    PrefUtil.putBoolean("ad_enabled", info.isAdEnabled());
                }
            });
            AppThreads.mainHandler.post(() -> {
                if (UpdateManager.getLatestInfo() == null && showError) {
                    ToastUtil.showError("获取数据失败");
                }
                if (!activity.isFinishing()) {
                    callback.onComplete();
                }
            });
        });
    }

    /** Checks for a newer version: granted when there is one, "已是最新版本" otherwise. */
    public static void checkPermission(boolean showError, MLSActivity host, GrantCallback callback) {
        fetch(showError, host, () -> {
            if (UpdateManager.getUpdateInfo() != null) {
                callback.onGranted();
            } else {
                ToastUtil.show("已是最新版本");
            }
        });
    }
}
