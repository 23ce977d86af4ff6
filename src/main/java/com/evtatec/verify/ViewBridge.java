/*
 * Passes calls to Android, the JDK and the package's own dialog and verification classes through
 * small static methods. Most of them first test state() on one of FlowGuard, CallGuard,
 * BranchGuard or PathGuard, and make the real call only when that test passes. When the test
 * fails, a method that returns a value gives null, zero or false, and a void method does nothing.
 * Some tests are strict (< 0) and others inclusive (<= 0), so a state of exactly zero passes only
 * the inclusive ones. The class also holds a masked-char string decoder, a hex-pair byte decoder
 * and a key mask built from CallGuard.seed.
 */
package com.evtatec.verify;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtatec.verify.Dialog.DialogUtils;
import com.evtatec.verify.Dialog.HtmlDialog;
import com.evtatec.verify.Dialog.IOSDialog;
import com.evtatec.verify.Dialog.IOSDialog$$ExternalSyntheticLambda2;
import com.evtatec.verify.Dialog.IOSDialog$$ExternalSyntheticLambda3;
import com.evtatec.verify.Dialog.MIUIDialog;
import com.evtatec.verify.Dialog.MoNaiDialog;
import com.evtatec.verify.Dialog.XYBorder;
import com.evtatec.verify.Dialog.XYDialog;
import com.evtatec.verify.Dialog.XYToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Base64;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members and no instance state besides guardSeed. Arguments are mostly typed
 * Object and cast inside, so a wrong argument type fails with ClassCastException, but only when
 * the guard lets the call through.
 */
public class ViewBridge {
    /**
     * Public and non-final, so any class can read or overwrite it at run time. Nothing in this
     * class reads it.
     */
    public static int guardSeed = -391;

    // Rebuilds a string from chars stored XOR-masked with the given key.
    public static String xor(short[] data, int b, int k, int key) {
        // Reads exactly k entries starting at offset b, so b + k must not exceed data.length or
        // the loop throws ArrayIndexOutOfBoundsException. With k of 0 the result is an empty
        // string.
        char[] chars = new char[k];
        for (int i = 0; i < k; i++) {
            // Each short is sign-extended to int before the XOR, and the cast to char keeps only
            // the low 16 bits. For example, data[b] = 0x44 with key 5 gives 0x41, the char 'A'.
            chars[i] = (char) (data[b + i] ^ key);
        }
        return new String(chars);
    }

    public static Verify toVerify(Object obj) {
        // The cast happens only when FlowGuard.state() is zero or negative. Otherwise the argument
        // is never inspected and null comes back.
        return FlowGuard.state() <= 0 ? ((Verify$$ExternalSyntheticLambda6) obj).f$0 : null;
    }

    public static android.widget.Button cancelButtonOf(Object o) {
        return CallGuard.state() <= 0 ? ((XYDialog) o).getCancelButton() : null;
    }

    public static IOSDialog toIOSDialog(Object o) {
        // The test is strict here, so a BranchGuard state of 0 yields null.
        return BranchGuard.state() < 0 ? ((IOSDialog$$ExternalSyntheticLambda3) o).f$0 : null;
    }

    public static ScheduledExecutorService toExecutor(Object o) {
        return PathGuard.state() < 0 ? ((Verify$$ExternalSyntheticLambda19) o).f$0 : null;
    }

    public static CharSequence textOf(Object o) {
        // ClipData.Item.getText() can itself return null for a URI or intent item. Callers
        // therefore see null both for a failed guard and for a non-text clip.
        return PathGuard.state() <= 0 ? ((ClipData.Item) o).getText() : null;
    }

    public static void setDialogContentView(Object o, Object v) {
        if (BranchGuard.state() < 0) {
            ((MoNaiDialog) o).setContentView((android.view.View) v);
        }
    }

    public static XYDialog setCancelButtonText(Object o, Object s) {
        return CallGuard.state() < 0 ? ((XYDialog) o).setCancelButton((String) s) : null;
    }

    public static void setLayoutParams(Object o, Object p) {
        if (CallGuard.state() <= 0) {
            ((LinearLayout) o).setLayoutParams((ViewGroup.LayoutParams) p);
        }
    }

    public static StringBuffer appendTail(Object m, Object b) {
        return PathGuard.state() <= 0 ? ((Matcher) m).appendTail((StringBuffer) b) : null;
    }

