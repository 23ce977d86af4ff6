/*
 * Wraps an Android WebView inside a GestureView and sets it up fully at construction: settings,
 * cookies, a thin progress bar, and a chrome client, a view client and a download listener. Page
 * events from these clients flow back into the outer view through helper calls. Load progress
 * drives the bar. JavaScript prompts whose message starts with a fixed prefix are split into a
 * method and parameters and answered with a built result. A fullscreen video view is laid over the
 * activity's decor view until it is hidden. File-chooser requests start an activity for result and
 * keep their callbacks in static fields. Listeners live in single-slot fields, each with a setter
 * and a notify method; a notify method reads its field once and does nothing, or returns null or
 * false, when the field is unset.
 */
package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JsPromptResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.evtatec.verify.SafeApiWrappers;
import com.evtatec.verify.SystemHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import app.text.StringDecoder;
import app.text.ViewHelper2;

import app.misc.SafeCalls;
import app.misc.ShimHelper;
import app.misc.WebCompat;

import app.compat.bridge.GuardedCalls;

public class FullscreenWebView extends GestureView {
    /**
     * The most recent prompt result seen by onJsPrompt. It is static, so every instance shares it,
     * and each new prompt replaces it whether or not it is a bridge prompt. resetPromptResult acts
     * on whichever result is stored here.
     */
    private static JsPromptResult htcs;
    /**
     * Pending single-URI upload callback, stored by openFileChooser. Like message_upload2 it is
     * static, so instances share one slot.
     */
    private static ValueCallback<Uri> message_upload;
    /**
     * Pending multi-URI callback from onShowFileChooser. It is cleared when a new request replaces
     * it or when no activity can handle the intent.
     */
    private static ValueCallback<Uri[]> message_upload2;

    /**
     * Encoded table read by the decode helpers at offsets 0, 5 and 13. These produce the user
     * agent string, the geolocation directory name and the prefix that loadScript prepends.
     */
    private static final short[] shortTable = {
            1539, 1538, 1552, 1627, 1614, 1173, 1168, 1157, 1168, 1171, 1168, 1154, 1172, 1346,
            1353, 1374, 1353, 1371, 1355, 1370, 1345, 1368, 1372, 1298
    };

    /**
     * mCallback and mView are set together by showVideo and cleared by closeVideo. A non-null
     * mView means a fullscreen custom view is currently attached.
     */
    private WebChromeClient.CustomViewCallback mCallback;
    private ProgressBar mProgressBar;
    private View mView;

    /**
     * The decor view's system UI flags as they were before fullscreen; closeVideo restores them.
     */
    private int visibleAbility;
    /**
     * The activity's requested orientation saved before fullscreen, restored in closeVideo.
     */
    private int original;
    /**
     * Holds the last setProgressVisible argument. While it is false, onProgressChanged leaves the
     * bar alone. Starting true lets the bar track the first load.
     */
    private boolean prepared = true;
    private ArrayList<String> jsBuffer = new ArrayList<String>();

    private StringConsumer stringConsumer;
    private QuadStringCallback quadCallback;
    private StringPredicate stringPredicate;
    private StringEventListener stringEventListener;
    private StringReceiver stringReceiver;
    private StringNotifier stringNotifier;
    private IntNotifier intNotifier;
    private StringDispatcher stringDispatcher;
    private BitmapConsumer bitmapConsumer;
    private StringTarget stringTarget;
    private StringLongCallback stringLongCallback;
    private IntStringCallback intStringCallback;

