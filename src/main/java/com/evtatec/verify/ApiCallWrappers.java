package com.evtatec.verify;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.evtatec.verify.Dialog.DialogUtils;
import com.evtatec.verify.Dialog.HtmlDialog;
import com.evtatec.verify.Dialog.IOSDialog;
import com.evtatec.verify.Dialog.IOSDialog$$ExternalSyntheticLambda2;
import com.evtatec.verify.Dialog.MIUIDialog;
import com.evtatec.verify.Dialog.MIUIDialog$$ExternalSyntheticLambda1;
import com.evtatec.verify.Dialog.MoNaiDialog;
import com.evtatec.verify.Dialog.MoNaiDialog$$ExternalSyntheticLambda2;
import com.evtatec.verify.Dialog.MoNaiDialog$$ExternalSyntheticLambda3;
import com.evtatec.verify.Dialog.MoNaiDialog$$ExternalSyntheticLambda4;
import com.evtatec.verify.Dialog.XYDialog;
import com.evtatec.verify.Dialog.XYToast;
import com.evtatec.verify.Dialog.XYToast$$ExternalSyntheticLambda0;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each method casts its Object arguments to the expected type and forwards a single call, but only
 * when a guard value passes. Otherwise it skips the call and returns null, false or 0. Those
 * defaults are also legitimate results, so callers cannot tell a skipped call from a real one.
 * When the gate passes, an argument of the wrong type throws ClassCastException and a null target
 * throws NullPointerException.
 */
public class ApiCallWrappers {
    public static int seed = 657;

    // Opaque predicate value that gates the wrapped calls.
    public static int gateValue() {
        // 0x160 is 352 with the sign bit clear, so the result is negative exactly when
        // GuardTable.guardSeed is negative, and zero only when guardSeed equals 352. With
        // guardSeed at 352, wrappers that test "<= 0" run their call while those that test "< 0"
        // skip it.
        return 0x160 ^ GuardTable.guardSeed;
    }

    public static Verify unwrapVerify(Object target) {
        if (gateValue() <= 0) return ((Verify$$ExternalSyntheticLambda3) target).f$0;
        return null;
    }

    /**
     * An IOException from the reader propagates only when the gate passes. A skipped call returns
     * null, the same value BufferedReader returns at end of stream, so a loop that stops on null
     * ends in either case.
     */
    public static String readLine(Object reader) throws java.io.IOException {
        if (GuardStore.guardValue() <= 0) return ((java.io.BufferedReader) reader).readLine();
        return null;
    }

    public static void startActivity(Object context, Object intent) {
        if (GuardStore.guardValue() < 0) ((android.app.Activity) context).startActivity((android.content.Intent) intent);
    }

    public static Base64.Decoder base64Decoder() {
        if (GuardStore.guardValue() < 0) return Base64.getDecoder();
        return null;
    }

    /**
     * This is the only wrapper with no gate. It always calls hashCode, so a null target throws
     * NullPointerException.
     */
    public static int hashOf(Object target) {
        return target.hashCode();
    }

    public static android.content.pm.SigningInfo signingInfo(Object info) {
        if (gateValue() < 0) return ((android.content.pm.PackageInfo) info).signingInfo;
        return null;
    }

    public static Set entrySet(Object target) {
        if (GuardTable.tableGuard() <= 0) return ((java.util.Map) target).entrySet();
        return null;
    }

    public static String base64Encode(Object bytes, int flags) {
        if (gateValue() <= 0) return android.util.Base64.encodeToString((byte[]) bytes, flags);
        return null;
    }

    /**
     * index must lie in 0 to size - 1, or the list throws IndexOutOfBoundsException.
     */
    public static Object listGet(Object list, int index) {
        if (GuardStore.guardValue() < 0) return ((java.util.List) list).get(index);
        return null;
    }

    public static String exceptionMessage(Object exception) {
        if (GuardTable.tableGuard() <= 0) return ((android.content.pm.PackageManager.NameNotFoundException) exception).getMessage();
        return null;
    }

    public static void dismiss(Object dialog) {
        if (gateValue() <= 0) ((XYDialog) dialog).dismiss();
    }

    public static void println(Object out, Object value) {
        if (GuardCounter.counterGuard() <= 0) ((java.io.PrintStream) out).println((String) value);
    }