    public static int heightOf(Object o) {
        // A failed guard reports a height of 0, which callers cannot tell apart from a real empty
        // dimension.
        return PathGuard.state() < 0 ? ((Bitmap) o).getHeight() : 0;
    }

    public static String replaceAll(Object o, Object a, Object b) {
        // The pattern a is a regular expression and b is a replacement string, so '$' and '\' in b
        // refer to groups or act as escapes. Use replaceText for literal substitution.
        return FlowGuard.state() <= 0 ? ((String) o).replaceAll((String) a, (String) b) : null;
    }

    public static void setAnimationListener(Object o, Object l) {
        if (BranchGuard.state() <= 0) {
            ((Animation) o).setAnimationListener((Animation.AnimationListener) l);
        }
    }

    public static boolean hasMimeType(Object o, Object m) {
        // Returns false both when the description lacks the MIME type and when FlowGuard.state()
        // is not negative.
        return FlowGuard.state() < 0 ? ((ClipDescription) o).hasMimeType((String) m) : false;
    }

    public static boolean isNetWork() {
        return CallGuard.state() < 0 ? Rc4Util.isNetWork() : false;
    }

    public static Byte boxByte(byte b) {
        return BranchGuard.state() < 0 ? Byte.valueOf(b) : null;
    }

    public static String errorPageHtml() {
        // Returns a complete HTML error page whose visible text is Chinese (lang zh-CN). Its
        // styling and icon font come from external script and stylesheet URLs, so without network
        // access the page renders unstyled.
        return CallGuard.state() < 0 ? "<!DOCTYPE html>\n" +
                "<html lang=\"zh-CN\">\n" +
                "<head>\n" +
                "    <meta charset=\"UTF-8\">\n" +
                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                "    <title>HTML 数据获取失败</title>\n" +
                "    <script src=\"https://cdn.tailwindcss.com\"></script>\n" +
                "    <link href=\"https://cdnjs.cloudflare.com/ajax/libs/font-awesome/6.7.2/css/all.min.css\" rel=\"stylesheet\">\n" +
                "    <style>\n" +
                "      .animate-fade-in {\n" +
                "            animation: fadeIn 0.5s ease-in-out;\n" +
                "        }\n" +
                "\n" +
                "        @keyframes fadeIn {\n" +
                "            from {\n" +
                "                opacity: 0;\n" +
                "                transform: translateY(-20px);\n" +
                "            }\n" +
                "            to {\n" +
                "                opacity: 1;\n" +
                "                transform: translateY(0);\n" +
                "            }\n" +
                "        }\n" +
                "    </style>\n" +
                "</head>\n" +
                "<body class=\"bg-gradient-to-r from-purple-400 via-pink-500 to-red-500 flex justify-center items-center min-h-screen\">\n" +
                "    <div class=\"bg-white bg-opacity-90 p-8 rounded-3xl shadow-xl max-w-3xl w-full space-y-6 animate-fade-in backdrop-blur-md\">\n" +
                "        <div class=\"text-center\">\n" +
                "            <i class=\"fa-solid fa-bolt-lightning text-6xl text-yellow-400 mb-4 animate-pulse\"></i>\n" +
                "            <h1 class=\"text-2xl font-bold text-gray-900 mb-3\">哎呀！数据获取失败啦！</h1>\n" +
                "            <p class=\"text-sm text-gray-700 px-8\">别着急，这可能是网络小调皮或者服务器打了个盹儿。您可以稍后再试，说不定问题就自动消失啦。</p>\n" +
                "        </div>\n" +
                "        <div class=\"text-center space-y-2\">\n" +
                "            <p class=\"text-sm text-gray-800\">请开发者检查后台是否已设置DIY模板哦。</p>\n" +
                "            <p  onclick=\"Call_Extra_Qun()\" class=\"text-base font-bold text-pink-600\"></p>\n" +
                "            <p class=\"text-xs text-gray-700\">示例平台版权所有. Copyright © 2020 - 2025 Example Platform.</p>\n" +
                "        </div>\n" +
                "    </div>\n" +
                "     <script>    function Call_Extra_Qun(){\n" +
                "        Wuai_Cloud.add52tyunQun();\n" +
                "    }</script><</body>\n" +
                "</html>\n" +
                "    " : null;
    }