    /**
     * The context must be stored before init, because init reads it for the progress bar,
     * resources, directories and cookie setup.
     */
    public FullscreenWebView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    // Deletes files modified before the given time, recursing into subfolders; returns the number removed.
    private static int clearCacheFolder(File dir, long maxTime) {
        // Counts only files whose delete call reports success.
        int deletedFiles = 0;
        if (dir != null && ShimHelper.isDirectory(dir)) {
            try {
                File[] files = SystemHelper.listFiles(dir);
                // The loop step is a computed constant rather than a literal increment.
                for (int index = 0; index < files.length; index += SafeApiWrappers.NUMBER_KEY ^ 0xfffffca5) {
                    File child = files[index];
                    // A subfolder is cleared first. Then it faces the same age test as a file, so
                    // an old folder is deleted after its contents.
                    if (ShimHelper.isDirectory(child)) {
                        deletedFiles += clearCacheFolder(child, maxTime);
                    }
                    if (GuardedCalls.lastModifiedOf(child) < maxTime) {
                        if (WebCompat.deleteFile(child)) {
                            deletedFiles += SafeCalls.NUMBER_KEY ^ 0x9c;
                        }
                    }
                }
            } catch (Exception e) {
                MiscCalls.logError(e);
            }
        }
        return deletedFiles;
    }