    public static void setEditText(Object view, Object charSequence) {
        if (GuardTable.tableGuard() < 0) ((android.widget.EditText) view).setText((CharSequence) charSequence);
    }

    public static void setGravityText(Object textView, int gravity) {
        if (GuardCounter.counterGuard() <= 0) ((android.widget.TextView) textView).setGravity(gravity);
    }

    /**
     * An unknown charset name throws UnsupportedEncodingException only when the gate passes.
     */
    public static byte[] getBytes(Object text, Object charset) throws java.io.UnsupportedEncodingException {
        if (GuardStore.guardValue() < 0) return ((String) text).getBytes((String) charset);
        return null;
    }

    public static boolean booleanF4(Object target) {
        if (GuardStore.guardValue() <= 0) return ((Verify$$ExternalSyntheticLambda17) target).f$4;
        return false;
    }

    public static int stringHash(Object target) {
        if (gateValue() < 0) return ((String) target).hashCode();
        return 0;
    }

    public static android.content.pm.ApplicationInfo appInfo(Object pm, Object packageName, int flags) throws android.content.pm.PackageManager.NameNotFoundException {
        // An unknown package name throws NameNotFoundException only when the gate passes.
        if (gateValue() < 0) return ((android.content.pm.PackageManager) pm).getApplicationInfo((String) packageName, flags);
        return null;
    }

    public static String settingsSecureString(Object resolver, Object key) {
        if (GuardCounter.counterGuard() <= 0) return android.provider.Settings.Secure.getString((android.content.ContentResolver) resolver, (String) key);
        return null;
    }

    public static Runnable runnableF1(Object target) {
        if (GuardStore.guardValue() <= 0) return ((Verify$$ExternalSyntheticLambda11) target).f$1;
        return null;
    }

    public static String runtimeMessage(Object exception) {
        if (GuardCounter.counterGuard() < 0) return ((RuntimeException) exception).getMessage();
        return null;
    }

    public static String format(Object formatter, Object date) {
        if (GuardTable.tableGuard() < 0) return ((java.text.SimpleDateFormat) formatter).format((java.util.Date) date);
        return null;
    }

    /**
     * Already scheduled tasks still run under the default executor policy, but new schedule calls
     * are rejected.
     */
    public static void shutdown(Object executor) {
        if (gateValue() <= 0) ((java.util.concurrent.ScheduledExecutorService) executor).shutdown();
    }

    public static void setBackground(Object view, Object drawable) {
        if (GuardCounter.counterGuard() < 0) ((android.widget.EditText) view).setBackground((android.graphics.drawable.Drawable) drawable);
    }

    public static void setToastGravity(Object toast, int gravity, int xOffset, int yOffset) {
        if (GuardStore.guardValue() < 0) ((XYToast) toast).setGravity(gravity, xOffset, yOffset);
    }

    public static String style() {
        if (GuardTable.tableGuard() <= 0) return VerifyGetInfo.Style;
        return null;
    }

    public static String matcherGroup(Object target, int group) {
        if (GuardStore.guardValue() <= 0) return ((java.util.regex.Matcher) target).group(group);
        return null;
    }

    public static void setHtmlCancelable(Object target, boolean cancelable) {
        if (GuardStore.guardValue() <= 0) ((HtmlDialog) target).setCancelable(cancelable);
    }

    public static boolean msgFlag() {
        if (GuardCounter.counterGuard() <= 0) return Rc4Util.msg;
        return false;
    }

    public static int drawableHeight(Object target) {
        if (GuardStore.guardValue() <= 0) return ((android.graphics.drawable.Drawable) target).getIntrinsicHeight();
        return 0;
    }

    public static void setJsEnabled(Object webSettings, boolean enabled) {
        if (gateValue() < 0) ((android.webkit.WebSettings) webSettings).setJavaScriptEnabled(enabled);
    }

    public static void setHtmlContentView(Object dialog, Object view) {
        if (GuardCounter.counterGuard() < 0) ((HtmlDialog) dialog).setContentView((android.view.View) view);
    }

    public static String netCheckStr() {
        if (GuardCounter.counterGuard() <= 0) return VerifyGetInfo.网络检测;
        return null;
    }