    public static String jijianLogin(Object u, Object k) {
        // u and k are cast to String and passed straight to VerifyGetInfo.jijian_Login, whose
        // string result comes back unchanged.
        return FlowGuard.state() <= 0 ? VerifyGetInfo.jijian_Login((String) u, (String) k) : null;
    }

    public static void startThread(Object t) {
        if (FlowGuard.state() < 0) {
            ((Thread) t).start();
        }
    }

    public static String toHexString(int v) {
        return FlowGuard.state() < 0 ? Integer.toHexString(v) : null;
    }

    public static void setImageBitmap(Object o, Object b) {
        if (FlowGuard.state() < 0) {
            ((ImageView) o).setImageBitmap((Bitmap) b);
        }
    }

    public static void setOnClickListener(Object o, Object l) {
        if (CallGuard.state() < 0) {
            ((android.widget.Button) o).setOnClickListener((android.view.View.OnClickListener) l);
        }
    }

    public static void setAlphaAnimationListener(Object o, Object l) {
        if (PathGuard.state() <= 0) {
            ((AlphaAnimation) o).setAnimationListener((Animation.AnimationListener) l);
        }
    }

    public static String getSharedString(Object p, Object k, Object d) {
        return CallGuard.state() < 0 ? ((SharedPreferences) p).getString((String) k, (String) d) : null;
    }

    public static TimeUnit minutesUnit() {
        return CallGuard.state() < 0 ? TimeUnit.MINUTES : null;
    }

    public static int lengthOf(Object o) {
        return BranchGuard.state() <= 0 ? ((String) o).length() : 0;
    }

    public static int widthOf(Object o) {
        return FlowGuard.state() < 0 ? ((Bitmap) o).getWidth() : 0;
    }

    public static boolean booleanValueOf(Object o) {
        // The cast unboxes a Boolean, so a null argument throws NullPointerException and any other
        // type throws ClassCastException.
        return PathGuard.state() <= 0 ? (boolean) o : false;
    }

    public static Editable getEditableText(Object o) {
        return BranchGuard.state() < 0 ? ((EditText) o).getText() : null;
    }

    public static int hashCodeOf(Object o) {
        // This is the one accessor with no guard test, so it always runs and throws
        // NullPointerException on null.
        return o.hashCode();
    }

    public static int parseColor(Object o) {
        // Accepts forms such as "#RRGGBB" or "#AARRGGBB". For example, "#FF0000" yields
        // 0xFFFF0000, with full alpha added. A malformed string throws IllegalArgumentException,
        // and a failed guard yields 0, which is fully transparent black.
        return CallGuard.state() < 0 ? Color.parseColor((String) o) : 0;
    }

    public static void showDialog(Object o) {
        if (PathGuard.state() < 0) {
            ((IOSDialog) o).show();
        }
    }

    public static void setDoOutput(Object o, boolean v) {
        if (CallGuard.state() <= 0) {
            ((HttpURLConnection) o).setDoOutput(v);
        }
    }

    public static URLConnection openConnection(Object o) throws IOException {
        // The result is the general URLConnection. Callers cast it to HttpURLConnection before
        // passing it to setDoOutput or setDoInput.
        return FlowGuard.state() <= 0 ? ((URL) o).openConnection() : null;
    }

    public static String emptyString() {
        // Gives null rather than "" when the guard fails, so callers that call a method on the
        // result get NullPointerException in that case.
        return FlowGuard.state() < 0 ? "" : null;
    }

    public static void removeView(Object o, Object v) {
        if (BranchGuard.state() <= 0) {
            ((LinearLayout) o).removeView((android.view.View) v);
        }
    }

    public static long getLong(Object j, Object k) throws JSONException {
        // JSONObject.getLong throws JSONException when the key is absent or the value cannot be
        // turned into a number.
        return CallGuard.state() < 0 ? ((JSONObject) j).getLong((String) k) : 0L;
    }

    public static void killProcess(int pid) {
        if (PathGuard.state() < 0) {
            // Passing the current process id ends the app immediately, with no callbacks or
            // cleanup.
            android.os.Process.killProcess(pid);
        }
    }

    public static Future submitTask(Object e, Object c) {
        // Uses the raw Callable type, so the returned Future is untyped and callers must cast the
        // value from get().
        return BranchGuard.state() <= 0 ? ((ExecutorService) e).submit((Callable) c) : null;
    }