    /**
     * Reverses showVideo. It detaches mView from the decor view and restores the saved UI flags
     * and orientation. Then it tells the WebView through the callback that the custom view is
     * gone. With a non-Activity context nothing happens and mView stays set.
     */
    private void closeVideo() {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            FrameLayout layout = (FrameLayout) SafeCalls.decorViewOf(SafeCalls.windowOf(activity));
            GuardedCalls.removeView(layout, mView);
            mView = null;
            SafeCalls.restoreSystemUiVisibility(layout, visibleAbility);
            SafeCalls.setRequestedOrientation(activity, original);
            ViewHelper2.onCustomViewHidden(mCallback);
            mCallback = null;
        }
    }

    /**
     * Below API 21 the cookie sync manager has to exist before CookieManager is used. Third-party
     * cookie acceptance is set per WebView and only from API 21 on. init runs the same steps
     * inline and then calls this, so the flags are simply set twice.
     */
    private void enabledCookie(WebView webView) {
        CookieManager cookieManager = WebCalls.cookieManager();
        if (SafeCalls.sdkInt() < 21) {
            GuardedCalls.createCookieSync(context);
        }
        SystemHelper.setAcceptCookie(cookieManager, true);
        if (SafeCalls.sdkInt() >= 21) {
            SafeCalls.setAcceptThirdPartyCookies(cookieManager, webView, true);
        }
    }

    private void init() {
        // The bar is built with a computed style attribute.
        ProgressBar bar = mProgressBar = new ProgressBar(context, null,
                0x101004b ^ MiscCalls.NUMBER_KEY);
        // The bar is 2dp tall, rounded to pixels. For example, density 2.75 gives 2.75 × 2 + 0.5 =
        // 6.0, so the height is 6 px.
        int height = (int) (MiscCalls.densityOf(SafeApiWrappers.displayMetricsOf(WebCompat.resourcesOf(context)))
                * 2.0F + 0.5F);
        // The same computed value serves as the bar's layout width and, further down, as the cache
        // mode.
        int layoutWidth = WebCompat.NUMBER_KEY ^ 0x18d;
        WebCompat.setLayoutParams(bar, new AbsoluteLayout.LayoutParams(layoutWidth, height, 0, 0));
        // The bar is added to the WebView itself at position 0,0, so it sits over the top of the
        // page.
        MiscCalls.addView(ShimHelper.webViewOf(this), mProgressBar);
        ViewHelper2.setVisibility(mProgressBar, ViewHelper2.NUMBER_KEY ^ 0x150);
        // The three clients are bound to this instance. Their callbacks reach the outer view's
        // fields through FullscreenWebView.this.
        SafeCalls.setWebChromeClient(ShimHelper.webViewOf(this), new MyWebChromeClient());
        GuardedCalls.setWebViewClient(ShimHelper.webViewOf(this), new MyWebViewClient());
        GuardedCalls.setDownloadListener(ShimHelper.webViewOf(this), new MyDownloadListener());
        WebSettings webSettings = WebCalls.settingsOf(ShimHelper.webViewOf(this));
        WebCalls.setJavaScriptEnabled(webSettings, true);
        // Replaces the whole user agent with the decoded string rather than appending to the
        // default.
        ShimHelper.setUserAgentString(webSettings,
                ShimHelper.decode(shortTable, 0, MiscCalls.NUMBER_KEY ^ 0x36, 1654));
        MiscCalls.setCacheMode(webSettings, layoutWidth);
        WebCompat.setLayoutAlgorithm(webSettings, GuardedCalls.layoutAlgorithm());
        SystemHelper.setDomStorageEnabled(webSettings, true);
        // File access is granted only on API 30 and above; on older versions it is turned off.
        WebCalls.setAllowFileAccess(webSettings, SafeCalls.sdkInt() >= 30);
        SafeApiWrappers.setUseWideViewPort(webSettings, true);
        WebCompat.setLoadWithOverviewMode(webSettings, true);
        ShimHelper.setSupportZoom(webSettings, true);
        SystemHelper.setDomStorageEnabled(webSettings, true);
        WebCompat.setLoadWithOverviewMode(webSettings, true);
        SafeApiWrappers.setUseWideViewPort(webSettings, true);
        ShimHelper.setSupportZoom(webSettings, true);
        MiscCalls.setDisplayZoomControls(webSettings, false);
        WebCompat.setBuiltInZoomControls(webSettings, true);
        SystemHelper.setDatabaseEnabled(webSettings, true);
        WebCalls.setJavaScriptEnabled(webSettings, true);
        WebCompat.setAppCacheEnabled(webSettings, true);
        ShimHelper.setJavaScriptCanOpenWindowsAutomatically(webSettings, true);
        ViewHelper2.setLoadsImagesAutomatically(webSettings, true);
        ViewHelper2.setAllowContentAccess(webSettings, true);
        // The app cache lives in the context's cache directory.
        WebCompat.setAppCachePath(webSettings, SafeCalls.absolutePathOf(WebCompat.cacheDirOf(context)));
        ShimHelper.setGeolocationEnabled(webSettings, true);
        // The geolocation database goes in a directory obtained from the context by the decoded
        // name with mode 0.
        WebCompat.setGeolocationDatabasePath(webSettings, SafeApiWrappers.pathOf(SafeApiWrappers.dirOf(context,
                ShimHelper.decode(shortTable, 5, MiscCalls.NUMBER_KEY ^ 0x3b, 1265), 0)));
        WebCalls.setSupportMultipleWindows(webSettings, true);
        // The mixed-content setting exists only from API 21.
        if (SafeCalls.sdkInt() >= 21) {
            SafeApiWrappers.setMixedContentMode(webSettings, 1);
        }
        // The media gesture requirement is applied only from API 17.
        if (SafeCalls.sdkInt() >= 17) {
            SafeApiWrappers.setMediaPlaybackRequiresUserGesture(webSettings, true);
        }
        // File URLs may not reach other file URLs or other origins, even though general file
        // access may be on.
        SafeApiWrappers.setAllowFileAccessFromFileUrls(webSettings, false);
        WebCompat.setAllowUniversalAccessFromFileUrls(webSettings, false);
        CookieManager cookieManager = WebCalls.cookieManager();
        if (SafeCalls.sdkInt() < 21) {
            GuardedCalls.createCookieSync(ViewHelper2.appContextOf(context));
        }
        SystemHelper.setAcceptCookie(cookieManager, true);
        if (SafeCalls.sdkInt() >= 21) {
            SafeCalls.setAcceptThirdPartyCookies(cookieManager, ShimHelper.webViewOf(this), true);
        }
        enabledCookie(ShimHelper.webViewOf(this));
    }

    /**
     * Saves the current UI flags and orientation before changing them, so closeVideo can restore
     * them exactly. The view is attached to the decor view, so it covers the activity's whole
     * window and not just this WebView. Without an Activity context the request is ignored and the
     * callback is never stored.
     */
    private void showVideo(View view, WebChromeClient.CustomViewCallback callback) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            this.mView = view;
            visibleAbility = WebCompat.systemUiVisibilityOf(SafeCalls.decorViewOf(SafeCalls.windowOf(activity)));
            original = SafeApiWrappers.requestedOrientationOf(activity);
            this.mCallback = callback;
            FrameLayout layout = (FrameLayout) SafeCalls.decorViewOf(SafeCalls.windowOf(activity));
            int size = SystemHelper.NUMBER_KEY ^ 0x52;
            WebCompat.addView(layout, view, new FrameLayout.LayoutParams(size, size));
            MiscCalls.setBackgroundColor(view, 0x99305b ^ SafeApiWrappers.NUMBER_KEY);
            SafeApiWrappers.setSystemUiVisibility(SafeCalls.decorViewOf(SafeCalls.windowOf(activity)),
                    GuardedCalls.NUMBER_KEY ^ 0xc39);
            // Orientation 0 is landscape in ActivityInfo's constants.
            SafeCalls.setRequestedOrientation(activity, 0);
        }
    }

    /**
     * Joins every jsBuffer entry in iteration order, starting from the empty text. An empty buffer
     * yields that empty text.
     */
    public String JsI() {
        Iterator iterator = GuardedCalls.iteratorOf(jsBuffer);
        String result = WebCalls.emptyText();
        while (WebCalls.hasNext(iterator)) {
            String temp = (String) SystemHelper.next(iterator);
            result += temp;
        }
        return result;
    }

    @Override
    public WebView getView() {
        // The cast holds as long as the base view is the one onCreateView returns.
        return (WebView) super.getView();
    }

    @Override
    public WebView onCreateView(Context context) {
        return new WebView(context);
    }

    /**
     * 0 and 8 are View.VISIBLE and View.GONE. The flag is kept so that progress callbacks do not
     * show the bar again while it is meant to stay hidden.
     */
    public final void setProgressVisible(boolean visible) {
        ProgressBar bar = mProgressBar;
        prepared = visible;
        ViewHelper2.setVisibility(bar, visible ? 0 : 8);
    }

    public final void evaluateJs(String wat) {
        // The string goes to loadUrl unchanged, so it must be something loadUrl accepts.
        WebCompat.loadUrl(ShimHelper.webViewOf(this), wat);
    }

    public final void resetPromptResult() {
        // Acts on the shared static result. It may belong to another instance, and it is null
        // until some prompt has arrived.
        GuardedCalls.clearPrompt(htcs);
    }

    public final void loadScript(String wat) {
        // Empty input is dropped before anything is sent to the page.
        if (GuardedCalls.isEmpty(wat)) return;
        WebView view = ShimHelper.webViewOf(this);
        // A fixed decoded prefix is put in front of the script. The evaluation result is discarded
        // by the empty callback.
        WebCompat.evaluateJavascript(view, SafeApiWrappers.decode(shortTable, 13,
                StringDecoder.NUMBER_KEY ^ 0xfffffea9, 1320) + wat, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
            }
        });
    }

    public final String dispatchQuadCallback(String t1, String t2, String t3, String t4) {
        // The field is read once into a local, so the null check and the call see the same
        // listener. Every notify method below follows the same pattern.
        QuadStringCallback qsc = quadCallback;

        // Returns null when no callback is set; otherwise it returns the callback's own answer.
        return qsc != null ? GuardedCalls.dispatchQuad(qsc, t1, t2, t3, t4) : null;
    }

    public final void setQuadCallback(QuadStringCallback qsc) {
        this.quadCallback = qsc;
    }

    public final void notifyStringConsumer(String str) {
        StringConsumer sc = stringConsumer;

        if (sc != null) ViewHelper2.acceptString(sc, str);
    }

    public final void setStringConsumer(StringConsumer sc) {
        this.stringConsumer = sc;
    }

    public final boolean testStringPredicate(String str) {
        StringPredicate spred = stringPredicate;

        // An unset predicate counts as false.
        return spred != null ? WebCompat.testString(spred, str) : false;
    }

    public final void setStringPredicate(StringPredicate spred) {
        this.stringPredicate = spred;
    }

    public final void notifyStringEvent(String str) {
        StringEventListener sel = stringEventListener;

        if (sel != null) SafeCalls.notifyEvent(sel, str);
    }

    public final void setStringEventListener(StringEventListener sel) {
        this.stringEventListener = sel;
    }

    public final void notifyStringReceiver(String str) {
        StringReceiver srt = stringReceiver;

        if (srt != null) SafeApiWrappers.receiveString(srt, str);
    }

    public final void setStringReceiver(StringReceiver srt) {
        this.stringReceiver = srt;
    }

    public final void notifyStringNotifier(String str) {
        StringNotifier snot = stringNotifier;

        if (snot != null) SafeApiWrappers.notifyString(snot, str);
    }

    public final void setStringNotifier(StringNotifier snot) {
        this.stringNotifier = snot;
    }

    public final void notifyIntNotifier(int num) {
        IntNotifier inot = intNotifier;

        if (inot != null) WebCalls.notifyInt(inot, num);
    }

    public final void setIntNotifier(IntNotifier inot) {
        this.intNotifier = inot;
    }

    public final void notifyStringDispatcher(String str) {
        StringDispatcher sdp = stringDispatcher;

        if (sdp != null) GuardedCalls.dispatchString(sdp, str);
    }

    public final void setStringDispatcher(StringDispatcher sdp) {
        this.stringDispatcher = sdp;
    }

    public final void notifyBitmapConsumer(Bitmap bitmap) {
        BitmapConsumer bc = bitmapConsumer;

        if (bc != null) SafeCalls.acceptBitmap(bc, bitmap);
    }

    public final void setBitmapConsumer(BitmapConsumer bc) {
        this.bitmapConsumer = bc;
    }

    public final void notifyStringTarget(String str) {
        StringTarget st = stringTarget;

        if (st != null) WebCalls.targetString(st, str);
    }

    public final void setStringTarget(StringTarget st) {
        this.stringTarget = st;
    }

    public final void notifyStringLongCallback(String g1, String g2,
                                               String g3, long lng) {
        StringLongCallback slc = stringLongCallback;

        if (slc != null) WebCompat.callStringLong(slc, g1, g2, g3, lng);
    }

    public final void setStringLongCallback(StringLongCallback slc) {
        this.stringLongCallback = slc;
    }

    public final boolean notifyIntStringCallback(int intc, String strc,
                                                 int ints, String strs) {
        IntStringCallback isc = intStringCallback;

        // An unset callback counts as false.
        return isc != null ? ViewHelper2.callIntString(isc, intc, strc, ints, strs) : false;
    }

    public final void setIntStringCallback(IntStringCallback isc) {
        this.intStringCallback = isc;
    }

    /**
     * Derives a file name for the download and passes it, with the URL, MIME type and length, to
     * startDownload.
     */
    class MyDownloadListener implements DownloadListener {
        private static final short[] short_ =
                {1568, 1583, 1578, 1571, 1576, 1575, 1579, 1571, 1659, 1636};

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimeType, long contentLength) {
            // The default name is the URL's last path segment.
            String fin = SystemHelper.lastPathSegmentOf(WebCalls.parseUri(url));
            if (contentDisposition != null) {
                String gibar = SystemHelper.decode(short_, 0, SafeApiWrappers.NUMBER_KEY ^ 0xfffffcae, 1606);
                int idx = ShimHelper.indexOfText(contentDisposition, gibar);
                // The name is taken from Content-Disposition only when the decoded marker is
                // present. It runs from just after the marker to the next delimiter character. For
                // example, a marker at index 10 of length 9 gives start 19, and a delimiter at 30
                // gives the 11 characters 19–29. A missing delimiter (-1) or an empty span keeps
                // the URL-derived name.
                if (idx != -1) {
                    int start = idx + ViewHelper2.lengthOf(gibar);
                    int e = ViewHelper2.indexOfChar(contentDisposition, WebCalls.NUMBER_KEY ^ 0x3b1, start);
                    if (e > start) fin = ViewHelper2.substringOf(contentDisposition, start, e);
                }
            }
            SafeApiWrappers.startDownload(FullscreenWebView.this, url, fin, mimeType, contentLength);
        }
    }

    private class MyWebChromeClient extends WebChromeClient {
        /**
         * Encoded table decoded at offsets 0, 4, 8, 12, 17, 43, 76, 108, 111, 116 and 142. These
         * supply the prompt prefix, separators, intent actions, category, types and chooser title.
         */
        private static final short[] short_ = {
                2486, 2471, 2462, 2468, 2553, 2441, 2548, 2443, 2965, 2968, 2971, 2965, 3068, 3064, 3060, 3058,
                3056, 1710, 1697, 1707, 1725, 1696, 1702, 1707, 1761, 1702, 1697, 1723, 1706, 1697, 1723, 1761, 1710,
                1708, 1723, 1702, 1696, 1697, 1761, 1695, 1670, 1676, 1668, 1894, 1897, 1891, 1909, 1896, 1902, 1891,
                1833, 1902, 1897, 1907, 1890, 1897, 1907, 1833, 1894, 1892, 1907, 1902, 1896, 1897, 1833, 1856, 1858,
                1875, 1880, 1860, 1864, 1865, 1875, 1858, 1865, 1875, 3113, 3110, 3116, 3130, 3111, 3105, 3116,
                3174, 3105, 3110, 3132, 3117, 3110, 3132, 3174, 3115, 3113, 3132, 3117, 3119, 3111,
                3130, 3121, 3174, 3079, 3096, 3085, 3078, 3081, 3082, 3076, 3085, 594, 599,
                594, 1217, 1221, 1225, 1231, 1229, 1816, 1815, 1821, 1803, 1814, 1808, 1821,
                1879, 1808, 1815, 1805, 1820, 1815, 1805, 1879, 1816, 1818, 1805, 1808, 1814,
                1815, 1879, 1833, 1840, 1850, 1842, 25473, 18672, -27121, 25839
        };

        @Override
        public View getVideoLoadingProgressView() {
            // Defers to the default loading view.
            return super.getVideoLoadingProgressView();
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            // Stored before the prefix check, so ordinary prompts also replace the shared result.
            htcs = result;
            String prompt = ViewHelper2.decode(short_, 0, GuardedCalls.NUMBER_KEY ^ 0x33b, 2541);
            // Only messages starting with the decoded prefix are treated as bridge calls; all
            // others get the default prompt handling.
            if (WebCalls.startsWith(message, prompt)) {
                try {
                    String splitStr = ViewHelper2.decode(short_, 4,
                            SystemHelper.NUMBER_KEY ^ 0xffffffa9, 2516);
                    int splitIndex = SafeCalls.NUMBER_KEY ^ 0x9f;
                    // Two splits with a computed limit. Suppose a message has the shape prefix +
                    // "m" + B + "x" + A + "y", with A the first separator and B the second. The
                    // first split gives a first piece of prefix + "m" + B + "x". The second split
                    // gives prefix + "m" and "x". Removing the prefix leaves method "m" and params
                    // "x".
                    String[] child = SafeApiWrappers.splitText(message, splitStr, splitIndex);
                    String[] child2 = SafeApiWrappers.splitText(child[0],
                            WebCompat.decode(short_, 8, StringDecoder.NUMBER_KEY ^ 0xfffffea6, 3000),
                            splitIndex);
                    // replaceText removes every occurrence of the prefix in the first piece, not
                    // only the leading one.
                    String method = ViewHelper2.replaceText(child2[0], prompt, WebCalls.emptyText());
                    String params2 = child2[1];
                    String origin = url;
                    SafeCalls.resolvePrompt(result,
                            ViewHelper2.buildPrompt(FullscreenWebView.this, method, params2, origin, defaultValue));
                } catch (Throwable e) {
                    GuardedCalls.rejectPrompt(FullscreenWebView.this);
                }
                // Returning true tells the WebView that the prompt result will be settled here.
                return true;
            }
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            FullscreenWebView os = FullscreenWebView.this;
            int line = WebCompat.messageLineNumber(consoleMessage);
            String val = ViewHelper2.messageText(consoleMessage);
            ConsoleMessage.MessageLevel messageLevel = GuardedCalls.getMessageLevel(consoleMessage);
            int level = WebCalls.messageLevelValue(messageLevel);
            String file = ShimHelper.messageSource(consoleMessage);
            // Line, text, numeric level and source go to callConsole. Its boolean tells the
            // WebView whether the message counts as handled.
            return ViewHelper2.callConsole(os, line, val, level, file);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            FullscreenWebView outer = FullscreenWebView.this;
            // Progress and the current URL are pushed to the outer view on every tick, even while
            // the bar is hidden.
            ShimHelper.setProgress(outer, newProgress);
            MiscCalls.finishLoad(outer, GuardedCalls.readUrl(outer));
            if (outer.prepared) {
                int hidden = WebCompat.NUMBER_KEY ^ 0xfffffe7a;
                // At 100 the bar is hidden. Below 100 it is shown again if hidden and given the
                // new value.
                if (newProgress == 100) {
                    ViewHelper2.setVisibility(outer.mProgressBar, hidden);
                } else {
                    if (MiscCalls.visibilityOf(outer.mProgressBar) == hidden) {
                        ViewHelper2.setVisibility(outer.mProgressBar, 0);
                    }
                    ViewHelper2.setProgressValue(outer.mProgressBar, newProgress);
                }
            }
            // The default handling runs after the bar has been updated.
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The title goes to the outer view after the default handling.
            WebCalls.setTitle(FullscreenWebView.this, title);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            // The default icon handling is not called here.
            ShimHelper.setIcon(FullscreenWebView.this, icon);
        }

        @Override
        public void onHideCustomView() {
            FullscreenWebView outer = FullscreenWebView.this;
            // Does nothing when no custom view is attached, so repeated hide calls are harmless.
            if (outer.mView == null) return;
            outer.closeVideo();
            // 0 is View.VISIBLE, so the WebView is shown again after the fullscreen view is
            // removed.
            ViewHelper2.setViewVisibility(ShimHelper.webViewOf(outer), 0);
        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            // When a view is already attached, this call only hides it; the incoming view is not
            // shown.
            if (FullscreenWebView.this.mView != null) {
                onHideCustomView();
                return;
            }
            FullscreenWebView.this.showVideo(view, callback);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            // A result can only be requested through an Activity. Returning false leaves the
            // chooser to the WebView.
            if (!(FullscreenWebView.this.context instanceof Activity)) return false;

            Activity activity = (Activity) FullscreenWebView.this.context;
            // The previous pending callback is answered with null before it is replaced, so it
            // does not wait forever.
            if (message_upload2 != null) {
                MiscCalls.cancelUpload(message_upload2, null);
                message_upload2 = null;
            }
            message_upload2 = filePathCallback;
            Intent intent = SystemHelper.createIntentOf(fileChooserParams);
            // When the requested type contains the decoded marker, a new intent with a decoded
            // action is built and given the original type.
            if (SafeApiWrappers.containsText(MiscCalls.typeOf(intent),
                    StringDecoder.decode(short_, 12, ViewHelper2.NUMBER_KEY ^ 0x15d, 2965))) {
                intent = new Intent(StringDecoder.decode(short_, 17, ShimHelper.NUMBER_KEY ^ 0x37e, 1743));
                ShimHelper.setType(intent, MiscCalls.typeOf(SystemHelper.createIntentOf(fileChooserParams)));
            }
            // This request code is the one used by openFileChooser XORed with a different value,
            // so the two request codes always differ.
            int requestCode = MiscCalls.NUMBER_KEY ^ 0x1405;
            try {
                GuardedCalls.startForResult(activity, intent, requestCode);
                // Returning true means this code now owns the callback until a result arrives.
                return true;
            } catch (ActivityNotFoundException e) {
                // With no activity to handle the intent, the stored callback is dropped and false
                // is returned.
                message_upload2 = null;
                return false;
            }
        }

        /**
         * Not part of the public WebChromeClient API, so it runs only on WebView builds that look
         * the method up by this signature. It replaces message_upload without answering the
         * previous one.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            if (!(FullscreenWebView.this.context instanceof Activity)) return;
            Activity activity = (Activity) FullscreenWebView.this.context;
            message_upload = uploadMsg;
            Intent intent = new Intent(StringDecoder.decode(short_, 43, GuardedCalls.NUMBER_KEY ^ 0x31e, 1799));
            SafeApiWrappers.addCategory(intent,
                    WebCompat.decode(short_, 76, ViewHelper2.NUMBER_KEY ^ 0x178, 3144));
            ShimHelper.setType(intent,
                    SafeApiWrappers.decode(short_, 108, StringDecoder.NUMBER_KEY ^ 0xfffffea1, 632));
            // When the accept type contains the decoded marker, the default intent is replaced by
            // one with a decoded action and the caller's type.
            if (SafeApiWrappers.containsText(acceptType,
                    StringDecoder.decode(short_, 111, SafeApiWrappers.NUMBER_KEY ^ 0xfffffca1, 1192))) {
                intent = new Intent(ViewHelper2.decode(short_, 116, SystemHelper.NUMBER_KEY ^ 0xffffffb7, 1913));
                ShimHelper.setType(intent, acceptType);
            }
            // Wraps the intent in a chooser with a decoded title and starts it.
            GuardedCalls.startForResult(activity,
                    ViewHelper2.createChooser(intent,
                            WebCalls.decode(short_, 142, ViewHelper2.NUMBER_KEY ^ 0x15c, 1542)),
                    MiscCalls.NUMBER_KEY ^ 0x1406);
        }
    }

    private class MyWebViewClient extends WebViewClient {
        private static final short[] short_ = {
                1090, 1118, 1118, 1114, 3048, 3047, 3042, 3051
        };

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // URLs with either decoded prefix go to openUrl, and its boolean decides whether the
            // WebView continues the load.
            if (WebCalls.startsWith(url, ShimHelper.decode(short_, 0, WebCompat.NUMBER_KEY ^ 0xfffffe76, 1066))
                    || WebCalls.startsWith(url, SafeApiWrappers.decode(short_, 4,
                    SystemHelper.NUMBER_KEY ^ 0xffffffa9, 2958))) {
                return SafeApiWrappers.openUrl(FullscreenWebView.this, url);
            }
            // All other URLs are handed to openExternal, and true stops the WebView from loading
            // them itself.
            WebCompat.openExternal(FullscreenWebView.this, url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Only the URL is forwarded; the favicon is ignored.
            ViewHelper2.startLoad(FullscreenWebView.this, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            FullscreenWebView outer = FullscreenWebView.this;
            // Current-URL bookkeeping comes before the page-finished notice, matching
            // onProgressChanged.
            MiscCalls.finishLoad(outer, GuardedCalls.readUrl(outer));
            WebCalls.pageFinished(outer, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Every certificate error cancels the load; no error is ever let through.
            handler.cancel();
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            String in = WebCalls.uriText(SafeApiWrappers.requestUri(request));
            // Logs each request, then returns the default null, so the WebView loads the resource
            // normally.
            WebCalls.logRequest(FullscreenWebView.this, in);
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // From API 21 the default request-object overload calls this string overload. The
            // version check keeps each request from being logged twice.
            if (SafeCalls.sdkInt() < 21) WebCalls.logRequest(FullscreenWebView.this, url);
            return super.shouldInterceptRequest(view, url);
        }
    }

    /**
     * Its return value is passed back as is by dispatchQuadCallback.
     */
    public interface QuadStringCallback {
        String dispatch(String first, String second, String third, String fourth);
    }

    public interface StringConsumer {
        void dispatch(String value);
    }

    /**
     * Its answer is returned by testStringPredicate.
     */
    public interface StringPredicate {
        boolean dispatch(String value);
    }

    public interface StringEventListener {
        void dispatch(String value);
    }

    public interface StringReceiver {
        void dispatch(String value);
    }

    public interface StringNotifier {
        void dispatch(String value);
    }

    public interface IntNotifier {
        void dispatch(int value);
    }

    public interface StringDispatcher {
        void dispatch(String value);
    }

    public interface BitmapConsumer {
        void dispatch(Bitmap bitmap);
    }

    public interface StringTarget {
        void dispatch(String value);
    }

    /**
     * Receives the three strings and the long exactly as given to notifyStringLongCallback.
     */
    public interface StringLongCallback {
        void dispatch(String first, String second, String third, long number);
    }

    /**
     * Its boolean is returned by notifyIntStringCallback.
     */
    public interface IntStringCallback {
        boolean dispatch(int first, String second, int third, String fourth);
    }
}