    public static String xyF1(Object target) {
        if (GuardCounter.counterGuard() < 0) return ((Verify$$ExternalSyntheticLambda18) target).f$1;
        return null;
    }

    public static String appSignature(Object verify) {
        if (GuardTable.tableGuard() < 0) return ((Verify) verify).getAppSignature();
        return null;
    }

    /**
     * A skipped call returns 0, which is the same result as parsing "0". Text that is not a
     * decimal long throws NumberFormatException only when the gate passes.
     */
    public static long parseLong(Object text) {
        if (GuardStore.guardValue() <= 0) return Long.parseLong((String) text);
        return 0L;
    }

    /**
     * value is typed Object, so List.remove(Object) is chosen rather than remove(int). A boxed
     * Integer is removed by equality, not used as an index.
     */
    public static boolean listRemove(Object list, Object value) {
        if (GuardStore.guardValue() <= 0) return ((java.util.List) list).remove(value);
        return false;
    }

    public static void setButtonText(Object view, Object charSequence) {
        if (gateValue() <= 0) ((android.widget.Button) view).setText((CharSequence) charSequence);
    }

    public static void setEditGravity(Object view, int gravity) {
        if (GuardTable.tableGuard() < 0) ((android.widget.EditText) view).setGravity(gravity);
    }

    /**
     * A skipped call returns false, the same value Handler.post gives when the looper is quitting,
     * and the runnable then never runs.
     */
    public static boolean postHandler(Object handler, Object runnable) {
        if (GuardTable.tableGuard() <= 0) return ((android.os.Handler) handler).post((Runnable) runnable);
        return false;
    }

    public static void setMinHeight(Object widget, int minHeightPx) {
        if (GuardCounter.counterGuard() < 0) ((android.widget.LinearLayout) widget).setMinimumHeight(minHeightPx);
    }

    public static XYDialog xyDialogF2(Object holder) {
        if (GuardTable.tableGuard() <= 0) return ((Verify$$ExternalSyntheticLambda10) holder).f$2;
        return null;
    }

    public static SharedPreferences sharedPreferences(Object activity, Object name, int mode) {
        // The same name always returns the same preferences instance within the process, so all
        // callers share its contents.
        if (gateValue() <= 0) return ((android.app.Activity) activity).getSharedPreferences((String) name, mode);
        return null;
    }

    public static String toStr(Object object) {
        // A null argument throws NullPointerException rather than returning "null".
        if (GuardTable.tableGuard() <= 0) return ((CharSequence) object).toString();
        return null;
    }

    public static MIUIDialog miuiDialogF0(Object holder) {
        if (gateValue() < 0) return ((MIUIDialog$$ExternalSyntheticLambda1) holder).f$0;
        return null;
    }

    public static Verify verifyF0(Object holder) {
        if (GuardStore.guardValue() <= 0) return ((Verify$$ExternalSyntheticLambda13) holder).f$0;
        return null;
    }

    public static void setColor(Object drawable, int colorInt) {
        if (gateValue() < 0) ((android.graphics.drawable.GradientDrawable) drawable).setColor(colorInt);
    }

    public static void addCircle(Object path, float x, float y, float radius, Object direction) {
        if (GuardCounter.counterGuard() <= 0) ((android.graphics.Path) path).addCircle(x, y, radius, (android.graphics.Path.Direction) direction);
    }

    public static Context contextF0(Object holder) {
        if (GuardTable.tableGuard() <= 0) return ((XYToast$$ExternalSyntheticLambda0) holder).f$0;
        return null;
    }

    /**
     * width and height accept pixel sizes or the LayoutParams constants MATCH_PARENT and
     * WRAP_CONTENT.
     */
    public static void setLayout(Object window, int width, int height) {
        if (GuardStore.guardValue() <= 0) ((android.view.Window) window).setLayout(width, height);
    }

    public static String jijianUpdate(Object body, Object key) {
        if (GuardStore.guardValue() <= 0) return VerifyGetInfo.jijian_Update((String) body, (String) key);
        return null;
    }

    public static String dialogF2(Object holder) {
        if (GuardCounter.counterGuard() < 0) return ((MoNaiDialog$$ExternalSyntheticLambda4) holder).f$2;
        return null;
    }