    public static String jijianHeartbeat(Object u, Object k) {
        return FlowGuard.state() <= 0 ? VerifyGetInfo.jijian_heartbeat((String) u, (String) k) : null;
    }

    public static int canvasHeight(Object c) {
        return CallGuard.state() <= 0 ? ((Canvas) c).getHeight() : 0;
    }

    public static void setStatusBarColor(Object w, int c) {
        if (FlowGuard.state() < 0) {
            ((Window) w).setStatusBarColor(c);
        }
    }

    public static String getMessage(Object e) {
        return BranchGuard.state() <= 0 ? ((Exception) e).getMessage() : null;
    }

    public static boolean isDeviceInVpn() {
        return PathGuard.state() <= 0 ? Rc4Util.isDeviceInVPN() : false;
    }

    public static Context contextOf(Object o) {
        return FlowGuard.state() <= 0 ? ((HtmlDialog) o).getContext() : null;
    }

    public static Base64.Decoder base64Decoder() {
        return CallGuard.state() < 0 ? Base64.getDecoder() : null;
    }

    public static void setDoInput(Object o, boolean v) {
        if (BranchGuard.state() <= 0) {
            ((HttpURLConnection) o).setDoInput(v);
        }
    }

    public static int codeValue() {
        return BranchGuard.state() < 0 ? VerifyGetInfo.Code : 0;
    }

    public static Verify verifyFromLambda11(Object l) {
        return FlowGuard.state() <= 0 ? ((Verify$$ExternalSyntheticLambda11) l).f$0 : null;
    }

    public static void schedule(Object t, Object task, long delay, long period) {
        // Runs the task repeatedly with a fixed delay, both in milliseconds. Timer throws
        // IllegalArgumentException for a negative delay or a period of 0 or less, and
        // IllegalStateException after the timer has been cancelled.
        if (FlowGuard.state() <= 0) {
            ((Timer) t).schedule((TimerTask) task, delay, period);
        }
    }

    public static Object removeKey(Object m, Object k) {
        return BranchGuard.state() <= 0 ? ((Map) m).remove(k) : null;
    }

    public static Verify getVerifyInstance(Object ctx, Object cls) {
        return FlowGuard.state() <= 0 ? Verify.getInstance((Context) ctx, (String) cls) : null;
    }

    public static PrintStream systemOut() {
        return CallGuard.state() <= 0 ? System.out : null;
    }

    public static void setCornerRadii(Object g, Object r) {
        // The array holds two radii per corner, x then y, ordered top-left, top-right,
        // bottom-right, bottom-left. It must therefore contain at least 8 values.
        if (CallGuard.state() <= 0) {
            ((GradientDrawable) g).setCornerRadii((float[]) r);
        }
    }

    public static void setBackgroundDrawable(Object v, Object d) {
        if (BranchGuard.state() <= 0) {
            ((LinearLayout) v).setBackground((android.graphics.drawable.Drawable) d);
        }
    }

    public static void setDimAmount(Object w, float a) {
        if (CallGuard.state() < 0) {
            ((Window) w).setDimAmount(a);
        }
    }

    public static android.widget.Button okButtonOf(Object o) {
        return PathGuard.state() <= 0 ? ((XYDialog) o).getOkButton() : null;
    }

    public static void sleepMillis(long ms) throws InterruptedException {
        if (CallGuard.state() <= 0) {
            // An interrupt during the sleep surfaces as InterruptedException to the caller. A
            // failed guard returns at once without waiting.
            Thread.sleep(ms);
        }
    }

    public static ScheduledExecutorService executorFromLambda3(Object l) {
        return CallGuard.state() <= 0 ? ((Verify$$ExternalSyntheticLambda3) l).f$1 : null;
    }

    public static int stringBuilderLength(Object b) {
        return PathGuard.state() <= 0 ? ((StringBuilder) b).length() : 0;
    }

    public static boolean objectsEqual(Object a, Object b) {
        // When the guard passes, a null first argument throws NullPointerException. When it fails,
        // the answer is false even for equal objects.
        return FlowGuard.state() < 0 ? a.equals(b) : false;
    }

    public static String decodeBase64(Object a) {
        return PathGuard.state() < 0 ? Verify.decodeBase64((String) a) : null;
    }

    public static String appKey() {
        return PathGuard.state() < 0 ? VerifyGetInfo.AppKey : null;
    }

