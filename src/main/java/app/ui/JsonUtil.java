/*
 * Wraps org.json lookups in static helpers. parseJson turns any parse failure into a
 * RuntimeException whose message is decoded from TABLE. The opt* helpers log errors and return
 * null or the caller's default, while getValue and getBoolean let exceptions through. Decoded
 * messages rely on getShortTable, which returns the table only while SafeCalls.check is positive.
 */
package app.ui;

import com.evtatec.verify.SafeApiWrappers;
import com.evtatec.verify.SystemHelper;

import org.json.JSONException;
import org.json.JSONObject;

import app.misc.SafeCalls;
import app.misc.ShimHelper;
import app.misc.WebCompat;

/**
 * JSON 解析工具类
 */
public class JsonUtil {

    private static final short[] TABLE = new short[] {
        2052, 2077, 2049, 2048, 27966, 27424, 28105, 28514,
        -25257, -31839, 3287, 3278, 3282, 3283, 27117, 28659,
        26906, 27569, -26236, -30862
    };

    /**
     * Decoded at class load from offset 0, so TABLE must stay declared above it.
     */
    private static final String JSON_INIT_ERROR = ShimHelper.decodeString(JsonUtil.getShortTable(),
            0, SystemHelper.constantKey ^ 0xffffffa7, 2126);

    public JsonUtil() {
        // When the flag is zero or above, a decoded string is turned into a Long and printed.
        if(ApiBridge.readFlag() >= 0){
            Long value = Long.valueOf(SafeCalls.decodeString("cRRKqSSIWNcFxuCDnM"));
            System.out.println(value);
        }
    }

    /**
     * 解析指定对象
     */
    public static JSONObject parseJson(String obj) {
        try {
            return new JSONObject(obj);
        } catch (Exception e) {
            // The new exception carries only the decoded message from offset 10; the parser's
            // exception is not attached as its cause.
            throw new RuntimeException(ShimHelper.decodeString(JsonUtil.getShortTable(), 10,
                    WebCompat.constantKey ^ 0xfffffe78, 3229));
        }
    }

    public static Object getValue(JSONObject obj, String key) {
        // Unlike the opt helpers, failures here are not caught, so a missing key reaches the
        // caller as whatever CallWrappers.readValue throws.
        return CallWrappers.readValue(obj, key);
    }

    public static JSONObject optJsonObject(JSONObject obj, String key) {
        JSONObject jsonObject = null;
        try {
            jsonObject = CallWrappers.getJsonObject(obj, key);
        } catch (Exception e) {
            // Any exception is logged and null is returned, so a missing key and a non-object
            // value look the same to callers.
            ApiBridge.logError(e);
        }
        return jsonObject;
    }

    public static Object optValue(JSONObject obj, String key) {
        Object result = null;
        try {
            result = ShimHelper.getValue(obj, key);
        } catch (JSONException e) {
            SafeApiWrappers.logError(e);
        }
        return result;
    }

    public static String optString(JSONObject obj, String key) {
        String result = null;
        try {
            result = CallWrappers.getString(obj, key);
        } catch (Exception e) {
            ApiBridge.logError(e);
        }
        return result;
    }

    public static int optInt(JSONObject obj, String key, int defaultValue) {
        int result = defaultValue;
        try {
            result = SafeCalls.getInt(obj, key);
        } catch (Exception e) {
            // On failure the caller's defaultValue is kept unchanged.
            ApiBridge.logError(e);
        }
        return result;
    }

    public static long optLong(JSONObject obj, String key, int defaultValue) {
        // The int default is widened to long, so defaults outside the int range cannot be given.
        long result = defaultValue;
        try {
            result = WebCompat.getLong(obj, key);
        } catch (Exception e) {
            ApiBridge.logError(e);
        }
        return result;
    }

    public static boolean getBoolean(JSONObject obj, String key) {
        return SafeCalls.readBoolean(obj, key);
    }

    // 校验未通过时返回 null
    public static short[] getShortTable() {
        // The same array is returned to every caller, and null is returned while the check is zero
        // or below.
        if(SafeCalls.check() > 0){
            return TABLE;
        }
        return null;
    }
}