    /**
     * A timeout of 0 waits indefinitely, and a negative timeout throws IllegalArgumentException.
     */
    public static void connect(Object socket, Object address, int timeoutMs) throws java.io.IOException {
        if (gateValue() < 0) ((java.net.Socket) socket).connect((java.net.SocketAddress) address, timeoutMs);
    }

    public static void printNoSuchAlgorithm(Object exception) {
        if (GuardStore.guardValue() < 0) ((java.security.NoSuchAlgorithmException) exception).printStackTrace();
    }

    public static void setPadding(Object view, int left, int top, int right, int bottom) {
        if (GuardCounter.counterGuard() < 0) ((android.widget.LinearLayout) view).setPadding(left, top, right, bottom);
    }

    /**
     * index must be below the clip's item count, or getItemAt throws.
     */
    public static ClipData.Item clipItem(Object clipData, int index) {
        if (GuardStore.guardValue() < 0) return ((android.content.ClipData) clipData).getItemAt(index);
        return null;
    }

    /**
     * A null return can mean there was no previous mapping, the key mapped to null, or the call
     * was skipped.
     */
    public static Object mapPut(Object map, Object key, Object value) {
        if (GuardCounter.counterGuard() < 0) return ((java.util.Map) map).put(key, value);
        return null;
    }

    public static InputStream openInputStream(Object connection) throws java.io.IOException {
        if (GuardTable.tableGuard() <= 0) return ((java.net.HttpURLConnection) connection).getInputStream();
        return null;
    }

    /**
     * Passing the same throwable as both arguments throws IllegalArgumentException, and a null
     * other throws NullPointerException.
     */
    public static void addSuppressed(Object primary, Object other) {
        if (gateValue() <= 0) ((Throwable) primary).addSuppressed((Throwable) other);
    }

    public static void setTextView(Object view, Object charSequence) {
        if (GuardTable.tableGuard() <= 0) ((android.widget.TextView) view).setText((CharSequence) charSequence);
    }

    public static String captureCheckStr() {
        if (gateValue() <= 0) return VerifyGetInfo.抓包检测;
        return null;
    }

    public static TimeUnit secondsUnit() {
        if (GuardStore.guardValue() <= 0) return java.util.concurrent.TimeUnit.SECONDS;
        return null;
    }

    public static void setCancelable(Object dialog, boolean cancelable) {
        if (gateValue() < 0) ((XYDialog) dialog).setCancelable(cancelable);
    }

    public static String bytesToHex(Object bytes) {
        if (GuardStore.guardValue() < 0) return Rc4Util.bytesToHex((byte[]) bytes);
        return null;
    }

    /**
     * Builds a string of exactly filterBase characters, each being filterMask XOR data[filterIndex
     * + i]. For example, data {0x21, 0x22} with filterIndex 0, filterBase 2 and filterMask 0x40
     * gives chars 0x61 and 0x62, which is "ab". A filterBase of 0 yields "". A negative one throws
     * NegativeArraySizeException. filterIndex + filterBase beyond data.length throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String decodeChars(short[] data, int filterIndex, int filterBase, int filterMask) {
        char[] chars = new char[filterBase];
        for (int filterScanPos = 0; filterScanPos < filterBase; filterScanPos++) {
            chars[filterScanPos] = (char) (filterMask ^ data[filterIndex + filterScanPos]);
        }
        return new String(chars);
    }

    public static void yzCheck(Object context) {
        if (GuardCounter.counterGuard() <= 0) Verify.yz_52tyun_com((android.content.Context) context);
    }

    public static XYToast setMessage(Object toast, Object message) {
        if (GuardCounter.counterGuard() < 0) return ((XYToast) toast).setMessage((String) message);
        return null;
    }

    public static XYDialog setMessageXY(Object dialog, Object text) {
        if (GuardStore.guardValue() < 0) return ((XYDialog) dialog).setMessage((String) text);
        return null;
    }

    public static void setIosCancelable(Object dialog, boolean cancelable) {
        if (GuardTable.tableGuard() < 0) ((IOSDialog) dialog).setCancelable(cancelable);
    }

    public static String iosF1(Object holder) {
        if (gateValue() <= 0) return ((IOSDialog$$ExternalSyntheticLambda2) holder).f$1;
        return null;
    }

    public static void closeWriter(Object writer) {
        if (GuardStore.guardValue() <= 0) ((java.io.PrintWriter) writer).close();
    }

    public static void setButtonTextSize(Object button, float size) {
        if (GuardTable.tableGuard() <= 0) ((android.widget.Button) button).setTextSize(size);
    }

    public static String encryRC4(Object key, Object value, Object charset) throws UnsupportedEncodingException {
        if (GuardCounter.counterGuard() < 0) return Rc4Util.encryRC4String((String) key, (String) value, (String) charset);
        return null;
    }

    public static void setHint(Object view, Object charSequence) {
        if (GuardCounter.counterGuard() <= 0) ((android.widget.EditText) view).setHint((CharSequence) charSequence);
    }

    /**
     * beginIndex equal to the length gives "", and a larger or negative value throws
     * StringIndexOutOfBoundsException.
     */
    public static String substring(Object value, int beginIndex) {
        if (gateValue() < 0) return ((String) value).substring(beginIndex);
        return null;
    }