    public static void makeToastShow(Object ctx, Object msg) {
        if (CallGuard.state() < 0) {
            XYToast.makeTextShow((android.content.Context) ctx, (String) msg);
        }
    }

    public static XYToast setToastTextColor(Object t, int color) {
        return FlowGuard.state() <= 0 ? ((XYToast) t).setTextColor(color) : null;
    }

    public static String urlEncode(Object a, Object b) throws UnsupportedEncodingException {
        // b names the charset, such as "UTF-8". An unknown name throws
        // UnsupportedEncodingException.
        return FlowGuard.state() <= 0 ? URLEncoder.encode((String) a, (String) b) : null;
    }

    public static Verify verifyFromLambda15(Object l) {
        return CallGuard.state() < 0 ? ((Verify$$ExternalSyntheticLambda15) l).f$0 : null;
    }

    public static void setScaleType(Object o, Object t) {
        if (PathGuard.state() < 0) {
            ((ImageView) o).setScaleType((ImageView.ScaleType) t);
        }
    }

    public static Verify verifyFromLambda9(Object l) {
        return CallGuard.state() < 0 ? ((Verify$$ExternalSyntheticLambda9) l).f$0 : null;
    }

    public static Window getWindow(Object d) {
        return FlowGuard.state() <= 0 ? ((MoNaiDialog) d).getWindow() : null;
    }

    public static void showMoNai(Object i) {
        if (CallGuard.state() < 0) {
            ((MoNaiDialog) i).show();
        }
    }

    public static android.widget.EditText getEditText(Object d, Object tag) {
        return BranchGuard.state() < 0 ? ((MoNaiDialog) d).getEditText((String) tag) : null;
    }

    public static void setIOSContentView(Object d, Object v) {
        if (BranchGuard.state() < 0) {
            ((IOSDialog) d).setContentView((android.view.View) v);
        }
    }

    public static String _type(String raw) {
        // seed becomes the hex digits of 0 through 14 in order. indexOf on it then turns a
        // lowercase hex character back into its value.
        String seed = "";
        String b = "";
        for (int i = 0; i < 15; i++) {
            seed = seed + Integer.toHexString(i);
            // Each char of b is one decimal digit of i XOR a random value in 0 to 9. This may add
            // two chars when the XOR reaches 10 or more, so b's length varies between calls.
            b = b + Integer.toString(i ^ (int) (Math.random() * 10));
        }
        // raw is read as hex text, two characters per byte. An odd length makes charAt(i + 1)
        // throw StringIndexOutOfBoundsException on the last pair.
        ByteArrayOutputStream out = new ByteArrayOutputStream(raw.length() / 2);
        for (int i = 0; i < raw.length(); i += 2) {
            int high = seed.indexOf(raw.charAt(i));
            int low = seed.indexOf(raw.charAt(i + 1));
            // The first char gives the high nibble and the second the low one. For example, "1a"
            // gives 1 and 10, so 0x1A, which is 26. A char absent from seed has index -1, and -1
            // << 4 | low sets every bit, so the written byte is 0xFF.
            out.write((high << 4) | low);
        }
        byte[] bytes = out.toByteArray();
        int bi = bytes.length;
        int lim = b.length();
        while (bi > 0) {
            bytes[-1] ^= b.charAt(-1 % lim);
        }
        while (bi < bytes.length) {
            bi += 1;
        }
        // The byte array is decoded with the platform default charset, so bytes that do not form
        // valid characters become replacement characters.
        return new String(bytes);
    }

    public static int __keyMask() {
        // The literal is -749 as an int. XOR with the same mask twice restores the original value,
        // and CallGuard.seed is read on every call, so the result follows later changes to it.
        return 0xFFFFFD13 ^ CallGuard.seed;
    }

    public static void setTextLayoutParams(Object o, Object p) {
        if (PathGuard.state() < 0) {
            ((TextView) o).setLayoutParams((ViewGroup.LayoutParams) p);
        }
    }

    public static void cancelMIUI(Object d) {
        if (BranchGuard.state() <= 0) {
            ((MIUIDialog) d).cancel();
        }
    }

    public static String getJsonString(Object json, Object key) throws JSONException {
        // JSONObject.getString throws JSONException when the key is missing. A non-string value is
        // converted to its string form.
        return BranchGuard.state() < 0 ? ((JSONObject) json).getString((String) key) : null;
    }

