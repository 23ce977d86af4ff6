package com.example.activity.chessgame.media.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.annotation.Nullable;

import model.ChessConfig;
import model.ChessEngine;
import model.Position;

import e.AdRefreshTimer;
import util.BoardChecker;
import util.BoardRecognizer;
import util.PermissionUtil;
import util.PrefUtil;
import util.SideDetector;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import core.AppHelper;
import core.AppThreads;
import core.DisplayUtil;
import k.MessageBus;
import core.GameState;
import core.Hub;
import core.ImageUtil;
import com.galtedex.utils.NetworkUtils;
import core.ProjectionManager;
import k.TimerFlags;
import k.FloatHelper;
import k.ToastUtil;

import org.opencv.core.CvType;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.core.Size;

import session.SessionHelper;

import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

import org.tensorflow.lite.Interpreter;

import listener.ActionListener;
import p.ResultCallback;
import listener.ControlListener;
import listener.FailureListener;
import listener.GameListener;
import listener.MoveCallback;
import listener.ProcessListener;
import listener.ResultListener;
import listener.TimerListener;

/**
 * In mode 0 this service mirrors the screen into an ImageReader, finds round pieces with Hough
 * circles, classifies each crop with a TFLite model, builds a FEN board string and submits it. In
 * mode 1 it only mirrors the screen into DisplayUtil's surface. Scan state is shared through
 * TimerFlags: busy blocks screenshots and piece recording, and scanEnabled lets the polling loop
 * request screenshots.
 */
public class MediaProjectionService extends Service implements ActionListener, ProcessListener, TimerListener, ControlListener, GameListener, MessageBus.MessageListener {

    public static ChessEngine engine;
    private volatile boolean running = false;
    public static Intent resultData = null;
    public static int resultCode;
    @Nullable
    private static MediaProjection mediaProjection = null;
    @Nullable
    private static VirtualDisplay imageDisplay = null;
    @Nullable
    private static VirtualDisplay projectionDisplay = null;
    @Nullable
    private static ImageReader imageReader = null;
    /**
     * Until BoardRecognizer.recognize succeeds, classified pieces feed addLabel for calibration;
     * after that, locate maps them to board cells. onDestroy resets it, so the next service
     * instance loads the saved board again.
     */
    private static boolean boardRecognized = false;
    /**
     * Set by the ImageReader listener on the first frame. While it is false, takeScreenshot
     * recreates the reader display instead of reading a frame.
     */
    private static boolean imageAvailable = false;
    private static boolean initialized = false;
    /**
     * Holds the radius of every classified circle, rounded down to a multiple of 10. The
     * calibration pass derives the Hough radius bounds from it. It stays null until onCreate runs
     * in mode 0.
     */
    private static List<Integer> radiusList = null;
    /**
     * Read only in onCreate, so it must be set before the service starts: 0 means screenshot
     * recognition, 1 means projection only.
     */
    public static int serviceMode = 0;
    /**
     * An empty callback, registered before each createVirtualDisplay and unregistered in
     * onDestroy. Android 14 and later refuse to create a virtual display without a registered
     * callback.
     */
    private static final MediaProjection.Callback projectionCallback = new MediaProjection.Callback() {
    };
    FloatingImageDisplayService.ServiceBinder floatService;
    String lastFen;
    /**
     * Counts consecutive submitted boards the server rejected. At 5 or more, playTurn shows the
     * thinking UI and the next legal scan hides it. A legal scan or any animation end resets it to
     * 0.
     */
    static int idleCount = 0;
    private ServiceConnection floatConnection;
    /**
     * Each per-type list holds the "x,y" cells already recorded in the current scan, and
     * recordPiece ignores repeats. clearLists replaces every list before each screenshot.
     */
    private List<String> kinKeys, cooKeys;
    private boolean bound = false;
    private AppHelper adHelper;
    private SessionHelper sessionHelper = null;
    private ChessConfig config = null;
    private int pieceIndex = 0;
    private int row = 0;
    private boolean ready = false;
    AdRefreshTimer timer;
    //存坐标
    private List<String> canKeys = new ArrayList<>();
    private boolean canWaiting = false;
    private List<String> carKeys = new ArrayList<>();
    private boolean carWaiting = false;
    private List<String> pawKeys = new ArrayList<>();
    private boolean pawWaiting = false;
    private List<String> horKeys = new ArrayList<>();
    private boolean horWaiting = false;
    private List<String> eleKeys = new ArrayList<>();
    private boolean eleWaiting = false;
    private List<String> bisKeys = new ArrayList<>();
    private boolean bisWaiting = false;
    private List<String> canUpperKeys = new ArrayList<>();
    private boolean canUpperWaiting = false;
    private List<String> eleUpperKeys = new ArrayList<>();
    private boolean eleUpperWaiting = false;
    private List<String> carUpperKeys = new ArrayList<>();
    private boolean carUpperWaiting = false;
    private List<String> pawUpperKeys = new ArrayList<>();
    private boolean pawUpperWaiting = false;
    private List<String> horUpperKeys = new ArrayList<>();
    private boolean horUpperWaiting = false;
    private List<String> bisUpperKeys = new ArrayList<>();
    private boolean bisUpperWaiting = false;
    private boolean kinWaiting = false;
    private boolean pending = false;
    private final Random random = new Random();
    private String apiUrl = "http://chess-server.example/api/python?name=";
    /**
     * Model input shape is [batch, height, width, channels], one 50x50 single-channel crop.
     * pixelCount (2500) is computed once from the initial shape, so it does not follow later
     * changes to this array.
     */
    private int[] boardShape = {1, 50, 50, 1};
    int pixelCount = boardShape[1] * boardShape[2];
    /**
     * Index-aligned with the 14 outputs of the second model. pieceNames is aligned with the 11
     * outputs of model type 0. The order must match the classes each model was trained on.
     */
    private String[] pieceNamesAlt = {"coo", "Kin", "Bis", "hor", "Paw", "car", "Ele", "bis", "ele", "Hor", "paw", "Car", "can", "Can",};
    private String[] pieceNames = {"coo", "Kin", "ele", "Ele", "Bis", "Paw", "hor", "bis", "car", "can", "Can"};
    GameState gameState;
    //推理
    private Interpreter detector = null;
    private Map<String, String> pieceLabels = new HashMap<>();
    //保存棋面
    public int[][] board = new int[10][9];
    /**
     * Starts at 1, so emptyCount - 1 is the current run of empty cells.
     */
    private int emptyCount = 1;
    private boolean noPiece = true;