    public static void setDuration(Object animation, long durationMillis) {
        if (gateValue() < 0) ((android.view.animation.AlphaAnimation) animation).setDuration(durationMillis);
    }

    public static String iosF2(Object holder) {
        if (gateValue() <= 0) return ((IOSDialog$$ExternalSyntheticLambda2) holder).f$2;
        return null;
    }

    public static android.view.Display defaultDisplay(Object wm) {
        if (GuardStore.guardValue() < 0) return ((android.view.WindowManager) wm).getDefaultDisplay();
        return null;
    }

    public static void cancelIos(Object dialog) {
        if (GuardTable.tableGuard() < 0) ((IOSDialog) dialog).cancel();
    }

    public static CharSequence textGetText(Object textView) {
        if (gateValue() < 0) return ((android.widget.TextView) textView).getText();
        return null;
    }

    public static void handleLogin(Object verify, Object dialog, Object url) {
        if (gateValue() < 0) ((Verify) verify).handleLogin((XYDialog) dialog, (String) url);
    }

    public static byte[] signatureBytes(Object signature) {
        if (gateValue() < 0) return ((android.content.pm.Signature) signature).toByteArray();
        return null;
    }

    /**
     * Casts to ArrayList rather than List, so any other List implementation fails with
     * ClassCastException.
     */
    public static int listSize(Object list) {
        if (GuardStore.guardValue() < 0) return ((java.util.ArrayList) list).size();
        return 0;
    }

    /**
     * Throws JSONException when the key is absent or its value is not a JSON object.
     */
    public static JSONObject getJsonObject(Object jsonObject, Object key) throws JSONException {
        if (GuardCounter.counterGuard() <= 0) return ((org.json.JSONObject) jsonObject).getJSONObject((String) key);
        return null;
    }

    public static String networkName(Object networkInterface) {
        if (GuardTable.tableGuard() < 0) return ((java.net.NetworkInterface) networkInterface).getName();
        return null;
    }

    public static int drawableWidth(Object target) {
        if (GuardCounter.counterGuard() < 0) return ((android.graphics.drawable.Drawable) target).getIntrinsicWidth();
        return 0;
    }

    public static Map getData(Object dialog, Object method, Object tag, Object payload) {
        if (GuardCounter.counterGuard() <= 0) return DialogUtils.GetData((String) dialog, (String) method, (String) tag, (Map) payload);
        return null;
    }

    public static Bitmap circularBitmap(Object bitmap, float size) {
        if (gateValue() < 0) return MoNaiDialog.getCircularBitmapScaled((android.graphics.Bitmap) bitmap, size);
        return null;
    }

    public static MoNaiDialog dialogF0b(Object holder) {
        if (GuardCounter.counterGuard() <= 0) return ((MoNaiDialog$$ExternalSyntheticLambda3) holder).f$0;
        return null;
    }

    public static void setAttributes(Object window, Object params) {
        if (gateValue() < 0) ((android.view.Window) window).setAttributes((android.view.WindowManager.LayoutParams) params);
    }

    /**
     * A skipped call returns false, which callers read as "not destroyed".
     */
    public static boolean isDestroyed(Object activity) {
        if (GuardStore.guardValue() <= 0) return ((android.app.Activity) activity).isDestroyed();
        return false;
    }