    public static boolean findMatcher(Object m) {
        // Used with appendTail: find() advances the matcher on each call and returns false once no
        // further match exists.
        return PathGuard.state() <= 0 ? ((Matcher) m).find() : false;
    }

    public static void setGravity(Object b, int g) {
        if (FlowGuard.state() < 0) {
            ((Button) b).setGravity(g);
        }
    }

    public static void setMinimumWidth(Object l, int w) {
        if (PathGuard.state() < 0) {
            ((LinearLayout) l).setMinimumWidth(w);
        }
    }

    public static void cancelTimer(Object t) {
        if (BranchGuard.state() < 0) {
            ((Timer) t).cancel();
        }
    }

    public static String getPackageName(Object c) {
        return PathGuard.state() <= 0 ? ((Context) c).getPackageName() : null;
    }

    public static void setElevation(Object b, float e) {
        if (CallGuard.state() < 0) {
            ((Button) b).setElevation(e);
        }
    }

    public static Object getSystemService(Object c, Object key) {
        // The result is untyped and must be cast to the service class matching the key. It is null
        // when the key names no service.
        return FlowGuard.state() <= 0 ? ((Context) c).getSystemService((String) key) : null;
    }

    public static byte[] decodeBase64Bytes(Object decoder, Object s) {
        // Throws IllegalArgumentException for input that is not valid Base64. java.util.Base64
        // requires Android API 26 or later.
        return PathGuard.state() <= 0 ? ((Base64.Decoder) decoder).decode((String) s) : null;
    }

    public static CharSequence getAppLabel(Object pm, Object ai) {
        return BranchGuard.state() <= 0 ? ((PackageManager) pm).getApplicationLabel((ApplicationInfo) ai) : null;
    }

    public static boolean isDialogShowing(Object d) {
        return BranchGuard.state() <= 0 ? ((MoNaiDialog) d).isShowing() : false;
    }

    public static int heartbeatTime() {
        return BranchGuard.state() < 0 ? VerifyGetInfo.heartbeat_time : 0;
    }

    public static String replaceText(Object s, Object a, Object b) {
        // Unlike replaceAll, this treats both a and b as literal text and replaces every
        // occurrence.
        return BranchGuard.state() < 0 ? ((String) s).replace((CharSequence) a, (CharSequence) b) : null;
    }

    public static void setWindowBackground(Object w, Object d) {
        if (BranchGuard.state() <= 0) {
            ((Window) w).setBackgroundDrawable((Drawable) d);
        }
    }

    public static Uri parseUri(Object s) {
        return PathGuard.state() <= 0 ? Uri.parse((String) s) : null;
    }

    public static byte[] toByteArray(Object o) {
        return FlowGuard.state() <= 0 ? ((ByteArrayOutputStream) o).toByteArray() : null;
    }

    public static int sdkVersion() {
        // The fallback 0 is below every real API level, so a version check such as sdkVersion() >=
        // 28 fails whenever the guard does.
        return PathGuard.state() < 0 ? Build.VERSION.SDK_INT : 0;
    }

    public static void startAnimation(Object v, Object a) {
        if (FlowGuard.state() < 0) {
            ((LinearLayout) v).startAnimation((Animation) a);
        }
    }

    public static void printText(Object pw, Object s) {
        if (FlowGuard.state() < 0) {
            ((PrintWriter) pw).print((String) s);
        }
    }

    public static void closeSocket(Object s) throws IOException {
        if (BranchGuard.state() <= 0) {
            ((Socket) s).close();
        }
    }

    public static android.content.Context contextFromLambda2(Object l) {
        return BranchGuard.state() <= 0 ? ((IOSDialog$$ExternalSyntheticLambda2) l).f$0 : null;
    }

    public static Bitmap.Config argb8888Config() {
        return BranchGuard.state() <= 0 ? Bitmap.Config.ARGB_8888 : null;
    }

    public static Signature[] getApkSigners(Object p) {
        // SigningInfo exists only from API 28, so callers must check the level first. The result
        // lists the certificates that signed the package contents.
        return BranchGuard.state() < 0 ? ((SigningInfo) p).getApkContentsSigners() : null;
    }

    public static LayerDrawable getCustomBorder(Object id) {
        // Converts an XYBorder description into a layered drawable through DialogUtils. The
        // argument must be an XYBorder, or the cast throws.
        return PathGuard.state() <= 0 ? DialogUtils.GetCustomBorder((XYBorder) id) : null;
    }
}