    public MediaProjectionService() {
    }

    /**
     * Mirrors the full display into DisplayUtil's surface. Any earlier projection display is
     * released first, so only one exists. Nothing happens when no projection has been obtained.
     */
    public static void createProjectionDisplay() {
        if (mediaProjection != null) {
            DisplayMetrics metrics = DisplayUtil.getMetrics();
            if (projectionDisplay != null) {
                projectionDisplay.release();
            }
            mediaProjection.registerCallback(projectionCallback, null);
            projectionDisplay = mediaProjection.createVirtualDisplay("Projection", metrics.widthPixels, metrics.heightPixels, metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, DisplayUtil.getSurface(), null, null);
        }
    }

    /**
     * This only flags that a frame exists; takeScreenshot pulls frames on demand with
     * acquireLatestImage.
     */
    private static void onImageAvailable(ImageReader reader) {
        imageAvailable = true;
    }


    /**
     * Runs on event 20241024 and asks for a move for the current FEN with the side to move
     * appended, e.g. "<fen> w", or "b" when the player is black. The result is handled on the main
     * thread. An empty or failed result only reopens scanning.
     */
    private void requestPosition() {
        final String key = TimerFlags.fenInfo + " " + (gameState.player.black ? "b" : "w");
        TimerFlags.requestMove(key, TimerFlags.fenInfo, gameState.player.black, new ResultListener() {
            @Override
            public void onResult(boolean success, String result) {
                AppThreads.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("zx", "refresh: " + result + "   " + key);
                        if (success && !TextUtils.isEmpty(result)) {
                            floatService.showMoveOnBoard(gameState.player.black, result);
                            floatService.sendMove(result, gameState.player.black, new ResultCallback() {
                                @Override
                                public void onResult(boolean tapped) {
                                    // Remembers the FEN the move was sent for; uploadBoard passes
                                    // it with the next board.
                                    lastFen = TimerFlags.fenInfo;
                                    TimerFlags.scanEnabled = tapped;
                                    TimerFlags.busy = false;
                                }
                            }, new FailureListener() {
                            });
                        } else {
                            TimerFlags.scanEnabled = true;
                            TimerFlags.busy = false;
                        }
                    }
                });
            }
        });
    }


    /**
     * Runs on an executor thread while the service runs. While scanEnabled is set, it posts a screenshot to the
     * main thread every 1.5 s. An interrupt is logged and the loop starts again.
     */
    private void pollResult() {
        while (running) {
            try {
                while (running) {
                    if (TimerFlags.scanEnabled) {
                        Thread.sleep(1500);
                        AppThreads.mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                takeScreenshot();
                            }
                        });
                    }
                }
            } catch (InterruptedException e) {
                Log.e("zx", "resultBack: " + e);
            }
        }
    }

    /**
     * Posts a screenshot every second until the board has been recognized or the service ends,
     * then returns. An interrupt restarts the wait.
     */
    private void waitForRecognition() {
        while (true) {
            try {
                while (running && !boardRecognized) {
                    Thread.sleep(1000);
                    AppThreads.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            takeScreenshot();
                        }
                    });
                }
                return;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Model type 0 loads detect1.tflite, otherwise detect.tflite is loaded; classifyCell's output
     * size (11 or 14) must match. On failure detector stays null, so classifyCell throws and
     * takeScreenshot's catch re-enables scanning.
     */
    private void loadModel() {
        try {
            detector = new Interpreter(loadModelFile(TimerFlags.modelType == 0 ? "detect1" : "detect"));
            Log.d("zx", "detect model load success");
            detector.setNumThreads(4);
        } catch (Exception e) {
            Log.d("zx", "detect model load fail");
            e.printStackTrace();
        }
    }

    /**
     * The asset is mapped read-only through its start offset and declared length because it lives
     * inside the APK. openFd only works on assets stored uncompressed.
     */
    private MappedByteBuffer loadModelFile(String name) throws IOException {
        try (AssetFileDescriptor fileDescriptor = getApplicationContext().getAssets().openFd(name + ".tflite");
             FileInputStream inputStream = new FileInputStream(fileDescriptor.getFileDescriptor())) {
            FileChannel fileChannel = inputStream.getChannel();
            long startOffset = fileDescriptor.getStartOffset();
            long declaredLength = fileDescriptor.getDeclaredLength();
            return fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength);
        }
    }

    //将当前行转为串并递归遍历所有行
    //FEN字符串生成算法
    //它是描述棋局局面的字串，各行以"/"分隔，支持的符号有：
    //1.红方（大写字母）：K(帅), A(仕), B(相), N(马), R(车), C(炮), P(兵)
    //2.黑方（小写字母）：k(将), a(士), b(象), n(马), r(车), c(炮), p(卒)
    //3.1～9的数字：代表相应的空格数
    private void buildBoardString(int i, StringBuffer sf) {
        // Writes row i (0 to 9) from pieceMap keys "column,row", then recurses to row i + 1,
        // stopping at 10. Runs of empty cells become digits, e.g. a lone piece in column 4 gives
        // "4k4". The caller must reset emptyCount to 1 and strip the final "/".
        noPiece = true;
        for (int j = 0; j < 9; j++) {
            if (i < 10) {
                String cur = TimerFlags.pieceMap().get(String.format("%s,%s", j, i));
                if (TextUtils.isEmpty(cur)) {
                    emptyCount++;
                } else {
                    noPiece = false;
                    if (emptyCount > 1) {
                        sf.append(emptyCount - 1);
                    }
                    sf.append(cur);
                    emptyCount = 1;
                }
            }
        }
        // Flushes trailing empty cells. A fully empty row goes through the noPiece branch and
        // writes "9"; the reset stops the second check from writing it again.
        if (i < 10) {
            if (noPiece) {
                sf.append(emptyCount - 1);
                emptyCount = 1;
            }
            if (emptyCount > 1) {
                sf.append(emptyCount - 1);
                emptyCount = 1;
            }
            sf.append("/");
            buildBoardString(i + 1, sf);
        }
    }

    /**
     * The verdict on this board arrives in ScanCallback.onScanned.
     */
    private void uploadBoard(String boardSrc) {
        PermissionUtil.submitBoard(boardSrc, lastFen, gameState.player.black, new ScanCallback(this));
    }

    private void waitAsync() {
        AppThreads.executor.execute(() -> {
            waitForRecognition();
        });
    }

    /**
     * 更新
     *
     * @param site position
     */
    private void selectPiece(String key, Position site) {
        // Maps a detected label to a FEN letter and an id. Capitalised labels record lower-case
        // letters and vice versa, e.g. "Car" becomes "r". Kings, advisors and elephants also set
        // the player's side by the half they sit in: the player's own pieces are taken to be at
        // the bottom. Such a piece outside its area is dropped, and the last one handled decides
        // the side.
        switch (key) {
            case "Bis": {
                //判断阵营
                if (config.topAdvisorArea().contains(site.x + "," + site.y)) {
                    gameState.player.black = false;
                } else if (config.bottomAdvisorArea().contains(site.x + "," + site.y)) {
                    gameState.player.black = true;
                } else {
                    return;
                }
                recordPiece(bisUpperKeys, site, "a", "2");
            }
            break;
            case "Can": {
                recordPiece(canUpperKeys, site, "p", "7");
            }
            break;
            case "Car": {
                recordPiece(carUpperKeys, site, "r", "5");
            }
            break;
            case "Ele": {
                //判断阵营
                if (config.topElephantArea().contains(site.x + "," + site.y)) {
                    gameState.player.black = false;
                } else if (config.bottomElephantArea().contains(site.x + "," + site.y)) {
                    gameState.player.black = true;
                } else {
                    return;
                }
                recordPiece(eleUpperKeys, site, "b", "3");
            }
            break;
            case "Hor": {
                recordPiece(horUpperKeys, site, "n", "4");
            }
            break;
            case "Kin": {
                //判断阵营
                if (config.topKingArea().contains(site.x + "," + site.y)) {
                    gameState.player.black = false;
                } else if (config.bottomKingArea().contains(site.x + "," + site.y)) {
                    gameState.player.black = true;
                } else {
                    Log.e("zx", "selectCalChess:Kin 返回了");
                    return;
                }
                recordPiece(kinKeys, site, "k", "1");
            }
            break;
            case "Paw": {
                recordPiece(pawUpperKeys, site, "c", "6");
            }
            break;
            case "bis": {
                //判断阵营
                if (config.bottomAdvisorArea().contains(site.x + "," + site.y)) {
                    gameState.player.black = false;
                } else if (config.topAdvisorArea().contains(site.x + "," + site.y)) {
                    gameState.player.black = true;
                } else {
                    return;
                }
                recordPiece(bisKeys, site, "A", "9");
            }
            break;
            case "can": {
                recordPiece(canKeys, site, "P", "14");
            }
            break;
            case "car": {
                recordPiece(carKeys, site, "R", "12");
            }
            break;
            case "coo": {
                //判断阵营
                if (config.bottomKingArea().contains(site.x + "," + site.y)) {
                    gameState.player.black = false;
                } else if (config.topKingArea().contains(site.x + "," + site.y)) {
                    gameState.player.black = true;
                } else {
                    return;
                }
                recordPiece(cooKeys, site, "K", "8");
            }
            break;
            case "ele": {
                //判断阵营
                if (config.bottomElephantArea().contains(site.x + "," + site.y)) {
                    gameState.player.black = false;
                } else if (config.topElephantArea().contains(site.x + "," + site.y)) {
                    gameState.player.black = true;
                } else {
                    return;
                }
                recordPiece(eleKeys, site, "B", "10");
            }
            break;
            case "hor": {
                recordPiece(horKeys, site, "N", "11");
            }
            break;
            case "paw": {
                recordPiece(pawKeys, site, "C", "13");
            }
            break;
        }

    }

    //储存同类棋子
    private void recordPiece(List<String> keyList, Position site, String letter, String id) {

        // While a turn is in flight, pieceMap is left untouched.
        if (TimerFlags.busy) {
            return;
        }
        boolean recorded = false;
        // If a piece tag (placedPieces) is bound to this cell, the letter comes from pieceChars for
        // that key's last character instead of the detected label.
        for (String tag : TimerFlags.placedPieces().keySet()) {
            Position position = TimerFlags.placedPieces().get(tag);
            if (position != null) {
                if (String.format("%s,%s", position.x, position.y).equals(String.format("%s,%s", site.x, site.y))) {
                    // 已经记录过
                    recorded = true;
                    char value;
                    if (tag.length() > 1) {
                        value = TimerFlags.pieceChars().get(tag.substring(tag.length() - 1));
                    } else {
                        value = TimerFlags.pieceChars().get(tag);
                    }
                    TimerFlags.pieceMap().put(String.format("%s,%s", position.x, position.y), String.valueOf(value));
                    break;
                }
            }
        }
        // Otherwise the detected letter and id are stored once per cell for each piece type, so
        // overlapping circles do not add duplicates.
        if (!recorded) {
            if (keyList.contains(site.x + "," + site.y)) {
                return;
            }
            keyList.add(site.x + "," + site.y);
            TimerFlags.pieceMap().put(String.format("%s,%s", site.x, site.y), letter);
            TimerFlags.idMap().put(String.format("%s,%s", site.x, site.y), id);
        }

    }

    @Override
    public boolean applyFen(String fen) {
        // Only a board that passes validation reaches the floating view.
        boolean valid = PermissionUtil.isValidBoard(fen.split("/"));
        if (valid) {
            floatService.setFen(gameState.player.black, fen);
        }
        return valid;
    }

    //暂停或启动识别
    @Override
    public void onRunningChanged(boolean enabled) {
        // true starts scanning and false pauses it. The first call made while not bound also
        // starts the recognition wait.
        if (!bound) {
            //未开始运行，启动监听
            waitAsync();
        }
        if (!enabled) {
            TimerFlags.busy = true;
            TimerFlags.scanEnabled = false;
            bound = false;
        } else {
            //启动
            TimerFlags.busy = false;
            TimerFlags.scanEnabled = true;
            bound = true;
        }
    }

    //生成局面串并上传
    private void playTurn() {

        // Does nothing while paused. Otherwise it blocks scanning until a callback releases the
        // flags.
        if (TimerFlags.paused) {
            return;
        }
        TimerFlags.scanEnabled = false;
        TimerFlags.busy = true;
        row = 0;
        emptyCount = 1;
        StringBuffer sf = new StringBuffer();
        buildBoardString(row, sf);
        // Drops the trailing "/" that the last row adds.
        String fen = sf.toString().substring(0, sf.toString().length() - 1);
        sf.delete(0, sf.length());
        floatService.setFen(gameState.player.black, fen);
        //黑方时翻转棋盘
        String request = fen;
        // For a black player only the row order is reversed, e.g. "a/b/c" becomes "c/b/a". The
        // floating view above still gets the unreversed string.
        if (gameState.player.black) {
            //翻转
            StringBuilder builder = new StringBuilder();
            String[] rows = request.split("/");
            for (int i = rows.length - 1; i >= 0; i--) {
                builder.append(rows[i]);
                builder.append("/");
            }
            request = builder.substring(0, builder.toString().length() - 1);
        }
        // Runs once per service lifetime; onDestroy clears the flag.
        if (!initialized) {
            Hub.getInstance().prepare();
            initialized = true;
        }
        // An invalid board or no network releases the flags so polling tries again.
        if (PermissionUtil.isValidBoard(request.split("/")) && NetworkUtils.isNetworkAvailable(this)) {
            if (idleCount >= 5) {
                TimerFlags.busy = true;
                floatService.showThinking();
                Log.e("zx", "actionOne: 清理了一次");
            }

            uploadBoard(request);
        } else {
            TimerFlags.scanEnabled = true;
            TimerFlags.busy = false;
        }
    }

    @Override
    public void onRestart() {
        resetRound();
    }

    @Override
    public void onAnimationEnd(int code) {
        Log.e("zx", "action: 动画结束标志 " + code);
        // Code 2 starts a fresh round with a new screenshot, and code 1 only reopens scanning.
        if (code == 2) {
            //续接
            resetRound();
        } else if (code == 1) {
            TimerFlags.busy = false;
            TimerFlags.scanEnabled = true;
        }
        idleCount = 0;
    }

    @Override
    public void startPolling() {
        AppThreads.executor.execute(() -> pollResult());
    }

    private void resetRound() {
        // Clearing lastFen means the next submit carries no previous position.
        AppThreads.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                TimerFlags.busy = false;
                lastFen = "";
                takeScreenshot();
            }
        });
    }

    /**
     * 清理List
     */
    private void clearLists() {
        // Called before every screenshot, so each scan rebuilds all piece data from scratch.
        canKeys = new ArrayList<>();
        carKeys = new ArrayList<>();
        pawKeys = new ArrayList<>();
        horKeys = new ArrayList<>();
        eleKeys = new ArrayList<>();
        bisKeys = new ArrayList<>();
        canUpperKeys = new ArrayList<>();
        eleUpperKeys = new ArrayList<>();
        carUpperKeys = new ArrayList<>();
        pawUpperKeys = new ArrayList<>();
        horUpperKeys = new ArrayList<>();
        bisUpperKeys = new ArrayList<>();
        kinKeys = new ArrayList<>();
        cooKeys = new ArrayList<>();
        TimerFlags.pieceMap().clear();
        TimerFlags.idMap().clear();
    }

    @Override
    public void onMessage(int code, Object data, ResultCallback callback) {
        switch (code) {
            // The same code is registered in onCreate and unregistered in onDestroy; all three
            // must match.
            case 20241024: {
                AppThreads.executor.execute(() -> requestPosition());
            }
            break;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FloatHelper.foreground(this);
        if (serviceMode == 0) {
            OpenCVLoader.initDebug();
            engine = new ChessEngine();
            adHelper = new AppHelper();
            adHelper.init();
            gameState = new GameState();
            gameState.init();
            radiusList = new ArrayList<>();
            Hub.getInstance().addActionListener(this);
            Hub.getInstance().addProcessListener(this);
            Hub.getInstance().addTimerListener(this);
            Hub.getInstance().addControlListener(this);
            Hub.getInstance().addGameListener(this);
            MessageBus.getInstance().register(20241024, this);
            sessionHelper = new SessionHelper();
            sessionHelper.start();
            //加载视觉检测模型
            loadModel();
            ChessConfig config = new ChessConfig();
            try {
                this.config = (ChessConfig) config.clone();
                canKeys = new ArrayList<>();
                carKeys = new ArrayList<>();
                pawKeys = new ArrayList<>();
                horKeys = new ArrayList<>();
                eleKeys = new ArrayList<>();
                bisKeys = new ArrayList<>();
                canUpperKeys = new ArrayList<>();
                eleUpperKeys = new ArrayList<>();
                carUpperKeys = new ArrayList<>();
                pawUpperKeys = new ArrayList<>();
                horUpperKeys = new ArrayList<>();
                bisUpperKeys = new ArrayList<>();
                kinKeys = new ArrayList<>();
                cooKeys = new ArrayList<>();
                // Maps FEN letters to Chinese piece names; chariot, horse and cannon share one
                // name for both sides.
                pieceLabels.put("k", "将");
                pieceLabels.put("a", "士");
                pieceLabels.put("b", "象");
                pieceLabels.put("r", "车");
                pieceLabels.put("n", "马");
                pieceLabels.put("c", "炮");
                pieceLabels.put("p", "卒");
                pieceLabels.put("K", "帅");
                pieceLabels.put("A", "仕");
                pieceLabels.put("B", "相");
                pieceLabels.put("R", "车");
                pieceLabels.put("N", "马");
                pieceLabels.put("C", "炮");
                pieceLabels.put("P", "兵");
            } catch (CloneNotSupportedException e) {
                throw new RuntimeException(e);
            }
            ToastUtil.show("截图");
            mediaProjection = ProjectionManager.getManager().getMediaProjection(resultCode, resultData);
            createImageReaderDisplay();
        } else if (serviceMode == 1) {
            ToastUtil.show("投屏");
            mediaProjection = ProjectionManager.getManager().getMediaProjection(resultCode, resultData);
            createProjectionDisplay();
        }
        running = true;
        // floatService is set only in onServiceConnected, so it stays null until the bind
        // completes.
        bindFloatService();
    }

    @Override
    public void onDestroy() {
        // Displays and the reader are released before the projection is stopped. Static fields are
        // nulled and the flags return to idle (busy false, scanEnabled true) for the next
        // instance.
        super.onDestroy();
        // Release virtual display and media projection when the service is destroyed
        if (imageDisplay != null) {
            imageDisplay.release();
            imageDisplay = null;
        }
        if (projectionDisplay != null) {
            projectionDisplay.release();
            projectionDisplay = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        imageAvailable = false;
        if (mediaProjection != null) {
            mediaProjection.unregisterCallback(projectionCallback);
            mediaProjection.stop();
            mediaProjection = null;
        }
        running = false;
        initialized = false;
        boardRecognized = false;
        TimerFlags.busy = false;
        bound = false;
        TimerFlags.scanEnabled = true;
        if (sessionHelper != null) {
            sessionHelper.stop();
        }
        if (adHelper != null) {
            adHelper.release();
        }
        MessageBus.getInstance().unregister(20241024);
        Hub.getInstance().clear();
        if (floatConnection != null) {
            unbindService(floatConnection);
        }
    }

    private void bindFloatService() {
        floatConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                floatService = (FloatingImageDisplayService.ServiceBinder) binder;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
        // BIND_AUTO_CREATE starts the floating service if it is not running. A disconnect leaves
        // floatService unchanged.
        bindService(new Intent(this, FloatingImageDisplayService.class), floatConnection, Context.BIND_AUTO_CREATE);
    }

    private void createImageReaderDisplay() {
        if (mediaProjection != null) {
            // A display and reader made by an earlier call that got no frame yet are released.
            if (imageDisplay != null) {
                imageDisplay.release();
            }
            if (MediaProjectionService.imageReader != null) {
                MediaProjectionService.imageReader.close();
            }
            DisplayMetrics metrics = DisplayUtil.getMetrics();
            // Holds one image, so each image has to be closed (takeScreenshot's finally does this)
            // before another frame arrives. RGBA_8888 matches the ARGB_8888 bitmap the bytes are
            // copied into.
            @SuppressLint("WrongConstant") ImageReader imageReader = ImageReader.newInstance(metrics.widthPixels, metrics.heightPixels, PixelFormat.RGBA_8888, 1);
            Log.e("zx", "createImageReaderVirtualDisplay: " + metrics.widthPixels + "   " + metrics.heightPixels);
            imageReader.setOnImageAvailableListener(MediaProjectionService::onImageAvailable, null);
            //注册ImageReader回调并创建VirtualDisplay
            MediaProjectionService.imageReader = imageReader;
            mediaProjection.registerCallback(projectionCallback, null);
            imageDisplay = mediaProjection.createVirtualDisplay("ImageReader", metrics.widthPixels, metrics.heightPixels, metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, imageReader.getSurface(), null, null);
        }
    }

    public void recognizeCell(int index, Point midPoint, Mat src, Mat origin, int x, int y, int radius) {
        // Crops the 2r x 2r square around the circle, with (x, y) at centre minus radius. The
        // square must lie inside src or the Mat constructor throws.
        Rect rect = new Rect(x, y, radius * 2, radius * 2);
        Mat target = new Mat(src, rect);
        Mat newTarget = target.clone();
        Bitmap bitmap = Bitmap.createBitmap(radius * 2, radius * 2, Bitmap.Config.ARGB_8888);
        Mat gsrc = new Mat();
        Mat kernel = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(3, 3));
        Imgproc.morphologyEx(newTarget, gsrc, Imgproc.MORPH_OPEN, kernel);
        Utils.matToBitmap(gsrc, bitmap);
        // Side detection runs only for model type 0; the other model always gets 2.
        classifyCell(index, origin, midPoint, bitmap, radius, TimerFlags.modelType == 0 ? SideDetector.detect(midPoint, origin, rect, radius) : 2);
        target.release();
        newTarget.release();
        gsrc.release();
        kernel.release();
        bitmap.recycle();
    }

    private void classifyCell(int i, Mat srcWithPiece, Point point, Bitmap bitmap, int radius, int side) {
        double[] sizeAndMeans = ImageUtil.computeMeans(bitmap);
        float[][][][] grey = bitmapToTensor(bitmap, boardShape, sizeAndMeans);
        float[][] output = new float[1][TimerFlags.modelType == 0 ? 11 : 14];
        detector.run(grey, output);
        float confidence = output[0][0];
        float[] confidences = output[0];
        int newIndex = 0;
        // Takes the highest-scoring class; on a tie the lower index wins.
        for (int j = 1, len = confidences.length; j < len; j++) {
            if (confidence < confidences[j]) {
                confidence = confidences[j];
                newIndex = j;
            }
        }
        //按10取整
        int roundedRadius = (int) (Math.floor(radius / 10.0d) * 10.0d);
        if (radiusList != null) {
            radiusList.add(roundedRadius);
        }
        if (!boardRecognized) {
            // Labels feed calibration only until the saved flag "chess_boolean_name" is set.
            if (!PrefUtil.getBoolean("chess_boolean_name", false)) {
                String outLabel = TimerFlags.modelType == 0 ? pieceNames[newIndex] : pieceNamesAlt[newIndex];
                if (TimerFlags.modelType == 0) {
                    outLabel = ImageUtil.applySide(outLabel, side);
                }
                BoardRecognizer.addLabel(outLabel, point, radius);
            }
        } else {
            //坐标转移
            BoardRecognizer.locate(point.x, point.y, TimerFlags.modelType == 0 ? pieceNames[newIndex] : pieceNamesAlt[newIndex], radius, new MoveCallback() {
                @Override
                public void onMove(Position pos, String pieceName) {
                    String finalName = TimerFlags.modelType == 0 ? ImageUtil.applySide(pieceName, side) : pieceName;
                    selectPiece(finalName, pos);
                }
            });
        }
    }

    /**
     * Scales the crop to 50x50 and copies its pixels in row order. Cells 10 to 45 inclusive keep
     * the green channel and the border counts as white (255), leaving 10 px top and left and 4 px
     * bottom and right. Each value then has sizeAndMeans[0] subtracted, e.g. green 200 with mean
     * 150 gives 50, and a border cell gives 105.
     */
    public float[][][][] bitmapToTensor(Bitmap bitmap, int[] shape, double[] sizeAndMeans) {
        float[][][][] data = new float[shape[0]][shape[1]][shape[2]][shape[3]];
        int[] pixels = new int[pixelCount];
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, shape[1], shape[2], false);
        //填充int数组即可
        scaled.getPixels(pixels, 0, scaled.getWidth(), 0, 0, shape[1], shape[2]);
        int index = 0;
        for (int j = 0; j < shape[1]; j++) {
            for (int k = 0; k < shape[2]; k++) {
                int pixelValue = pixels[index++];
                // 中间区域取绿色通道，边缘按白色处理，再减去均值
                float r = (float) ((j >= 10 && k >= 10 && j <= 45 && k <= 45 ? ((pixelValue >> 8) & 0xff) : 255.0f) - sizeAndMeans[0]);
                data[shape[0] - 1][j][k] = new float[]{r};
            }
        }
        if (!scaled.isRecycled()) {
            scaled.recycle();
        }
        return data;
    }

    public void takeScreenshot() {
        // Skipped while a turn is in flight. The piece lists and recognizer state are cleared
        // before any frame is read.
        if (TimerFlags.busy) {
            return;
        }
        clearLists();
        BoardRecognizer.reset();
        if (!imageAvailable) {

            Log.e("zx", "screenshot: imageAvailable is false");
            createImageReaderDisplay(); // 初始化 imageReader 和 imageDisplay
            return;
        }

        if (imageReader == null) {
            Log.e("zx", "screenshot: imageReader is null");
            return;
        }

        Image image = imageReader.acquireLatestImage();
        if (image == null) {
            return;
        }

        try {
            int width = image.getWidth();
            int height = image.getHeight();
            final Image.Plane[] planes = image.getPlanes();
            final ByteBuffer buffer = planes[0].getBuffer();
            int pixelStride = planes[0].getPixelStride();
            int rowStride = planes[0].getRowStride();
            // Rows may be padded, so the bitmap is widened to fit the whole buffer. For example,
            // width 1080, pixelStride 4 and rowStride 4352 give 32 bytes of padding and newWidth
            // 1088.
            int rowPadding = rowStride - pixelStride * width;
            final int newWidth = width + (rowPadding / pixelStride);
            Bitmap originalBitmap = Bitmap.createBitmap(newWidth, height, Bitmap.Config.ARGB_8888);
            originalBitmap.copyPixelsFromBuffer(buffer);
            Bitmap frameCopy = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
            Mat src = new Mat(newWidth, originalBitmap.getWidth(), CvType.CV_8UC4);
            Utils.bitmapToMat(frameCopy, src);
            Mat origin = new Mat();
            Utils.bitmapToMat(frameCopy, origin);
            Mat gsrc = new Mat();
            Imgproc.cvtColor(src, gsrc, Imgproc.COLOR_RGB2GRAY);
            Imgproc.threshold(gsrc, src, 125.0d, 255.0d, Imgproc.THRESH_OTSU);
            Mat circles = new Mat();
            //检测圆
            Imgproc.HoughCircles(gsrc, circles, Imgproc.HOUGH_GRADIENT, 1.0, 40.0, TimerFlags.modelType == 0 ? 300.0 : 450.0, TimerFlags.maxRadius, TimerFlags.minRadius, TimerFlags.maxRadius);
            if (circles.cols() > 0) {
                for (int j = 0, size = circles.cols(); j < size; ) {
                    double[] circleVec = circles.get(0, j);
                    if (circleVec == null) {
                        break;
                    }
                    Point center = new Point((int) circleVec[0], (int) circleVec[1]);
                    int radius = (int) circleVec[2];
                    // White rings just inside the rim hide the piece edge in src before the crop
                    // is taken.
                    if (radius > 4) {
                        Imgproc.circle(src, center, radius - 1, new Scalar(255, 255, 255), 2);
                        Imgproc.circle(src, center, radius - 2, new Scalar(255, 255, 255), 2);
                        Imgproc.circle(src, center, radius - 3, new Scalar(255, 255, 255), 2);
                        Imgproc.circle(src, center, radius - 4, new Scalar(255, 255, 255), 2);
                    }
                    //圆内接正方形边长
                    int squareSide = (int) Math.sqrt(radius * 2 * radius);
                    int extraRings = squareSide - radius;
                    for (int r = 0; r < extraRings; r++) {
                        Imgproc.circle(src, center, radius + r, new Scalar(255, 255, 255), 2);
                    }
                    // The crop comes from the painted src, while origin is passed along unpainted
                    // for side detection.
                    recognizeCell(pieceIndex, center, src, origin, (int) (circleVec[0] - radius), (int) (circleVec[1] - radius), radius);
                    j++;
                }
            }
            gsrc.release();
            circles.release();
            if (boardRecognized) {
                playTurn();
                origin.release();
                src.release();
            } else {
                if (!PrefUtil.getBoolean("chess_boolean_name", false)) {
                    // For example, a computed radius of 30 sets the Hough range to 30..40 for
                    // later scans.
                    int minRadius = BoardRecognizer.calcRadius(radiusList);
                    TimerFlags.maxRadius = minRadius + 10;
                    TimerFlags.minRadius = minRadius;
                    //尚未识别进入这里
                    boardRecognized = BoardRecognizer.recognize(origin, gameState);
                    if (boardRecognized) {
                        Log.e("zx", "screenshot: 成功");
                        // The flag and radii are saved only when BoardChecker validates the board
                        // and the flag write succeeds.
                        if (BoardChecker.validate(TimerFlags.boardData()) && PrefUtil.putBoolean("chess_boolean_name", boardRecognized)) {
                            PrefUtil.putInt("chess_max_radius_size", TimerFlags.maxRadius);
                            PrefUtil.putInt("chess_min_radius_size", minRadius);
                            Hub.getInstance().showStatus("准备完成");
                        }

                    }
                } else {
                    // Once the flag is set, recognition needs saved board data. On success it goes
                    // straight to playTurn.
                    if (BoardChecker.hasSaved()) {
                        boardRecognized = BoardRecognizer.recognize(origin, gameState);
                        if (boardRecognized) {
                            Hub.getInstance().showStatus("加载完成");
                            playTurn();
                        }
                    }
                }
                origin.release();
                src.release();
            }
            originalBitmap.recycle();
            frameCopy.recycle();
        } catch (Exception ignored) {
            // Any failure reopens scanning and lets screenshots run again.
            TimerFlags.scanEnabled = true;
            TimerFlags.busy = false;
        } finally {
            // Closing the image frees the reader's single slot for the next frame.
            image.close();
        }
    }
}