    public static boolean listAdd(Object list, Object value) {
        if (GuardCounter.counterGuard() < 0) return ((java.util.List) list).add(value);
        return false;
    }

    public static void printNumberFormat(Object exception) {
        if (GuardTable.tableGuard() <= 0) ((NumberFormatException) exception).printStackTrace();
    }

    public static String netProtocol() {
        if (gateValue() < 0) return VerifyGetInfo.网络协议;
        return null;
    }

    /**
     * Drains the enumeration into a new ArrayList in enumeration order, so the enumeration is
     * exhausted afterwards.
     */
    public static ArrayList enumerationList(Object enumeration) {
        if (GuardStore.guardValue() <= 0) return Collections.list((java.util.Enumeration) enumeration);
        return null;
    }

    public static Activity currentActivity() {
        if (gateValue() < 0) return ActivityManager.currentlyActivity;
        return null;
    }

    /**
     * A skipped call returns null, so callers that cancel the returned future must allow for null.
     * After shutdown on the same executor, schedule throws RejectedExecutionException.
     */
    public static ScheduledFuture schedule(Object executor, Object command, long delay, Object unit) {
        if (GuardCounter.counterGuard() < 0) return ((java.util.concurrent.ScheduledExecutorService) executor).schedule((Runnable) command, delay, (java.util.concurrent.TimeUnit) unit);
        return null;
    }

    public static String ontimeString() {
        if (gateValue() < 0) return VerifyGetInfo.ontime;
        return null;
    }

    public static MIUIDialog setOkButton(Object builder, Object text) {
        if (gateValue() <= 0) return ((MIUIDialog) builder).setOkButton_2((String) text);
        return null;
    }

    public static Window getWindow(Object dialog) {
        if (GuardCounter.counterGuard() < 0) return ((IOSDialog) dialog).getWindow();
        return null;
    }

    /**
     * x + width and y + height must fit inside the source bitmap, otherwise createBitmap throws
     * IllegalArgumentException.
     */
    public static Bitmap createBitmap(Object source, int x, int y, int width, int height, Object matrix, boolean filter) {
        if (GuardCounter.counterGuard() < 0) return android.graphics.Bitmap.createBitmap((android.graphics.Bitmap) source, x, y, width, height, (android.graphics.Matrix) matrix, filter);
        return null;
    }

    public static void printStackTrace(Object throwable) {
        if (gateValue() <= 0) ((Exception) throwable).printStackTrace();
    }

