/*
 * Receives values from a WebView callback and turns the accepted ones into a script sent back to
 * the FullscreenWebView it was built with. A value arriving through the Object overload is passed
 * by dispatchValue to the String overload. That overload drops null and one decoded text. Any
 * other value is wrapped in decoded prefix and suffix text, two decoded markers are swapped for a
 * replacement text, and the result is sent to the view. Every decoded text is read from one shared
 * short table at fixed offsets.
 */
package app.ui;

import android.webkit.ValueCallback;

import com.evtatec.verify.SafeApiWrappers;
import com.evtatec.verify.SystemHelper;

import app.text.StringDecoder;
import app.text.ViewHelper2;

import app.misc.SafeCalls;
import app.misc.ShimHelper;
import app.misc.WebCompat;

import app.compat.bridge.GuardedCalls;

/**
 * Callback created by FullscreenWebView; builds a script from each received value and hands it back to the view.
 */
class TokenCallback implements ValueCallback {

    /**
     * The view the finished script goes to, fixed at construction.
     */
    final FullscreenWebView webView;

    /**
     * Decoding calls read this table from offsets 0, 4, 9, 14 and 20.
     */
    private static final short[] shortTable = {1361, 1354, 1363, 1363, 1898, 1893, 1888, 1816, 1893, 431, 466, 426, 416, 431, 2074, 2069, 2064, 2152, 2069, 2069, 1574, 1574, 1627, 1571, 1577, 1574};

    /**
     * Because v is typed String here, the call resolves to the String overload of onReceiveValue.
     * Nothing happens when the call state is zero or less.
     */
    public static void dispatchValue(Object  callback, Object  v){
        int zoneCode = SafeCalls.callState();
        if (zoneCode > 0)
        {
            TokenCallback tcb = (TokenCallback)callback;
            String verificationToken = (String)v;
            tcb.onReceiveValue(verificationToken);
        }
    }

    /**
     * Returns the stored view only for a positive call state, else null.
     */
    public static FullscreenWebView getWebView(Object parent){
        int lineCode = SafeCalls.callState();
        if (lineCode > 0)
        {
            return (FullscreenWebView)((TokenCallback)parent).webView;
        }
        return null;
    }

    public static short[] getShortTable(){
        int batchId = SystemHelper.systemState();
        if (batchId > 0)
        {
            return (short[])shortTable;
        }
        return null;
    }

    TokenCallback(FullscreenWebView v){
        // The constructor only stores the view; the rest just prints a decoded value.
        super();
        this.webView = v;
        int serialCode = AndroidBridge.bridgeState();
        if (serialCode >= 0)
        {
            Integer value = Integer.decode(StringDecoder.decodeText("jAdKwIjaB3Gjy"));
            System.out.println(value);
        }
    }

    @Override
    public void onReceiveValue(Object value){
        // A non-null value that is not a String throws ClassCastException here, before any guard
        // check.
        TokenCallback.dispatchValue(this, (String)value);
        int shiftCode = SafeCalls.callState();
        if (shiftCode <= 0)
        {
            Float f = Float.valueOf(WebCompat.decodeWebText("UDJXpyP"));
            System.out.println(f);
        }
    }

    public void onReceiveValue(String v){
        if (v == null)
        {
            return;
        }
        // A value equal to the text decoded from offset 0 is dropped; only other values produce a
        // script.
        if (!LocalCalls.matchesText((String)v, ShimHelper.decodeShimText(TokenCallback.getShortTable(), 0, SystemHelper.systemKey ^ 0xffffffa9, 1343)))
        {
            StringBuilder builder = new StringBuilder();
            // The result is built in the order prefix, value, suffix, with the prefix and suffix
            // decoded from offsets 4 and 9.
            ShimHelper.appendText(builder, LocalCalls.decodeLocalText(TokenCallback.getShortTable(), 4, SafeApiWrappers.wrapperKey ^ 0xfffffca1, 1863));
            ShimHelper.appendText(builder, v);
            ShimHelper.appendText(builder, LocalCalls.decodeLocalText(TokenCallback.getShortTable(), 9, GuardedCalls.guardKey ^ 0x33a, 397));
            String wrapped = SystemHelper.builderToString(builder);
            String placeholder = SystemHelper.decodeSystemText(TokenCallback.getShortTable(), 14, ShimHelper.shimKey ^ 0x362, 2103);
            String replacement = LocalCalls.replacementText();
            // The markers decoded from offsets 14 and 20 are both replaced by the same replacement
            // text, one after the other.
            String jsCallTemplate = ViewHelper2.replaceText(ViewHelper2.replaceText(wrapped, placeholder, replacement), ViewHelper2.decodeViewText(TokenCallback.getShortTable(), 20, AndroidBridge.bridgeKey ^ 0x35, 1540), replacement);
            // getWebView returns null when the call state is not positive, and the script call
            // receives that value as is.
            GuardedCalls.sendScript(TokenCallback.getWebView(this), (String)jsCallTemplate);
            int scopeCode = SafeCalls.callState();
            if (scopeCode <= 0)
            {
                Long l = Long.decode(GuardedCalls.decodeGuardText("dt"));
                System.out.println(l);
            }
            return;
        }
    }
}