    public static String decodeHex(String hex) {
        int index = 0;
        String hexDigits = "";
        String noise = "";
        for (int digit = 0; digit < 15; digit++) {
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(digit)).toString();
            noise = new StringBuffer().append(noise).append((int) (Math.random() * 10) ^ digit).toString();
        }
        // Reads two characters per output byte, so an odd-length input throws
        // StringIndexOutOfBoundsException on its last character.
        ByteArrayOutputStream stream = new ByteArrayOutputStream(hex.length() / 2);
        for (int pos = 0; pos < hex.length(); pos += 2) {
            stream.write(hexDigits.indexOf(hex.charAt(pos)) << 4 | hexDigits.indexOf(hex.charAt(pos + 1)));
        }
        byte[] bytes = stream.toByteArray();
        String marker = "a";
        // This loop never terminates.
        while (marker.length() > 0) {
            marker = "";
            if ("".length() == 0) {
                marker = "a";
            }
        }
        int markerLength = marker.length();
        int noiseLength = noise.length();
        for (int pos = 0; pos < markerLength; pos++) {
            bytes[pos] ^= noise.charAt(pos % noiseLength);
        }
        for (; index < bytes.length; index = "".length() + 1) {}
        return new String(bytes);
    }

    public static String cookieString(Object cookie) {
        if (GuardStore.guardValue() <= 0) return ((HttpCookie) cookie).toString();
        return null;
    }

    /**
     * This is the main thread's looper. Handlers built on it run their work on the UI thread.
     */
    public static Looper mainLooper() {
        if (gateValue() < 0) return Looper.getMainLooper();
        return null;
    }

    /**
     * A skipped call returns false, so empty or null text is then treated as non-empty.
     */
    public static boolean isEmptyText(Object text) {
        if (gateValue() < 0) return TextUtils.isEmpty((CharSequence) text);
        return false;
    }

    /**
     * Throws JSONException when the key is absent or its value cannot be read as an int.
     */
    public static int getJsonInt(Object jsonObject, Object key) throws JSONException {
        if (GuardStore.guardValue() <= 0) return ((JSONObject) jsonObject).getInt((String) key);
        return 0;
    }

    public static boolean isLandscape(Object context) {
        if (GuardTable.tableGuard() < 0) return Verify.isLandscapeByWindowManager((Context) context);
        return false;
    }

    public static void setSystemUiVisibility(Object view, int visibility) {
        if (GuardTable.tableGuard() < 0) ((View) view).setSystemUiVisibility(visibility);
    }

    /**
     * 0 means no connect timeout, and a negative value throws IllegalArgumentException.
     */
    public static void setConnectTimeout(Object connection, int timeoutMs) {
        if (GuardCounter.counterGuard() < 0) ((HttpURLConnection) connection).setConnectTimeout(timeoutMs);
    }

    public static Activity activityF1(Object holder) {
        if (GuardTable.tableGuard() <= 0) return ((Verify$$ExternalSyntheticLambda5) holder).f$1;
        return null;
    }

    /**
     * Returns the same builder for chaining. A skipped call returns null, so chaining on the
     * result then throws NullPointerException.
     */
    public static StringBuilder appendInt(Object builder, int value) {
        if (GuardTable.tableGuard() <= 0) return ((StringBuilder) builder).append(value);
        return null;
    }

    public static MoNaiDialog dialogF0(Object holder) {
        if (gateValue() <= 0) return ((MoNaiDialog$$ExternalSyntheticLambda2) holder).f$0;
        return null;
    }

    public static void openUrl(Object verify, Object url) {
        if (GuardStore.guardValue() < 0) ((Verify) verify).openUrl((String) url);
    }

    public static String jijianDeBody(Object body, Object key) {
        if (GuardStore.guardValue() < 0) return VerifyGetInfo.jijian_DeBody((String) body, (String) key);
        return null;
    }

    public static ScheduledExecutorService executorF0(Object holder) {
        if (GuardStore.guardValue() <= 0) return ((Verify$$ExternalSyntheticLambda8) holder).f$0;
        return null;
    }

    public static Button addButton(Object dialog, Object text) {
        if (gateValue() < 0) return ((MoNaiDialog) dialog).addButton((String) text);
        return null;
    }

    public static void registerLifecycleCallbacks(Object application, Object callbacks) {
        if (GuardCounter.counterGuard() <= 0) ((Application) application).registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) callbacks);
    }

    public static WindowManager.LayoutParams getAttributes(Object window) {
        if (gateValue() < 0) return ((Window) window).getAttributes();
        return null;
    }

    public static Verify verifyF0b(Object holder) {
        if (gateValue() < 0) return ((Verify$$ExternalSyntheticLambda4) holder).f$0;
        return null;
    }

    /**
     * The crop rectangle must lie inside the source bitmap, or createBitmap throws
     * IllegalArgumentException.
     */
    public static Bitmap cropBitmap(Object source, int x, int y, int width, int height) {
        if (GuardTable.tableGuard() < 0) return Bitmap.createBitmap((Bitmap) source, x, y, width, height);
        return null;
    }

    public static void addView(Object layout, Object child) {
        if (GuardStore.guardValue() <= 0) ((LinearLayout) layout).addView((View) child);
    }

    public static String toastF1(Object holder) {
        if (GuardTable.tableGuard() < 0) return ((XYToast$$ExternalSyntheticLambda0) holder).f$1;
        return null;
    }

    /**
     * Unlike isEmptyText, a null argument here throws NullPointerException when the gate passes.
     */
    public static boolean isEmptyString(Object text) {
        if (GuardTable.tableGuard() < 0) return ((String) text).isEmpty();
        return false;
    }

    public static String versionString() {
        if (GuardTable.tableGuard() <= 0) return VerifyGetInfo.版本号;
        return null;
    }

    /**
     * apply writes in the background and reports no result. Unlike commit, a failed write is not
     * visible to the caller.
     */
    public static void applyEditor(Object editor) {
        if (GuardCounter.counterGuard() <= 0) ((SharedPreferences.Editor) editor).apply();
    }
}
