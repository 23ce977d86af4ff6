/*
 * Gathers static helpers that cast Object arguments to one concrete Android or Java type and make
 * a single call, but only when a sign test on a guard value passes; otherwise they do nothing or
 * return null, 0 or false. The guard values come from FlowGuard, BranchGuard, StateGuard or
 * opaqueFlag(), and each helper tests its value with either < 0 or <= 0, so a flag of exactly 0
 * runs only the <= 0 helpers. Three methods return HTML pages for a WebView: two activation-code
 * forms and an error page. Their scripts call the app through a JavaScript object named
 * Wuai_Cloud. Two decoders rebuild strings, one from XOR-coded shorts and one from hex text.
 */
package com.evtatec.verify;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtatec.verify.Dialog.DialogUtils;
import com.evtatec.verify.Dialog.HtmlDialog;
import com.evtatec.verify.Dialog.IOSDialog;
import com.evtatec.verify.Dialog.MIUIDialog;
import com.evtatec.verify.Dialog.MIUIDialog$$ExternalSyntheticLambda0;
import com.evtatec.verify.Dialog.MoNaiDialog;
import com.evtatec.verify.Dialog.MoNaiDialog$$ExternalSyntheticLambda4;
import com.evtatec.verify.Dialog.XYDialog;
import com.evtatec.verify.Dialog.XYToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members, so callers use it without creating instances. Arguments come in as
 * Object, and a value that is not of the type a helper casts to throws ClassCastException before
 * any guard result matters to the caller.
 */
public class DataPages {
    /**
     * Public, static and non-final, so code anywhere in the app can read or reassign it at run
     * time; it starts at 367.
     */
    public static int PAGE_SEED = 367;

    /**
     * Rebuilds a string by XORing each of length shorts, read from chars starting at index start,
     * with key. One table can hold many strings at different offsets, each decoded with its own
     * start and length. A start plus length that runs past the array end throws
     * ArrayIndexOutOfBoundsException, and a negative length throws NegativeArraySizeException when
     * the char array is allocated. For example, the short 0x0041 XORed with key 0x0001 gives
     * 0x0040, the character '@'.
     */
    public static String decodeString(short[] chars, int start, int length, int key) {
        char[] r = new char[length];
        // The cast to char keeps only the low 16 bits of the int XOR result, so a negative short
        // or key still yields a valid char: a short of -1 is widened to the int -1, XOR key 0
        // stays -1, and the cast gives 0xFFFF.
        for (int i = 0; i < length; i++) r[i] = (char) (chars[start + i] ^ key);
        return new String(r);
    }

    /**
     * Returns a self-contained HTML page that reports a failed data fetch and asks the user to
     * check the platform interface settings, or null when FlowGuard.flag() is not negative. The
     * page loads a CSS utility script and an icon stylesheet from public CDNs, so without network
     * access its text shows unstyled. It cycles a four-colour gradient every 15 seconds and fades
     * the card in over 0.8 seconds. An empty paragraph calls Call_Extra_Qun on click, which calls
     * add52tyunQun on the Wuai_Cloud object. The page does not check that the object exists first.
     */
    public static String errorPageHtml() {
        return (FlowGuard.flag() < 0) ? "<!DOCTYPE html>\n" +
                "<html lang=\"zh-CN\">\n" +
                "\n" +
                "<head>\n" +
                "    <meta charset=\"UTF-8\">\n" +
                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                "    <title>HTML 数据获取失败</title>\n" +
                "    <script src=\"https://cdn.tailwindcss.com\"></script>\n" +
                "    <link href=\"https://cdnjs.cloudflare.com/ajax/libs/font-awesome/6.7.2/css/all.min.css\" rel=\"stylesheet\">\n" +
                "    <style>\n" +
                "        /* 定义背景渐变动画 */\n" +
                "        @keyframes gradient {\n" +
                "            0% {\n" +
                "                background-position: 0% 50%;\n" +
                "            }\n" +
                "            50% {\n" +
                "                background-position: 100% 50%;\n" +
                "            }\n" +
                "            100% {\n" +
                "                background-position: 0% 50%;\n" +
                "            }\n" +
                "        }\n" +
                "\n" +
                "        /* 定义元素淡入动画 */\n" +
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
                "\n" +
                "        body {\n" +
                "            /* 设置背景渐变并应用动画 */\n" +
                "            background: linear-gradient(-45deg, #ee7752, #e73c7e, #23a6d5, #23d5ab);\n" +
                "            background-size: 400% 400%;\n" +
                "            animation: gradient 15s ease infinite;\n" +
                "        }\n" +
                "\n" +
                "       .error-container {\n" +
                "            /* 应用淡入动画 */\n" +
                "            animation: fadeIn 0.8s ease-out;\n" +
                "        }\n" +
                "    </style>\n" +
                "</head>\n" +
                "\n" +
                "<body class=\"font-sans flex justify-center items-center min-h-screen\">\n" +
                "    <div class=\"bg-white bg-opacity-90 p-8 rounded-3xl shadow-2xl max-w-4xl w-full error-container backdrop-blur-md\">\n" +
                "        <div class=\"text-center\">\n" +
                "            <i class=\"fa-solid fa-triangle-exclamation text-5xl text-red-500 mb-3 animate-pulse\"></i>\n" +
                "            <h3 class=\"text-3xl font-extrabold text-gray-900 mb-2 tracking-wide\">数据获取失败啦！</h3>\n" +
                "            <p class=\"text-base text-gray-800 px-8 leading-relaxed\">\n" +
                "                请检查平台接口配置是否正确。\n" +
                "            </p>\n" +
                "\n" +
                "\n" +
                "        </div>\n" +
                "        <div class=\"text-center space-y-2\">\n" +
                "            <p  onclick=\"Call_Extra_Qun()\" class=\"text-xl font-bold text-purple-600\"></p>\n" +
                "            <p class=\"text-xs text-gray-700\">青木版权所有. Copyright © 2020 - 2025 Qingmu Labs.</p>\n" +
                "        </div>\n" +
                "    </div>\n" +
                "     <script>    function Call_Extra_Qun(){\n" +
                "        Wuai_Cloud.add52tyunQun();\n" +
                "    }</script></body>\n" +
                "\n" +
                "</html>\n" +
                "    " : null;
    }

    /**
     * Returns field f$0, typed Verify, of a Verify$$ExternalSyntheticLambda10 object, or null when
     * BranchGuard.flag() is not negative. The argument must be exactly that class, or the cast
     * throws.
     */
    public static Verify verifyOfLambda10(Object o) {
        return (BranchGuard.flag() < 0) ? ((Verify$$ExternalSyntheticLambda10) o).f$0 : null;
    }

    /**
     * Reads the String field f$2 of a Verify$$ExternalSyntheticLambda17 object. By opaqueFlag's
     * definition, the test opaqueFlag() < 0 holds exactly when FlowGuard.seed is negative; in
     * every other case this returns null.
     */
    public static String lambda17Arg2(Object o) {
        return (opaqueFlag() < 0) ? ((Verify$$ExternalSyntheticLambda17) o).f$2 : null;
    }

    /**
     * Decodes a Bitmap from an InputStream with BitmapFactory.decodeStream when opaqueFlag() is
     * negative. A null result can mean either that the guard failed or that the stream held no
     * decodable image. This helper reads the stream but never closes it, so the caller keeps
     * ownership and must close it.
     */
    public static Bitmap decodeStream(Object o) {
        return (opaqueFlag() < 0) ? BitmapFactory.decodeStream((InputStream) o) : null;
    }

    /**
     * Sets the LinearLayout weight sum when StateGuard.flag() is zero or less. With a sum of 2 and
     * one child of weight 1, that child gets half of the free space. A value of 0 or less makes
     * the layout fall back to the sum of its children's weights.
     */
    public static void setWeightSum(Object o, float f) {
        if (StateGuard.flag() <= 0) ((LinearLayout) o).setWeightSum(f);
    }

    /**
     * Calls setTitle_2 on a MIUIDialog with the given text and returns the MIUIDialog it gives
     * back, so calls can be chained when BranchGuard.flag() is negative. On a failed guard the
     * null result makes the next chained call throw NullPointerException.
     */
    public static MIUIDialog miuiSetTitle(Object o, Object o2) {
        return (BranchGuard.flag() < 0) ? ((MIUIDialog) o).setTitle_2((String) o2) : null;
    }

    /**
     * Returns the Verify held in field f$0 of a Verify$$ExternalSyntheticLambda5 object, or null
     * when StateGuard.flag() is not negative.
     */
    public static Verify verifyOfLambda5(Object o) {
        return (StateGuard.flag() < 0) ? ((Verify$$ExternalSyntheticLambda5) o).f$0 : null;
    }

    /**
     * Returns the XYDialog stored in field f$1 of a Verify$$ExternalSyntheticLambda14 object when
     * StateGuard.flag() is negative. verifyOfLambda14 and lambda14EditText read f$0 and f$2 of the
     * same type.
     */
    public static XYDialog lambda14Dialog(Object o) {
        return (StateGuard.flag() < 0) ? ((Verify$$ExternalSyntheticLambda14) o).f$1 : null;
    }

    /**
     * Encodes a String with the platform default charset, which is UTF-8 on Android. For example,
     * "ab" gives {97, 98}, and a common CJK ideograph gives three bytes. Returns null rather than
     * an empty array when BranchGuard.flag() is not negative.
     */
    public static byte[] getBytes(Object o) {
        return (BranchGuard.flag() < 0) ? ((String) o).getBytes() : null;
    }

    /**
     * Passes a float and an int unchanged to the DialogUtils.GetRadiusDrawable overload that takes
     * those two types, and returns its GradientDrawable when BranchGuard.flag() is negative.
     */
    public static GradientDrawable radiusDrawable(float a, int b) {
        return (BranchGuard.flag() < 0) ? DialogUtils.GetRadiusDrawable(a, b) : null;
    }

    /**
     * Passes a float array and an int to the array overload of DialogUtils.GetRadiusDrawable. The
     * Object argument must really be a float[], or the cast throws. Returns null when opaqueFlag()
     * is not negative.
     */
    public static GradientDrawable radiiDrawable(Object o, int a) {
        return (opaqueFlag() < 0) ? DialogUtils.GetRadiusDrawable((float[]) o, a) : null;
    }

    /**
     * Returns ImageView.ScaleType.CENTER_CROP, which scales an image uniformly until both sides
     * cover the view and then crops the overflow. A 200x100 image in a 100x100 view keeps scale 1,
     * the larger of 100/200 and 100/100, and loses 50 pixels on each side. Returns null when
     * BranchGuard.flag() is not negative, and ImageView.setScaleType throws NullPointerException
     * if given null.
     */
    public static ImageView.ScaleType centerCrop() {
        return (BranchGuard.flag() < 0) ? ImageView.ScaleType.CENTER_CROP : null;
    }

    /**
     * Returns the Verify in field f$0 of a Verify$$ExternalSyntheticLambda2 object when
     * BranchGuard.flag() is negative; lambda2Activity reads the Activity in f$1 of the same type.
     */
    public static Verify verifyOfLambda2(Object o) {
        return (BranchGuard.flag() < 0) ? ((Verify$$ExternalSyntheticLambda2) o).f$0 : null;
    }

    /**
     * Returns the full activation-code page, or null when FlowGuard.flag() is not negative. On
     * DOMContentLoaded the page fills the title, notice line, device ID, previous code and icon
     * from Wuai_Cloud getters, falling back to fixed text or empty strings when the bridge or a
     * getter is missing. It also wires up the copy, paste and submit buttons. Submitting trims the
     * code, which the input caps at 32 characters, and rejects an empty one. Otherwise it disables
     * the button and, after 1500 ms, calls Wuai_Cloud.handleLogin(Wuai_Cloud.getLogin(), code). It
     * re-enables the button whether or not that call threw.
     */
    public static String loginPageHtml() {
        return (FlowGuard.flag() < 0) ? "<!DOCTYPE html>\n" +
                "<html lang=\"zh-CN\">\n" +
                "<head>\n" +
                "    <meta charset=\"UTF-8\">\n" +
                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                "    <title>青木网络验证 - 卡密验证系统</title>\n" +
                "    <style>\n" +
                "        /* 基础样式 */\n" +
                "        * {\n" +
                "            margin: 0;\n" +
                "            padding: 0;\n" +
                "            box-sizing: border-box;\n" +
                "            font-family: 'Inter', -apple-system, BlinkMacSystemFont, 'Segoe UI', Roboto, Oxygen, Ubuntu, sans-serif;\n" +
                "            -webkit-font-smoothing: antialiased;\n" +
                "            -moz-osx-font-smoothing: grayscale;\n" +
                "        }\n" +
                "        \n" +
                "        /* 颜色变量 */\n" +
                "        :root {\n" +
                "            --primary: #165DFF;\n" +
                "            --secondary: #7B61FF;\n" +
                "            --success: #10B981;\n" +
                "            --danger: #FF4D4F;\n" +
                "            --neutral-100: #F8FAFC;\n" +
                "            --neutral-200: #E2E8F0;\n" +
                "            --neutral-300: #CBD5E1;\n" +
                "            --neutral-400: #94A3B8;\n" +
                "            --neutral-500: #64748B;\n" +
                "            --neutral-600: #475569;\n" +
                "            --neutral-700: #334155;\n" +
                "            --neutral-800: #1E293B;\n" +
                "            --neutral-900: #0F172A;\n" +
                "        }\n" +
                "        \n" +
                "        body {\n" +
                "            background: linear-gradient(135deg, #f5f7fa 0%, #e4ecfb 100%);\n" +
                "            min-height: 100vh;\n" +
                "            display: flex;\n" +
                "            align-items: center;\n" +
                "            justify-content: center;\n" +
                "            padding: 10px;\n" +
                "            color: var(--neutral-800);\n" +
                "            position: relative;\n" +
                "            overflow-x: hidden;\n" +
                "        }\n" +
                "        \n" +
                "        /* 背景装饰 */\n" +
                "        .decorative-bg {\n" +
                "            position: fixed;\n" +
                "            top: 0;\n" +
                "            left: 0;\n" +
                "            width: 100%;\n" +
                "            height: 100%;\n" +
                "            z-index: -1;\n" +
                "        }\n" +
                "        \n" +
                "        .decorative-circle {\n" +
                "            position: absolute;\n" +
                "            width: 300px;\n" +
                "            height: 300px;\n" +
                "            border-radius: 50%;\n" +
                "            filter: blur(80px);\n" +
                "            opacity: 0.3;\n" +
                "        }\n" +
                "        \n" +
                "        .circle-1 {\n" +
                "            top: -100px;\n" +
                "            left: -100px;\n" +
                "            background: var(--primary);\n" +
                "        }\n" +
                "        \n" +
                "        .circle-2 {\n" +
                "            bottom: -100px;\n" +
                "            right: -100px;\n" +
                "            background: var(--secondary);\n" +
                "        }\n" +
                "        \n" +
                "        /* 主容器 - 完全透明 */\n" +
                "        .card {\n" +
                "            background: transparent;\n" +
                "            border-radius: 16px;\n" +
                "            padding: 0;\n" +
                "            max-width: 500px;\n" +
                "            width: 100%;\n" +
                "            position: relative;\n" +
                "            overflow: visible;\n" +
                "            transition: none;\n" +
                "            border: none;\n" +
                "            backdrop-filter: none;\n" +
                "            box-shadow: none;\n" +
                "        }\n" +
                "        \n" +
                "        /* 装饰元素 */\n" +
                "        .card::before {\n" +
                "            display: none;\n" +
                "        }\n" +
                "        \n" +
                "        /* LOGO容器 */\n" +
                "        .logo-container {\n" +
                "            width: 90px;\n" +
                "            height: 90px;\n" +
                "            border-radius: 50%;\n" +
                "            background: linear-gradient(45deg, var(--primary), var(--secondary));\n" +
                "            margin: 0 auto 20px;\n" +
                "            display: flex;\n" +
                "            align-items: center;\n" +
                "            justify-content: center;\n" +
                "            box-shadow: 0 10px 15px -3px rgba(0, 0, 0, 0.1), 0 4px 6px -2px rgba(0, 0, 0, 0.05);\n" +
                "            overflow: hidden;\n" +
                "            transition: transform 0.3s ease;\n" +
                "            position: relative;\n" +
                "            animation: rotate 8s linear infinite;\n" +
                "        }\n" +
                "        \n" +
                "        .logo-container:hover {\n" +
                "            transform: scale(1.05) rotate(5deg);\n" +
                "        }\n" +
                "        \n" +
                "        .logo-placeholder {\n" +
                "            width: 76px;\n" +
                "            height: 76px;\n" +
                "            background: white;\n" +
                "            border-radius: 50%;\n" +
                "            display: flex;\n" +
                "            align-items: center;\n" +
                "            justify-content: center;\n" +
                "            box-shadow: 0 4px 6px -1px rgba(0, 0, 0, 0.1), 0 2px 4px -1px rgba(0, 0, 0, 0.06);\n" +
                "            z-index: 1;\n" +
                "            overflow: hidden;\n" +
                "        }\n" +
                "        \n" +
                "        .logo-placeholder img {\n" +
                "            max-width: 100%;\n" +
                "            max-height: 100%;\n" +
                "            object-fit: cover; /* 修改为cover以填充整个容器 */\n" +
                "            border-radius: 50%; /* 确保图片是圆形 */\n" +
                "            padding: 0; /* 移除内边距 */\n" +
                "        }\n" +
                "        \n" +
                "        /* 无图标时显示默认图标 */\n" +
                "        .logo-placeholder::after {\n" +
                "            content: '云';\n" +
                "            font-size: 36px;\n" +
                "            font-weight: bold;\n" +
                "            color: var(--primary);\n" +
                "            display: flex;\n" +
                "            align-items: center;\n" +
                "            justify-content: center;\n" +
                "            width: 100%;\n" +
                "            height: 100%;\n" +
                "            position: absolute;\n" +
                "            top: 0;\n" +
                "            left: 0;\n" +
                "            opacity: 0;\n" +
                "        }\n" +
                "        \n" +
                "        .logo-placeholder.no-icon::after {\n" +
                "            opacity: 1;\n" +
                "        }\n" +
                "        \n" +
                "        @keyframes rotate {\n" +
                "            from { transform: rotate(0deg); }\n" +
                "            to { transform: rotate(360deg); }\n" +
                "        }\n" +
                "        \n" +
                "        /* 标题样式 */\n" +
                "        .title {\n" +
                "            text-align: center;\n" +
                "            margin-bottom: 24px;\n" +
                "        }\n" +
                "        \n" +
                "        .title h1 {\n" +
                "            font-size: 24px;\n" +
                "            font-weight: 700;\n" +
                "            color: var(--neutral-800);\n" +
                "            margin-bottom: 6px;\n" +
                "            background: linear-gradient(90deg, var(--primary), var(--secondary));\n" +
                "            background-clip: text;\n" +
                "            -webkit-background-clip: text;\n" +
                "            color: transparent;\n" +
                "        }\n" +
                "        \n" +
                "        .title p {\n" +
                "            font-size: 13px;\n" +
                "            color: var(--neutral-500);\n" +
                "        }\n" +
                "        \n" +
                "        /* 设备ID卡片 */\n" +
                "        .device-id-card {\n" +
                "            background: rgba(255, 255, 255, 0.85);\n" +
                "            border-radius: 12px;\n" +
                "            padding: 16px;\n" +
                "            margin-bottom: 20px;\n" +
                "            border: 1px solid rgba(255, 255, 255, 0.5);\n" +
                "            position: relative;\n" +
                "            transition: all 0.3s ease;\n" +
                "            overflow: hidden;\n" +
                "            backdrop-filter: blur(10px);\n" +
                "            /* 增强阴影效果 */\n" +
                "            box-shadow: 0 15px 35px rgba(0, 0, 0, 0.07), 0 5px 15px rgba(0, 0, 0, 0.05);\n" +
                "        }\n" +
                "        \n" +
                "        .device-id-card:hover {\n" +
                "            /* 悬停时增强阴影和上移效果 */\n" +
                "            box-shadow: 0 25px 45px rgba(0, 0, 0, 0.1), 0 10px 20px rgba(0, 0, 0, 0.07);\n" +
                "            transform: translateY(-5px);\n" +
                "        }\n" +
                "        \n" +
                "        .device-id-header {\n" +
                "            display: flex;\n" +
                "            justify-content: space-between;\n" +
                "            align-items: center;\n" +
                "            margin-bottom: 12px;\n" +
                "        }\n" +
                "        \n" +
                "        .device-id-title {\n" +
                "             font-size: 14px;\n" +
                "             font-weight: 500;\n" +
                "             color: var(--neutral-800);\n" +
                "        }\n" +
                "        \n" +
                "        .copy-btn {\n" +
                "            background: var(--neutral-200);\n" +
                "            border: none;\n" +
                "            border-radius: 6px;\n" +
                "            padding: 4px 8px;\n" +
                "            color: var(--neutral-600);\n" +
                "            font-size: 12px;\n" +
                "            cursor: pointer;\n" +
                "            transition: all 0.3s ease;\n" +
                "            display: flex;\n" +
                "            align-items: center;\n" +
                "            gap: 4px;\n" +
                "            height: 28px;\n" +
                "        }\n" +
                "        \n" +
                "        .copy-btn:hover {\n" +
                "            background: var(--neutral-300);\n" +
                "        }\n" +
                "        \n" +
                "        .copy-btn:active {\n" +
                "            transform: scale(0.98);\n" +
                "        }\n" +
                "        \n" +
                "        .copy-btn svg {\n" +
                "            width: 13px;\n" +
                "            height: 13px;\n" +
                "            fill: none;\n" +
                "            stroke: var(--neutral-600);\n" +
                "            stroke-width: 2;\n" +
                "        }\n" +
                "        \n" +
                "        .device-id-value {\n" +
                "            font-family: monospace;\n" +
                "            font-size: 15px;\n" +
                "            color: var(--neutral-800);\n" +
                "            background: rgba(255, 255, 255, 0.9);\n" +
                "            padding: 8px 12px;\n" +
                "            border-radius: 8px;\n" +
                "            border: 1px solid rgba(255, 255, 255, 0.7);\n" +
                "            word-break: break-all;\n" +
                "            transition: all 0.3s ease;\n" +
                "            min-height: 36px;\n" +
                "            display: flex;\n" +
                "            align-items: center;\n" +
                "        }\n" +
                "        \n" +
                "        .device-id-value.copied {\n" +
                "            border-color: var(--success);\n" +
                "            color: var(--success);\n" +
                "        }\n" +
                "        \n" +
                "        /* 表单卡片 */\n" +
                "        .form-card {\n" +
                "            background: rgba(255, 255, 255, 0.85);\n" +
                "            border-radius: 12px;\n" +
                "            padding: 16px;\n" +
                "            margin-bottom: 20px;\n" +
                "            border: 1px solid rgba(255, 255, 255, 0.5);\n" +
                "            position: relative;\n" +
                "            transition: all 0.3s ease;\n" +
                "            backdrop-filter: blur(10px);\n" +
                "            /* 增强阴影效果 */\n" +
                "            box-shadow: 0 15px 35px rgba(0, 0, 0, 0.07), 0 5px 15px rgba(0, 0, 0, 0.05);\n" +
                "        }\n" +
                "        \n" +
                "        .form-card:hover {\n" +
                "            /* 悬停时增强阴影和上移效果 */\n" +
                "            box-shadow: 0 25px 45px rgba(0, 0, 0, 0.1), 0 10px 20px rgba(0, 0, 0, 0.07);\n" +
                "            transform: translateY(-5px);\n" +
                "        }\n" +
                "        \n" +
                "        /* 表单样式 */\n" +
                "        .form-group {\n" +
                "            margin-bottom: 16px;\n" +
                "        }\n" +
                "        \n" +
                "        .form-group .flex-header {\n" +
                "            display: flex;\n" +
                "            justify-content: space-between;\n" +
                "            align-items: center;\n" +
                "            margin-bottom: 12px;\n" +
                "        }\n" +
                "        \n" +
                "        .form-group label {\n" +
                "            font-size: 15px;\n" +
                "            font-weight: 700;\n" +
                "            color: var(--neutral-800);\n" +
                "        }\n" +
                "        \n" +
                "        .form-control-wrapper {\n" +
                "            position: relative;\n" +
                "        }\n" +
                "        \n" +
                "        .form-control {\n" +
                "            width: 100%;\n" +
                "            padding: 10px 14px;\n" +
                "            border: 1px solid var(--neutral-300);\n" +
                "            border-radius: 8px;\n" +
                "            font-size: 15px;\n" +
                "            color: var(--neutral-800);\n" +
                "            transition: all 0.3s ease;\n" +
                "            background: rgba(255, 255, 255, 0.9);\n" +
                "        }\n" +
                "        \n" +
                "        .form-control:focus {\n" +
                "            outline: none;\n" +
                "            border-color: var(--primary);\n" +
                "            box-shadow: 0 0 0 3px rgba(22, 93, 255, 0.2);\n" +
                "        }\n" +
                "        \n" +
                "        .form-control::placeholder {\n" +
                "            color: var(--neutral-400);\n" +
                "        }\n" +
                "        \n" +
                "        /* 按钮样式 */\n" +
                "        .btn {\n" +
                "            width: 100%;\n" +
                "            padding: 12px 14px;\n" +
                "            background: linear-gradient(90deg, var(--primary), var(--secondary));\n" +
                "            border: none;\n" +
                "            border-radius: 8px;\n" +
                "            color: white;\n" +
                "            font-size: 15px;\n" +
                "            font-weight: 500;\n" +
                "            cursor: pointer;\n" +
                "            transition: all 0.3s ease;\n" +
                "            position: relative;\n" +
                "            overflow: hidden;\n" +
                "            box-shadow: 0 4px 14px 0 rgba(22, 93, 255, 0.4);\n" +
                "        }\n" +
                "        \n" +
                "        .btn:hover {\n" +
                "            transform: translateY(-2px);\n" +
                "            box-shadow: 0 6px 18px 0 rgba(22, 93, 255, 0.5);\n" +
                "        }\n" +
                "        \n" +
                "        .btn:active {\n" +
                "            transform: translateY(1px);\n" +
                "            box-shadow: 0 2px 8px 0 rgba(22, 93, 255, 0.3);\n" +
                "        }\n" +
                "        \n" +
                "        .btn:disabled {\n" +
                "            background: var(--neutral-400);\n" +
                "            cursor: not-allowed;\n" +
                "            box-shadow: none;\n" +
                "        }\n" +
                "        \n" +
                "        /* 加载状态 */\n" +
                "        .btn.loading::after {\n" +
                "            content: '';\n" +
                "            display: inline-block;\n" +
                "            width: 15px;\n" +
                "            height: 15px;\n" +
                "            border: 2px solid white;\n" +
                "            border-radius: 50%;\n" +
                "            border-right-color: transparent;\n" +
                "            animation: spin 1s linear infinite;\n" +
                "            margin-left: 7px;\n" +
                "            vertical-align: middle;\n" +
                "        }\n" +
                "        \n" +
                "        @keyframes spin {\n" +
                "            to { transform: rotate(360deg); }\n" +
                "        }\n" +
                "        \n" +
                "        /* 错误消息 */\n" +
                "        .error-message {\n" +
                "            background: rgba(255, 77, 79, 0.1);\n" +
                "            color: var(--danger);\n" +
                "            padding: 8px;\n" +
                "            border-radius: 7px;\n" +
                "            margin-bottom: 16px;\n" +
                "            font-size: 13px;\n" +
                "            display: none;\n" +
                "            align-items: center;\n" +
                "            gap: 7px;\n" +
                "            animation: fadeIn 0.3s ease;\n" +
                "            backdrop-filter: blur(5px);\n" +
                "            box-shadow: 0 5px 15px rgba(0, 0, 0, 0.05); /* 添加轻微阴影 */\n" +
                "        }\n" +
                "        \n" +
                "        .error-message.show {\n" +
                "            display: flex;\n" +
                "        }\n" +
                "        \n" +
                "        .error-message svg {\n" +
                "            width: 15px;\n" +
                "            height: 15px;\n" +
                "            fill: none;\n" +
                "            stroke: var(--danger);\n" +
                "            stroke-width: 2;\n" +
                "        }\n" +
                "        \n" +
                "        @keyframes fadeIn {\n" +
                "            from { opacity: 0; transform: translateY(-10px); }\n" +
                "            to { opacity: 1; transform: translateY(0); }\n" +
                "        }\n" +
                "        \n" +
                "        /* 美化后的提示框样式 */\n" +
                "        .toast {\n" +
                "            position: fixed;\n" +
                "            bottom: 30px;\n" +
                "            left: 50%;\n" +
                "            transform: translateX(-50%);\n" +
                "            padding: 12px 18px;\n" +
                "            background: rgba(0, 0, 0, 0.85);\n" +
                "            color: white;\n" +
                "            border-radius: 8px;\n" +
                "            font-size: 14px;\n" +
                "            z-index: 100;\n" +
                "            opacity: 0;\n" +
                "            transform: translateX(-50%) translateY(20px);\n" +
                "            transition: opacity 0.3s ease, transform 0.3s ease;\n" +
                "            display: flex;\n" +
                "            align-items: center;\n" +
                "            gap: 10px;\n" +
                "            /* 增强阴影效果 */\n" +
                "            box-shadow: 0 15px 30px rgba(0, 0, 0, 0.1), 0 5px 15px rgba(0, 0, 0, 0.05);\n" +
                "            backdrop-filter: blur(10px);\n" +
                "        }\n" +
                "        \n" +
                "        .toast.show {\n" +
                "            opacity: 1;\n" +
                "            transform: translateX(-50%) translateY(0);\n" +
                "        }\n" +
                "        \n" +
                "        /* 成功提示框样式 */\n" +
                "        .toast.success {\n" +
                "            background: rgba(16, 185, 129, 0.9);\n" +
                "        }\n" +
                "        \n" +
                "        /* 复制提示框样式 */\n" +
                "        #copyToast.toast {\n" +
                "            background: rgba(16, 185, 129, 0.9);\n" +
                "            color: white;\n" +
                "        }\n" +
                "        \n" +
                "        /* 粘贴提示框样式 */\n" +
                "        #pasteToast.toast {\n" +
                "            background: rgba(22, 93, 255, 0.9);\n" +
                "            color: white;\n" +
                "        }\n" +
                "        \n" +
                "        .toast svg {\n" +
                "            width: 18px;\n" +
                "            height: 18px;\n" +
                "            fill: white;\n" +
                "        }\n" +
                "        \n" +
                "        /* 响应式设计 */\n" +
                "        @media (max-width: 540px) {\n" +
                "            .toast {\n" +
                "                padding: 10px 16px;\n" +
                "                font-size: 13px;\n" +
                "                bottom: 20px;\n" +
                "            }\n" +
                "            \n" +
                "            .title h1 {\n" +
                "                font-size: 22px;\n" +
                "            }\n" +
                "            \n" +
                "            .device-id-value,\n" +
                "            .form-control,\n" +
                "            .btn {\n" +
                "                font-size: 14px;\n" +
                "            }\n" +
                "            \n" +
                "            .logo-container {\n" +
                "                width: 80px;\n" +
                "                height: 80px;\n" +
                "            }\n" +
                "            \n" +
                "            .logo-placeholder {\n" +
                "                width: 68px;\n" +
                "                height: 68px;\n" +
                "            }\n" +
                "        }\n" +
                "        \n" +
                "        /* 版权信息 */\n" +
                "        .copyright {\n" +
                "            text-align: center;\n" +
                "            font-size: 12px;\n" +
                "            color: var(--neutral-600);\n" +
                "            margin-top: 15px;\n" +
                "        }\n" +
                "    </style>\n" +
                "</head>\n" +
                "<body>\n" +
                "    <!-- 背景装饰 -->\n" +
                "    <div class=\"decorative-bg\">\n" +
                "        <div class=\"decorative-circle circle-1\"></div>\n" +
                "        <div class=\"decorative-circle circle-2\"></div>\n" +
                "    </div>\n" +
                "    \n" +
                "    <!-- 主容器 -->\n" +
                "    <div class=\"card\">\n" +
                "        <!-- 错误提示 -->\n" +
                "        <div id=\"errorMessage\" class=\"error-message\">\n" +
                "            <svg viewBox=\"0 0 24 24\">\n" +
                "                <path d=\"M12 22C17.5228 22 22 17.5228 22 12C22 6.47715 17.5228 2 12 2C6.47715 2 2 6.47715 2 12C2 17.5228 6.47715 22 12 22Z\"/>\n" +
                "                <path d=\"M12 8V12\"/>\n" +
                "                <path d=\"M12 16H12.01\"/>\n" +
                "            </svg>\n" +
                "            <span></span>\n" +
                "        </div>\n" +
                "        \n" +
                "        <!-- LOGO容器 -->\n" +
                "        <div class=\"logo-container\">\n" +
                "            <div class=\"logo-placeholder\" id=\"logoPlaceholder\">\n" +
                "                <img id=\"appIcon\" class=\"max-w-full max-h-full object-contain\" alt=\"\">\n" +
                "            </div>\n" +
                "        </div>\n" +
                "        \n" +
                "        <!-- 标题 -->\n" +
                "        <div class=\"title\">\n" +
                "            <h1 id=\"title\">青木网络验证</h1>\n" +
                "            <h4 id=\"gg\">Qingmu_Labs.</h4>\n" +
                "        </div>\n" +
                "        \n" +
                "        <!-- 登录表单 -->\n" +
                "        <form id=\"loginForm\">\n" +
                "            <!-- 表单卡片 -->\n" +
                "            <div class=\"form-card\">\n" +
                "                <!-- 卡密输入区域 -->\n" +
                "                <div class=\"form-group\">\n" +
                "                    <div class=\"flex-header\">\n" +
                "                        <label for=\"cardCode\" class=\"device-id-title\">激活码：</label>\n" +
                "                        <button type=\"button\" id=\"pasteBtn\" class=\"copy-btn\">\n" +
                "                            <svg viewBox=\"0 0 24 24\">\n" +
                "                                <path d=\"M8 4H6C4.89 4 4 4.89 4 6V18C4 19.11 4.89 20 6 20H18C19.11 20 20 19.11 20 18V8L14 2H8V4Z\"/>\n" +
                "                                <path d=\"M14 2V8H20\"/>\n" +
                "                            </svg>\n" +
                "                            <span>粘贴</span>\n" +
                "                        </button>\n" +
                "                    </div>\n" +
                "                    <div class=\"form-control-wrapper\">\n" +
                "                        <input type=\"text\" id=\"cardCode\" class=\"form-control\" placeholder=\"请输入你的激活码\" maxlength=\"32\">\n" +
                "                    </div>\n" +
                "                </div>\n" +
                "                \n" +
                "                <!-- 登录按钮 -->\n" +
                "                <div class=\"form-group\">\n" +
                "                    <button type=\"submit\" id=\"verifyBtn\" class=\"btn\">\n" +
                "                        验证激活码\n" +
                "                    </button>\n" +
                "                </div>\n" +
                "            </div>\n" +
                "        </form>\n" +
                "        \n" +
                "        <!-- 设备ID卡片 -->\n" +
                "        <div class=\"device-id-card\">\n" +
                "            <div class=\"device-id-header\">\n" +
                "                <div class=\"device-id-title\">设备ID：</div>\n" +
                "                <button id=\"copyDeviceIdBtn\" class=\"copy-btn\">\n" +
                "                    <svg viewBox=\"0 0 24 24\">\n" +
                "                        <path d=\"M8 4H6C4.89 4 4 4.89 4 6V18C4 19.11 4.89 20 6 20H18C19.11 20 20 19.11 20 18V8L14 2H8V4Z\"/>\n" +
                "                        <path d=\"M14 2V8H20\"/>\n" +
                "                    </svg>\n" +
                "                    <span>复制</span>\n" +
                "                </button>\n" +
                "            </div>\n" +
                "            <div id=\"deviceId\" class=\"device-id-value\"></div>\n" +
                "        </div>\n" +
                "        \n" +
                "        <!-- 版权信息 -->\n" +
                "        <div class=\"copyright\">\n" +
                "            <p>Copyright © 2020-2025 Qingmu Labs.</p>\n" +
                "        </div>\n" +
                "    </div>\n" +
                "    \n" +
                "    <!-- 提示框 -->\n" +
                "    <div id=\"copyToast\" class=\"toast\">已复制到剪贴板</div>\n" +
                "    <div id=\"pasteToast\" class=\"toast\">已从剪贴板粘贴</div>\n" +
                "    \n" +
                "    <script>\n" +
                "        // 初始化页面元素\n" +
                "        document.addEventListener('DOMContentLoaded', function() {\n" +
                "            // 设置标题\n" +
                "            document.getElementById('title').textContent = getTitle();\n" +
                "            \n" +
                "            // 设置公告\n" +
                "            document.getElementById('gg').textContent = getgg();\n" +
                "            \n" +
                "            // 设置设备ID\n" +
                "            const deviceIdElement = document.getElementById('deviceId');\n" +
                "            deviceIdElement.textContent = getAndroidId();\n" +
                "            \n" +
                "            // 设置卡密输入框\n" +
                "            document.getElementById('cardCode').value = getOldCard();\n" +
                "            \n" +
                "            // 设置应用图标\n" +
                "            const iconBase64 = getAppIcon();\n" +
                "            const appIcon = document.getElementById('appIcon');\n" +
                "            const logoPlaceholder = document.getElementById('logoPlaceholder');\n" +
                "            \n" +
                "            if (iconBase64) {\n" +
                "                appIcon.src = iconBase64;\n" +
                "                // 设置图片样式\n" +
                "                appIcon.style.objectFit = 'cover';\n" +
                "                appIcon.style.borderRadius = '50%';\n" +
                "                logoPlaceholder.classList.remove('no-icon');\n" +
                "            } else {\n" +
                "                // 没有图标时添加no-icon类\n" +
                "                logoPlaceholder.classList.add('no-icon');\n" +
                "            }\n" +
                "            \n" +
                "            // 添加设备ID复制功能\n" +
                "            document.getElementById('copyDeviceIdBtn').addEventListener('click', function() {\n" +
                "                copyToClipboard(deviceIdElement.textContent);\n" +
                "            });\n" +
                "            \n" +
                "            // 添加粘贴功能\n" +
                "            document.getElementById('pasteBtn').addEventListener('click', pasteFromClipboard);\n" +
                "            \n" +
                "            // 表单提交处理\n" +
                "            document.getElementById('loginForm').addEventListener('submit', function(e) {\n" +
                "                e.preventDefault();\n" +
                "                verifyCard();\n" +
                "            });\n" +
                "        });\n" +
                "        \n" +
                "        // 调用云验证函数\n" +
                "        function verifyCard() {\n" +
                "            const cardCode = document.getElementById('cardCode').value.trim();\n" +
                "            const verifyBtn = document.getElementById('verifyBtn');\n" +
                "            \n" +
                "            // 简单验证\n" +
                "            if (!cardCode) {\n" +
                "                showError('请输入激活码');\n" +
                "                return;\n" +
                "            }\n" +
                "            \n" +
                "            try {\n" +
                "                // 调用外部验证函数\n" +
                "                verifyBtn.classList.add('loading');\n" +
                "                verifyBtn.disabled = true;\n" +
                "                \n" +
                "                // 模拟验证过程\n" +
                "                   // 模拟验证过程\n" +
                "                setTimeout(() => {\n" +
                "                    try {\n" +
                "                        \n" +
                "                         Wuai_Cloud.handleLogin(Wuai_Cloud.getLogin(), cardCode);\n" +
                "                    } catch (error) {\n" +
                "                        console.error('验证过程出错:', error);\n" +
                "                        showError('验证过程出错，请重试');\n" +
                "                    } finally {\n" +
                "                        verifyBtn.classList.remove('loading');\n" +
                "                        verifyBtn.disabled = false;\n" +
                "                    }\n" +
                "                }, 1500);\n" +
                "            } catch (error) {\n" +
                "                console.error('验证过程出错:', error);\n" +
                "                showError('验证过程出错，请重试');\n" +
                "                verifyBtn.disabled = false;\n" +
                "                verifyBtn.classList.remove('loading');\n" +
                "            }\n" +
                "        }\n" +
                "        \n" +
                "        // 从剪贴板粘贴内容\n" +
                "        async function pasteFromClipboard() {\n" +
                "            try {\n" +
                "                const codeElement = document.getElementById('cardCode');\n" +
                "                \n" +
                "                // 检查是否在Android WebView环境中\n" +
                "                if (typeof Wuai_Cloud !== 'undefined' && typeof Wuai_Cloud.getClipboardText === 'function') {\n" +
                "                    // 使用Java接口获取剪贴板内容\n" +
                "                    const text = Wuai_Cloud.getClipboardText();\n" +
                "                    codeElement.value = text;\n" +
                "                } else if (navigator.clipboard && window.isSecureContext) {\n" +
                "                    // 标准浏览器环境\n" +
                "                    const text = await navigator.clipboard.readText();\n" +
                "                    codeElement.value = text;\n" +
                "                } else {\n" +
                "                    // 传统方法\n" +
                "                    codeElement.focus();\n" +
                "                    document.execCommand('paste');\n" +
                "                }\n" +
                "                \n" +
                "                showPasteToast();\n" +
                "            } catch (err) {\n" +
                "                console.error('无法获取剪贴板内容:', err);\n" +
                "                showError('粘贴失败，请手动粘贴');\n" +
                "            }\n" +
                "        }\n" +
                "        \n" +
                "        // 复制到剪贴板\n" +
                "        function copyToClipboard(text) {\n" +
                "            // 创建临时文本框用于复制\n" +
                "            const tempInput = document.createElement('input');\n" +
                "            tempInput.value = text;\n" +
                "            document.body.appendChild(tempInput);\n" +
                "            \n" +
                "            // 选择文本并复制\n" +
                "            tempInput.select();\n" +
                "            tempInput.setSelectionRange(0, 99999); // 兼容移动设备\n" +
                "            \n" +
                "            try {\n" +
                "                const successful = document.execCommand('copy');\n" +
                "                if (successful) {\n" +
                "                    showCopyToast();\n" +
                "                    // 高亮显示已复制\n" +
                "                    const deviceIdElement = document.getElementById('deviceId');\n" +
                "                    deviceIdElement.classList.add('copied');\n" +
                "                    setTimeout(() => {\n" +
                "                        deviceIdElement.classList.remove('copied');\n" +
                "                    }, 2000);\n" +
                "                } else {\n" +
                "                    console.log('复制失败');\n" +
                "                    showError('复制失败，请手动复制');\n" +
                "                }\n" +
                "            } catch (err) {\n" +
                "                console.log('复制失败', err);\n" +
                "                showError('复制失败，请手动复制');\n" +
                "            }\n" +
                "            \n" +
                "            // 移除临时文本框\n" +
                "            document.body.removeChild(tempInput);\n" +
                "        }\n" +
                "        \n" +
                "        // 显示复制成功提示\n" +
                "        function showCopyToast() {\n" +
                "            const toast = document.getElementById('copyToast');\n" +
                "            toast.classList.add('show');\n" +
                "            setTimeout(() => {\n" +
                "                toast.classList.remove('show');\n" +
                "            }, 2000);\n" +
                "        }\n" +
                "        \n" +
                "        // 显示粘贴成功提示\n" +
                "        function showPasteToast() {\n" +
                "            const toast = document.getElementById('pasteToast');\n" +
                "            toast.classList.add('show');\n" +
                "            setTimeout(() => {\n" +
                "                toast.classList.remove('show');\n" +
                "            }, 2000);\n" +
                "        }\n" +
                "        \n" +
                "        // 显示错误消息\n" +
                "        function showError(message) {\n" +
                "            const errorMessage = document.getElementById('errorMessage');\n" +
                "            errorMessage.querySelector('span').textContent = message;\n" +
                "            errorMessage.classList.add('show');\n" +
                "            \n" +
                "            // 3秒后自动隐藏\n" +
                "            setTimeout(() => {\n" +
                "                hideError();\n" +
                "            }, 3000);\n" +
                "        }\n" +
                "        \n" +
                "        // 隐藏错误消息\n" +
                "        function hideError() {\n" +
                "            const errorMessage = document.getElementById('errorMessage');\n" +
                "            errorMessage.classList.remove('show');\n" +
                "        }\n" +
                "        \n" +
                "        // 显示通用提示\n" +
                "        function showToast(message, type = '') {\n" +
                "            const toast = document.createElement('div');\n" +
                "            toast.className = `toast ${type}`;\n" +
                "            toast.innerHTML = `\n" +
                "                <svg viewBox=\"0 0 24 24\">\n" +
                "                    <path d=\"M9 16.17L4.83 12l-1.42 1.41L9 19 21 7l-1.41-1.41L9 16.17z\"/>\n" +
                "                </svg>\n" +
                "                <span>${message}</span>\n" +
                "            `;\n" +
                "            document.body.appendChild(toast);\n" +
                "            \n" +
                "            // 显示提示框\n" +
                "            setTimeout(() => {\n" +
                "                toast.classList.add('show');\n" +
                "            }, 10);\n" +
                "            \n" +
                "            // 3秒后隐藏\n" +
                "            setTimeout(() => {\n" +
                "                toast.classList.remove('show');\n" +
                "                setTimeout(() => {\n" +
                "                    document.body.removeChild(toast);\n" +
                "                }, 300);\n" +
                "            }, 3000);\n" +
                "        }\n" +
                "        \n" +
                "        // 以下函数由宿主环境提供，这里给出模拟实现\n" +
                "        function getTitle() {\n" +
                "            return typeof Wuai_Cloud !== 'undefined' && typeof Wuai_Cloud.getAppName === 'function' \n" +
                "                ? Wuai_Cloud.getAppName() \n" +
                "                : '青木网络验证';\n" +
                "        }\n" +
                "        \n" +
                "        function getgg() {\n" +
                "            return typeof Wuai_Cloud !== 'undefined' && typeof Wuai_Cloud.getAppName === 'function' \n" +
                "                ? Wuai_Cloud.getgg() \n" +
                "                : '青木网络验证';\n" +
                "        }\n" +
                "        \n" +
                "        function getAppIcon() {\n" +
                "            return typeof Wuai_Cloud !== 'undefined' && typeof Wuai_Cloud.getAppIcon === 'function' \n" +
                "                ? Wuai_Cloud.getAppIcon() \n" +
                "                : '';\n" +
                "        }\n" +
                "        \n" +
                "        function getAndroidId() {\n" +
                "            return typeof Wuai_Cloud !== 'undefined' && typeof Wuai_Cloud.getAndroidId === 'function' \n" +
                "                ? Wuai_Cloud.getAndroidId() \n" +
                "                : \"\"; // 模拟一个设备ID\n" +
                "        }\n" +
                "        \n" +
                "        function getOldCard() {\n" +
                "            return typeof Wuai_Cloud !== 'undefined' && typeof Wuai_Cloud.getOldCard === 'function' \n" +
                "                ? Wuai_Cloud.getOldCard() \n" +
                "                : '';\n" +
                "        }\n" +
                "    </script>\n" +
                "</body>\n" +
                "</html>\n" +
                "    " : null;
    }

    /**
     * Looks up a key with JSONObject.get, which throws JSONException when the key is absent. The
     * result may be a JSONObject, JSONArray, String, Number, Boolean or JSONObject.NULL. Because
     * get itself never returns null, a null from this helper means StateGuard.flag() was positive.
     */
    public static Object jsonGet(Object o, Object o2) throws JSONException {
        return (StateGuard.flag() <= 0) ? ((JSONObject) o).get((String) o2) : null;
    }

    /**
     * Copies the text between the previous match and the current match into the StringBuffer, then
     * the replacement, in which $n group references and backslashes are interpreted. A successful
     * find() must come first, or IllegalStateException is thrown. For input "a1b2", pattern \d and
     * replacement "#", the first call leaves "a#" in the buffer, and appendTail after the last
     * match adds the rest. Runs when StateGuard.flag() is zero or less.
     */
    public static Matcher appendReplacement(Object o, Object o2, Object o3) {
        return (StateGuard.flag() <= 0) ? ((Matcher) o).appendReplacement((StringBuffer) o2, (String) o3) : null;
    }

    /**
     * Opens a SharedPreferences.Editor when StateGuard.flag() is zero or less. Changes made
     * through it are stored only after commit() or apply() on that editor; until then other
     * readers see the old values.
     */
    public static SharedPreferences.Editor editPrefs(Object o) {
        return (StateGuard.flag() <= 0) ? ((SharedPreferences) o).edit() : null;
    }

    /**
     * Reads the String field f$1 of a MIUIDialog$$ExternalSyntheticLambda0 object. Because of how
     * opaqueFlag is defined, the <= 0 test holds when FlowGuard.seed is negative or exactly 827.
     */
    public static String miuiLambdaText(Object o) {
        return (opaqueFlag() <= 0) ? ((MIUIDialog$$ExternalSyntheticLambda0) o).f$1 : null;
    }

    /**
     * Passes the flag to the MIUIDialog's setCancelable. Does nothing unless FlowGuard.flag() is
     * zero or less, so a failed guard leaves the dialog's previous setting in place.
     */
    public static void miuiSetCancelable(Object o, boolean v) {
        if (FlowGuard.flag() <= 0) ((MIUIDialog) o).setCancelable(v);
    }

    /**
     * Returns the MIUIDialog's Window, where gravity, size and background are set, or null when
     * StateGuard.flag() is not negative.
     */
    public static Window miuiWindow(Object o) {
        return (StateGuard.flag() < 0) ? ((MIUIDialog) o).getWindow() : null;
    }

    /**
     * Reads the String in field f$1 of a Verify$$ExternalSyntheticLambda10 object when
     * opaqueFlag() is negative; verifyOfLambda10 reads f$0 of the same type.
     */
    public static String lambda10Arg1(Object o) {
        return (opaqueFlag() < 0) ? ((Verify$$ExternalSyntheticLambda10) o).f$1 : null;
    }

    /**
     * Draws an int from 0 up to bound - 1 from the given Random, so a bound of 6 yields 0 to 5. A
     * bound of 0 or less throws IllegalArgumentException. When BranchGuard.flag() is not negative
     * it returns 0, which is also a legal draw, so a caller cannot detect the skipped call.
     */
    public static int nextInt(Object o, int bound) {
        return (BranchGuard.flag() < 0) ? ((Random) o).nextInt(bound) : 0;
    }

    /**
     * Fetches a Button from a MoNaiDialog by passing a String to getButton; runs when
     * BranchGuard.flag() is zero or less and returns null otherwise.
     */
    public static Button moNaiButton(Object o, Object o2) {
        return (BranchGuard.flag() <= 0) ? ((MoNaiDialog) o).getButton((String) o2) : null;
    }

    /**
     * Returns an Iterator over a Set when opaqueFlag() is negative. For a HashSet the order is
     * unspecified. With the standard JDK sets, changing the set other than through the iterator
     * during the walk makes the next step throw ConcurrentModificationException.
     */
    public static Iterator iterator(Object o) {
        return (opaqueFlag() < 0) ? ((Set) o).iterator() : null;
    }

    /**
     * Passes a SigningInfo to Verify$$ExternalSyntheticApiModelOutline0.m and returns the
     * Signature[] it yields. SigningInfo is a type added in Android API level 28. The helper
     * returns null when opaqueFlag() is not negative.
     */
    public static Signature[] signingCertificates(Object o) {
        return (opaqueFlag() < 0) ? Verify$$ExternalSyntheticApiModelOutline0.m((SigningInfo) o) : null;
    }

    /**
     * Returns a tighter variant of the activation-code page, or null unless opaqueFlag() is zero
     * or less. Compared with loginPageHtml it uses smaller spacing and fonts, and its logo block
     * sits inside HTML comments, so the icon getter is never called. It has no error banner: an
     * empty code is not rejected but passed to Wuai_Cloud.handleLogin after the same 1500 ms
     * delay. Copy, paste and login failures are only written to the console.
     */
    public static String compactLoginPageHtml() {
        return (opaqueFlag() <= 0) ? "<!DOCTYPE html>\n" +
                "<html lang=\"zh-CN\">\n" +
                "<head>\n" +
                "    <meta charset=\"UTF-8\">\n" +
                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                "    <title>青木网络验证 - 卡密验证系统</title>\n" +
                "    <style>\n" +
                "        /* 基础样式 */\n" +
                "        * {\n" +
                "            margin: 0;\n" +
                "            padding: 0;\n" +
                "            box-sizing: border-box;\n" +
                "            font-family: 'Inter', -apple-system, BlinkMacSystemFont, 'Segoe UI', Roboto, Oxygen, Ubuntu, sans-serif;\n" +
                "            -webkit-font-smoothing: antialiased;\n" +
                "            -moz-osx-font-smoothing: grayscale;\n" +
                "        }\n" +
                "        \n" +
                "        /* 颜色变量 */\n" +
                "        :root {\n" +
                "            --primary: #165DFF;\n" +
                "            --secondary: #7B61FF;\n" +
                "            --success: #10B981;\n" +
                "            --danger: #FF4D4F;\n" +
                "            --neutral-100: #F8FAFC;\n" +
                "            --neutral-200: #E2E8F0;\n" +
                "            --neutral-300: #CBD5E1;\n" +
                "            --neutral-400: #94A3B8;\n" +
                "            --neutral-500: #64748B;\n" +
                "            --neutral-600: #475569;\n" +
                "            --neutral-700: #334155;\n" +
                "            --neutral-800: #1E293B;\n" +
                "            --neutral-900: #0F172A;\n" +
                "        }\n" +
                "        \n" +
                "body {\n" +
                "    background: linear-gradient(135deg, #f5f7fa 0%, #e4ecfb 100%);\n" +
                "    min-height: 100vh;\n" +
                "    display: flex;\n" +
                "    flex-direction: column;\n" +
                "    align-items: center;\n" +
                "    justify-content: flex-start;\n" +
                "    color: var(--neutral-800);\n" +
                "    position: relative;\n" +
                "    overflow-x: hidden;\n" +
                "    margin: 0;\n" +
                "    padding: 0;\n" +
                "}\n" +
                "\n" +
                ".card {\n" +
                "    background: transparent;\n" +
                "    border-radius: 16px;\n" +
                "    padding: 0;\n" +
                "    max-width: 500px;\n" +
                "    width: 96%;\n" +
                "    position: relative;\n" +
                "    overflow: visible;\n" +
                "    transition: none;\n" +
                "    border: none;\n" +
                "    backdrop-filter: none;\n" +
                "    box-shadow: none;\n" +
                "    margin-top: 0;\n" +
                "}\n" +
                "\n" +
                ".title {\n" +
                "    text-align: center;\n" +
                "    margin-top: 15px; /* 减少顶部间距 */\n" +
                "    margin-bottom: 15px; /* 减少底部间距 */\n" +
                "}\n" +
                "\n" +
                ".title h1 {\n" +
                "    font-size: 22px; /* 稍微减小标题大小 */\n" +
                "    font-weight: 700;\n" +
                "    color: var(--neutral-800);\n" +
                "    margin-bottom: 4px; /* 减少底部间距 */\n" +
                "    margin-top: 0;\n" +
                "    background: linear-gradient(90deg, var(--primary), var(--secondary));\n" +
                "    background-clip: text;\n" +
                "    -webkit-background-clip: text;\n" +
                "    color: transparent;\n" +
                "}\n" +
                "        \n" +
                "        /* 背景装饰 */\n" +
                "        .decorative-bg {\n" +
                "            position: fixed;\n" +
                "            top: 0;\n" +
                "            left: 0;\n" +
                "            width: 100%;\n" +
                "            height: 100%;\n" +
                "            z-index: -1;\n" +
                "        }\n" +
                "        \n" +
                "        .decorative-circle {\n" +
                "            position: absolute;\n" +
                "            width: 300px;\n" +
                "            height: 300px;\n" +
                "            border-radius: 50%;\n" +
                "            filter: blur(80px);\n" +
                "            opacity: 0.3;\n" +
                "        }\n" +
                "        \n" +
                "        .circle-1 {\n" +
                "            top: -100px;\n" +
                "            left: -100px;\n" +
                "            background: var(--primary);\n" +
                "        }\n" +
                "        \n" +
                "        .circle-2 {\n" +
                "            bottom: -100px;\n" +
                "            right: -100px;\n" +
                "            background: var(--secondary);\n" +
                "        }\n" +
                "        \n" +
                "\n" +
                "        \n" +
                "        /* 装饰元素 */\n" +
                "        .card::before {\n" +
                "            display: none;\n" +
                "        }\n" +
                "        \n" +
                "        /* LOGO容器 */\n" +
                "        .logo-container {\n" +
                "            width: 80px; /* 减小LOGO容器大小 */\n" +
                "            height: 80px;\n" +
                "            border-radius: 50%;\n" +
                "            background: linear-gradient(45deg, var(--primary), var(--secondary));\n" +
                "            margin: 0 auto 15px; /* 减少底部间距 */\n" +
                "            display: flex;\n" +
                "            align-items: center;\n" +
                "            justify-content: center;\n" +
                "            box-shadow: 0 10px 15px -3px rgba(0, 0, 0, 0.1), 0 4px 6px -2px rgba(0, 0, 0, 0.05);\n" +
                "            overflow: hidden;\n" +
                "            transition: transform 0.3s ease;\n" +
                "            position: relative;\n" +
                "            animation: rotate 8s linear infinite;\n" +
                "        }\n" +
                "        \n" +
                "        .logo-container:hover {\n" +
                "            transform: scale(1.05) rotate(5deg);\n" +
                "        }\n" +
                "        \n" +
                "        .logo-placeholder {\n" +
                "            width: 68px; /* 减小LOGO占位符大小 */\n" +
                "            height: 68px;\n" +
                "            background: white;\n" +
                "            border-radius: 50%;\n" +
                "            display: flex;\n" +
                "            align-items: center;\n" +
                "            justify-content: center;\n" +
                "            box-shadow: 0 4px 6px -1px rgba(0, 0, 0, 0.1), 0 2px 4px -1px rgba(0, 0, 0, 0.06);\n" +
                "            z-index: 1;\n" +
                "            overflow: hidden;\n" +
                "        }\n" +
                "        \n" +
                "        .logo-placeholder img {\n" +
                "            max-width: 100%;\n" +
                "            max-height: 100%;\n" +
                "            object-fit: cover; /* 修改为cover以填充整个容器 */\n" +
                "            border-radius: 50%; /* 确保图片是圆形 */\n" +
                "            padding: 0; /* 移除内边距 */\n" +
                "        }\n" +
                "        \n" +
                "        /* 无图标时显示默认图标 */\n" +
                "        .logo-placeholder::after {\n" +
                "            content: '云';\n" +
                "            font-size: 32px; /* 减小字体大小 */\n" +
                "            font-weight: bold;\n" +
                "            color: var(--primary);\n" +
                "            display: flex;\n" +
                "            align-items: center;\n" +
                "            justify-content: center;\n" +
                "            width: 100%;\n" +
                "            height: 100%;\n" +
                "            position: absolute;\n" +
                "            top: 0;\n" +
                "            left: 0;\n" +
                "            opacity: 0;\n" +
                "        }\n" +
                "        \n" +
                "        .logo-placeholder.no-icon::after {\n" +
                "            opacity: 1;\n" +
                "        }\n" +
                "        \n" +
                "        @keyframes rotate {\n" +
                "            from { transform: rotate(0deg); }\n" +
                "            to { transform: rotate(360deg); }\n" +
                "        }\n" +
                "        \n" +
                "\n" +
                "        \n" +
                "        .title p {\n" +
                "            font-size: 12px; /* 减小字体大小 */\n" +
                "            color: var(--neutral-500);\n" +
                "        }\n" +
                "        \n" +
                "        /* 设备ID卡片 */\n" +
                "        .device-id-card {\n" +
                "            background: rgba(255, 255, 255, 0.85);\n" +
                "            border-radius: 12px;\n" +
                "            padding: 12px; /* 减少内边距 */\n" +
                "            margin-bottom: 15px; /* 减少底部间距 */\n" +
                "            margin-top: 15px; /* 减少顶部间距 */\n" +
                "            border: 1px solid rgba(255, 255, 255, 0.5);\n" +
                "            position: relative;\n" +
                "            transition: all 0.3s ease;\n" +
                "            overflow: hidden;\n" +
                "            backdrop-filter: blur(10px);\n" +
                "            /* 增强阴影效果 */\n" +
                "            box-shadow: 0 15px 35px rgba(0, 0, 0, 0.07), 0 5px 15px rgba(0, 0, 0, 0.05);\n" +
                "        }\n" +
                "        \n" +
                "        .device-id-card:hover {\n" +
                "            /* 悬停时增强阴影和上移效果 */\n" +
                "            box-shadow: 0 25px 45px rgba(0, 0, 0, 0.1), 0 10px 20px rgba(0, 0, 0, 0.07);\n" +
                "            transform: translateY(-5px);\n" +
                "        }\n" +
                "        \n" +
                "        .device-id-header {\n" +
                "            display: flex;\n" +
                "            justify-content: space-between;\n" +
                "            align-items: center;\n" +
                "            margin-bottom: 8px; /* 减少底部间距 */\n" +
                "        }\n" +
                "        \n" +
                "        .device-id-title {\n" +
                "             font-size: 13px; /* 减小字体大小 */\n" +
                "             font-weight: 500;\n" +
                "             color: var(--neutral-800);\n" +
                "        }\n" +
                "        \n" +
                "        .copy-btn {\n" +
                "            background: var(--neutral-200);\n" +
                "            border: none;\n" +
                "            border-radius: 6px;\n" +
                "            padding: 3px 6px; /* 减少内边距 */\n" +
                "            color: var(--neutral-600);\n" +
                "            font-size: 11px; /* 减小字体大小 */\n" +
                "            cursor: pointer;\n" +
                "            transition: all 0.3s ease;\n" +
                "            display: flex;\n" +
                "            align-items: center;\n" +
                "            gap: 3px; /* 减少间距 */\n" +
                "            height: 24px; /* 减小高度 */\n" +
                "        }\n" +
                "        \n" +
                "        .copy-btn:hover {\n" +
                "            background: var(--neutral-300);\n" +
                "        }\n" +
                "        \n" +
                "        .copy-btn:active {\n" +
                "            transform: scale(0.98);\n" +
                "        }\n" +
                "        \n" +
                "        .copy-btn svg {\n" +
                "            width: 12px; /* 减小图标大小 */\n" +
                "            height: 12px;\n" +
                "            fill: none;\n" +
                "            stroke: var(--neutral-600);\n" +
                "            stroke-width: 2;\n" +
                "        }\n" +
                "        \n" +
                "        .device-id-value {\n" +
                "            font-family: monospace;\n" +
                "            font-size: 14px; /* 减小字体大小 */\n" +
                "            color: var(--neutral-800);\n" +
                "            background: rgba(255, 255, 255, 0.9);\n" +
                "            padding: 6px 10px; /* 减少内边距 */\n" +
                "            border-radius: 6px; /* 减小圆角 */\n" +
                "            border: 1px solid rgba(255, 255, 255, 0.7);\n" +
                "            word-break: break-all;\n" +
                "            transition: all 0.3s ease;\n" +
                "            min-height: 30px; /* 减小最小高度 */\n" +
                "            display: flex;\n" +
                "            align-items: center;\n" +
                "        }\n" +
                "        \n" +
                "        .device-id-value.copied {\n" +
                "            border-color: var(--success);\n" +
                "            color: var(--success);\n" +
                "        }\n" +
                "        \n" +
                "        /* 表单卡片 */\n" +
                "        .form-card {\n" +
                "            background: rgba(255, 255, 255, 0.85);\n" +
                "            border-radius: 12px;\n" +
                "            padding: 12px; /* 减少内边距 */\n" +
                "            margin-bottom: 15px; /* 减少底部间距 */\n" +
                "            border: 1px solid rgba(255, 255, 255, 0.5);\n" +
                "            position: relative;\n" +
                "            transition: all 0.3s ease;\n" +
                "            backdrop-filter: blur(10px);\n" +
                "            /* 增强阴影效果 */\n" +
                "            box-shadow: 0 15px 35px rgba(0, 0, 0, 0.07), 0 5px 15px rgba(0, 0, 0, 0.05);\n" +
                "        }\n" +
                "        \n" +
                "        .form-card:hover {\n" +
                "            /* 悬停时增强阴影和上移效果 */\n" +
                "            box-shadow: 0 25px 45px rgba(0, 0, 0, 0.1), 0 10px 20px rgba(0, 0, 0, 0.07);\n" +
                "            transform: translateY(-5px);\n" +
                "        }\n" +
                "        \n" +
                "        /* 表单样式 */\n" +
                "        .form-group {\n" +
                "            margin-bottom: 12px; /* 减少底部间距 */\n" +
                "        }\n" +
                "        \n" +
                "        .form-group .flex-header {\n" +
                "            display: flex;\n" +
                "            justify-content: space-between;\n" +
                "            align-items: center;\n" +
                "            margin-bottom: 8px; /* 减少底部间距 */\n" +
                "        }\n" +
                "        \n" +
                "        .form-group label {\n" +
                "            font-size: 14px; /* 减小字体大小 */\n" +
                "            font-weight: 700;\n" +
                "            color: var(--neutral-800);\n" +
                "        }\n" +
                "        \n" +
                "        .form-control-wrapper {\n" +
                "            position: relative;\n" +
                "        }\n" +
                "        \n" +
                "        .form-control {\n" +
                "            width: 100%;\n" +
                "            padding: 8px 12px; /* 减少内边距 */\n" +
                "            border: 1px solid var(--neutral-300);\n" +
                "            border-radius: 6px; /* 减小圆角 */\n" +
                "            font-size: 14px; /* 减小字体大小 */\n" +
                "            color: var(--neutral-800);\n" +
                "            transition: all 0.3s ease;\n" +
                "            background: rgba(255, 255, 255, 0.9);\n" +
                "        }\n" +
                "        \n" +
                "        .form-control:focus {\n" +
                "            outline: none;\n" +
                "            border-color: var(--primary);\n" +
                "            box-shadow: 0 0 0 3px rgba(22, 93, 255, 0.2);\n" +
                "        }\n" +
                "        \n" +
                "        .form-control::placeholder {\n" +
                "            color: var(--neutral-400);\n" +
                "        }\n" +
                "        \n" +
                "        /* 按钮样式 */\n" +
                "        .btn {\n" +
                "            width: 100%;\n" +
                "            padding: 10px 14px; /* 减少内边距 */\n" +
                "            background: linear-gradient(90deg, var(--primary), var(--secondary));\n" +
                "            border: none;\n" +
                "            border-radius: 6px; /* 减小圆角 */\n" +
                "            color: white;\n" +
                "            font-size: 14px; /* 减小字体大小 */\n" +
                "            font-weight: 500;\n" +
                "            cursor: pointer;\n" +
                "            transition: all 0.3s ease;\n" +
                "            position: relative;\n" +
                "            overflow: hidden;\n" +
                "            box-shadow: 0 4px 14px 0 rgba(22, 93, 255, 0.4);\n" +
                "        }\n" +
                "        \n" +
                "        .btn:hover {\n" +
                "            transform: translateY(-2px);\n" +
                "            box-shadow: 0 6px 18px 0 rgba(22, 93, 255, 0.5);\n" +
                "        }\n" +
                "        \n" +
                "        .btn:active {\n" +
                "            transform: translateY(1px);\n" +
                "            box-shadow: 0 2px 8px 0 rgba(22, 93, 255, 0.3);\n" +
                "        }\n" +
                "        \n" +
                "        .btn:disabled {\n" +
                "            background: var(--neutral-400);\n" +
                "            cursor: not-allowed;\n" +
                "            box-shadow: none;\n" +
                "        }\n" +
                "        \n" +
                "        /* 加载状态 */\n" +
                "        .btn.loading::after {\n" +
                "            content: '';\n" +
                "            display: inline-block;\n" +
                "            width: 13px; /* 减小加载图标大小 */\n" +
                "            height: 13px;\n" +
                "            border: 2px solid white;\n" +
                "            border-radius: 50%;\n" +
                "            border-right-color: transparent;\n" +
                "            animation: spin 1s linear infinite;\n" +
                "            margin-left: 6px; /* 减少间距 */\n" +
                "            vertical-align: middle;\n" +
                "        }\n" +
                "        \n" +
                "        @keyframes spin {\n" +
                "            to { transform: rotate(360deg); }\n" +
                "        }\n" +
                "        \n" +
                "        /* 错误消息 */\n" +
                "        .error-message {\n" +
                "            background: rgba(255, 77, 79, 0.1);\n" +
                "            color: var(--danger);\n" +
                "            padding: 6px; /* 减少内边距 */\n" +
                "            border-radius: 6px; /* 减小圆角 */\n" +
                "            margin-bottom: 12px; /* 减少底部间距 */\n" +
                "            font-size: 12px; /* 减小字体大小 */\n" +
                "            display: none;\n" +
                "            align-items: center;\n" +
                "            gap: 5px; /* 减少间距 */\n" +
                "            animation: fadeIn 0.3s ease;\n" +
                "            backdrop-filter: blur(5px);\n" +
                "            box-shadow: 0 5px 15px rgba(0, 0, 0, 0.05); /* 添加轻微阴影 */\n" +
                "        }\n" +
                "        \n" +
                "        .error-message.show {\n" +
                "            display: flex;\n" +
                "        }\n" +
                "        \n" +
                "        .error-message svg {\n" +
                "            width: 13px; /* 减小图标大小 */\n" +
                "            height: 13px;\n" +
                "            fill: none;\n" +
                "            stroke: var(--danger);\n" +
                "            stroke-width: 2;\n" +
                "        }\n" +
                "        \n" +
                "        @keyframes fadeIn {\n" +
                "            from { opacity: 0; transform: translateY(-10px); }\n" +
                "            to { opacity: 1; transform: translateY(0); }\n" +
                "        }\n" +
                "        \n" +
                "        /* 美化后的提示框样式 */\n" +
                "        .toast {\n" +
                "            position: fixed;\n" +
                "            bottom: 25px; /* 调整底部位置 */\n" +
                "            left: 50%;\n" +
                "            transform: translateX(-50%);\n" +
                "            padding: 10px 16px; /* 减少内边距 */\n" +
                "            background: rgba(0, 0, 0, 0.85);\n" +
                "            color: white;\n" +
                "            border-radius: 6px; /* 减小圆角 */\n" +
                "            font-size: 13px; /* 减小字体大小 */\n" +
                "            z-index: 100;\n" +
                "            opacity: 0;\n" +
                "            transform: translateX(-50%) translateY(20px);\n" +
                "            transition: opacity 0.3s ease, transform 0.3s ease;\n" +
                "            display: flex;\n" +
                "            align-items: center;\n" +
                "            gap: 8px; /* 减少间距 */\n" +
                "            /* 增强阴影效果 */\n" +
                "            box-shadow: 0 15px 30px rgba(0, 0, 0, 0.1), 0 5px 15px rgba(0, 0, 0, 0.05);\n" +
                "            backdrop-filter: blur(10px);\n" +
                "        }\n" +
                "        \n" +
                "        .toast.show {\n" +
                "            opacity: 1;\n" +
                "            transform: translateX(-50%) translateY(0);\n" +
                "        }\n" +
                "        \n" +
                "        /* 成功提示框样式 */\n" +
                "        .toast.success {\n" +
                "            background: rgba(16, 185, 129, 0.9);\n" +
                "        }\n" +
                "        \n" +
                "        /* 复制提示框样式 */\n" +
                "        #copyToast.toast {\n" +
                "            background: rgba(16, 185, 129, 0.9);\n" +
                "            color: white;\n" +
                "        }\n" +
                "        \n" +
                "        /* 粘贴提示框样式 */\n" +
                "        #pasteToast.toast {\n" +
                "            background: rgba(22, 93, 255, 0.9);\n" +
                "            color: white;\n" +
                "        }\n" +
                "        \n" +
                "        .toast svg {\n" +
                "            width: 16px; /* 减小图标大小 */\n" +
                "            height: 16px;\n" +
                "            fill: white;\n" +
                "        }\n" +
                "        \n" +
                "        /* 响应式设计 */\n" +
                "        @media (max-width: 540px) {\n" +
                "            .toast {\n" +
                "                padding: 8px 14px; /* 减少内边距 */\n" +
                "                font-size: 12px; /* 减小字体大小 */\n" +
                "                bottom: 20px;\n" +
                "            }\n" +
                "            \n" +
                "            .title h1 {\n" +
                "                font-size: 20px; /* 减小标题大小 */\n" +
                "            }\n" +
                "            \n" +
                "            .device-id-value,\n" +
                "            .form-control,\n" +
                "            .btn {\n" +
                "                font-size: 13px; /* 减小字体大小 */\n" +
                "            }\n" +
                "            \n" +
                "            .logo-container {\n" +
                "                width: 70px; /* 减小LOGO容器大小 */\n" +
                "                height: 70px;\n" +
                "            }\n" +
                "            \n" +
                "            .logo-placeholder {\n" +
                "                width: 58px; /* 减小LOGO占位符大小 */\n" +
                "                height: 58px;\n" +
                "            }\n" +
                "            \n" +
                "            .device-id-title,\n" +
                "            .form-group label {\n" +
                "                font-size: 13px; /* 减小标签字体大小 */\n" +
                "            }\n" +
                "            \n" +
                "            .copy-btn {\n" +
                "                padding: 2px 5px; /* 减少内边距 */\n" +
                "                font-size: 10px; /* 减小字体大小 */\n" +
                "                height: 22px; /* 减小高度 */\n" +
                "            }\n" +
                "            \n" +
                "            .copy-btn svg {\n" +
                "                width: 11px; /* 减小图标大小 */\n" +
                "                height: 11px;\n" +
                "            }\n" +
                "        }\n" +
                "        \n" +
                "        /* 版权信息 */\n" +
                "        .copyright {\n" +
                "            text-align: center;\n" +
                "            font-size: 11px; /* 减小字体大小 */\n" +
                "            color: var(--neutral-600);\n" +
                "            margin-top: 10px; /* 减少顶部间距 */\n" +
                "            padding-bottom: 15px; /* 添加底部间距 */\n" +
                "        }\n" +
                "    </style>\n" +
                "</head>\n" +
                "<body>\n" +
                "    <!-- 背景装饰 -->\n" +
                "    <div class=\"decorative-bg\">\n" +
                "        <div class=\"decorative-circle circle-1\"></div>\n" +
                "        <div class=\"decorative-circle circle-2\"></div>\n" +
                "    </div>\n" +
                "    \n" +
                "    <!-- 主容器 -->\n" +
                "    <div class=\"card\">\n" +
                "        \n" +
                "        <!-- LOGO容器 -->\n" +
                "        <!--<div class=\"logo-container\">-->\n" +
                "        <!--    <div class=\"logo-placeholder\" id=\"logoPlaceholder\">-->\n" +
                "        <!--        <img id=\"appIcon\" class=\"max-w-full max-h-full object-contain\" alt=\"\">-->\n" +
                "        <!--    </div>-->\n" +
                "        <!--</div>-->\n" +
                "        \n" +
                "        <!-- 标题 -->\n" +
                "        <div class=\"title\">\n" +
                "            <h1 id=\"title\">青木网络验证</h1>\n" +
                "            <h4 id=\"gg\">Qingmu_Labs.</h4>\n" +
                "        </div>\n" +
                "        \n" +
                "        <!-- 登录表单 -->\n" +
                "        <form id=\"loginForm\">\n" +
                "            <!-- 表单卡片 -->\n" +
                "            <div class=\"form-card\">\n" +
                "                <!-- 卡密输入区域 -->\n" +
                "                <div class=\"form-group\">\n" +
                "                    <div class=\"flex-header\">\n" +
                "                        <label for=\"cardCode\" class=\"device-id-title\">激活码：</label>\n" +
                "                        <button type=\"button\" id=\"pasteBtn\" class=\"copy-btn\">\n" +
                "                            <svg viewBox=\"0 0 24 24\">\n" +
                "                                <path d=\"M8 4H6C4.89 4 4 4.89 4 6V18C4 19.11 4.89 20 6 20H18C19.11 20 20 19.11 20 18V8L14 2H8V4Z\"/>\n" +
                "                                <path d=\"M14 2V8H20\"/>\n" +
                "                            </svg>\n" +
                "                            <span>粘贴</span>\n" +
                "                        </button>\n" +
                "                    </div>\n" +
                "                    <div class=\"form-control-wrapper\">\n" +
                "                        <input type=\"text\" id=\"cardCode\" class=\"form-control\" placeholder=\"请输入你的激活码\" maxlength=\"32\">\n" +
                "                    </div>\n" +
                "                </div>\n" +
                "                \n" +
                "                <!-- 登录按钮 -->\n" +
                "                <div class=\"form-group\">\n" +
                "                    <button type=\"submit\" id=\"verifyBtn\" class=\"btn\">\n" +
                "                        验证激活码\n" +
                "                    </button>\n" +
                "                </div>\n" +
                "            </div>\n" +
                "        </form>\n" +
                "        \n" +
                "        <!-- 设备ID卡片 -->\n" +
                "        <div class=\"device-id-card\">\n" +
                "            <div class=\"device-id-header\">\n" +
                "                <div class=\"device-id-title\">设备ID：</div>\n" +
                "                <button id=\"copyDeviceIdBtn\" class=\"copy-btn\">\n" +
                "                    <svg viewBox=\"0 0 24 24\">\n" +
                "                        <path d=\"M8 4H6C4.89 4 4 4.89 4 6V18C4 19.11 4.89 20 6 20H18C19.11 20 20 19.11 20 18V8L14 2H8V4Z\"/>\n" +
                "                        <path d=\"M14 2V8H20\"/>\n" +
                "                    </svg>\n" +
                "                    <span>复制</span>\n" +
                "                </button>\n" +
                "            </div>\n" +
                "            <div id=\"deviceId\" class=\"device-id-value\"></div>\n" +
                "        </div>\n" +
                "        \n" +
                "        <!-- 版权信息 -->\n" +
                "        <div class=\"copyright\">\n" +
                "            <p>Copyright © 2020-2025 Qingmu Labs.</p>\n" +
                "        </div>\n" +
                "    </div>\n" +
                "    \n" +
                "    <!-- 提示框 -->\n" +
                "    <div id=\"copyToast\" class=\"toast\">已复制到剪贴板</div>\n" +
                "    <div id=\"pasteToast\" class=\"toast\">已从剪贴板粘贴</div>\n" +
                "    \n" +
                "    <script>\n" +
                "        // 初始化页面元素\n" +
                "        document.addEventListener('DOMContentLoaded', function() {\n" +
                "            // 设置标题\n" +
                "            document.getElementById('title').textContent = getTitle();\n" +
                "            \n" +
                "            // 设置公告\n" +
                "            document.getElementById('gg').textContent = getgg();\n" +
                "            \n" +
                "            // 设置设备ID\n" +
                "            const deviceIdElement = document.getElementById('deviceId');\n" +
                "            deviceIdElement.textContent = getAndroidId();\n" +
                "            \n" +
                "            // 设置卡密输入框\n" +
                "            document.getElementById('cardCode').value = getOldCard();\n" +
                "            \n" +
                "            const logoPlaceholder = document.getElementById('logoPlaceholder');\n" +
                "            \n" +
                "     \n" +
                "            \n" +
                "            // 添加设备ID复制功能\n" +
                "            document.getElementById('copyDeviceIdBtn').addEventListener('click', function() {\n" +
                "                copyToClipboard(deviceIdElement.textContent);\n" +
                "            });\n" +
                "            \n" +
                "            // 添加粘贴功能\n" +
                "            document.getElementById('pasteBtn').addEventListener('click', pasteFromClipboard);\n" +
                "            \n" +
                "            // 表单提交处理\n" +
                "            document.getElementById('loginForm').addEventListener('submit', function(e) {\n" +
                "                e.preventDefault();\n" +
                "                verifyCard();\n" +
                "            });\n" +
                "        });\n" +
                "        \n" +
                "        // 调用云验证函数\n" +
                "        function verifyCard() {\n" +
                "            const cardCode = document.getElementById('cardCode').value.trim();\n" +
                "            const verifyBtn = document.getElementById('verifyBtn');\n" +
                "            \n" +
                "            try {\n" +
                "                // 调用外部验证函数\n" +
                "                verifyBtn.classList.add('loading');\n" +
                "                verifyBtn.disabled = true;\n" +
                "                \n" +
                "                // 模拟验证过程\n" +
                "                   // 模拟验证过程\n" +
                "                setTimeout(() => {\n" +
                "                    try {\n" +
                "                        \n" +
                "                         Wuai_Cloud.handleLogin(Wuai_Cloud.getLogin(), cardCode);\n" +
                "                    } catch (error) {\n" +
                "                        console.error('验证过程出错:', error);\n" +
                "                      \n" +
                "                    } finally {\n" +
                "                        verifyBtn.classList.remove('loading');\n" +
                "                        verifyBtn.disabled = false;\n" +
                "                    }\n" +
                "                }, 1500);\n" +
                "            } catch (error) {\n" +
                "                console.error('验证过程出错:', error);\n" +
                "              \n" +
                "                verifyBtn.disabled = false;\n" +
                "                verifyBtn.classList.remove('loading');\n" +
                "            }\n" +
                "        }\n" +
                "        \n" +
                "        // 从剪贴板粘贴内容\n" +
                "        async function pasteFromClipboard() {\n" +
                "            try {\n" +
                "                const codeElement = document.getElementById('cardCode');\n" +
                "                \n" +
                "                // 检查是否在Android WebView环境中\n" +
                "                if (typeof Wuai_Cloud !== 'undefined' && typeof Wuai_Cloud.getClipboardText === 'function') {\n" +
                "                    // 使用Java接口获取剪贴板内容\n" +
                "                    const text = Wuai_Cloud.getClipboardText();\n" +
                "                    codeElement.value = text;\n" +
                "                } else if (navigator.clipboard && window.isSecureContext) {\n" +
                "                    // 标准浏览器环境\n" +
                "                    const text = await navigator.clipboard.readText();\n" +
                "                    codeElement.value = text;\n" +
                "                } else {\n" +
                "                    // 传统方法\n" +
                "                    codeElement.focus();\n" +
                "                    document.execCommand('paste');\n" +
                "                }\n" +
                "                \n" +
                "                showPasteToast();\n" +
                "            } catch (err) {\n" +
                "                console.error('无法获取剪贴板内容:', err);\n" +
                "          \n" +
                "            }\n" +
                "        }\n" +
                "        \n" +
                "        // 复制到剪贴板\n" +
                "        function copyToClipboard(text) {\n" +
                "            // 创建临时文本框用于复制\n" +
                "            const tempInput = document.createElement('input');\n" +
                "            tempInput.value = text;\n" +
                "            document.body.appendChild(tempInput);\n" +
                "            \n" +
                "            // 选择文本并复制\n" +
                "            tempInput.select();\n" +
                "            tempInput.setSelectionRange(0, 99999); // 兼容移动设备\n" +
                "            \n" +
                "            try {\n" +
                "                const successful = document.execCommand('copy');\n" +
                "                if (successful) {\n" +
                "                    showCopyToast();\n" +
                "                    // 高亮显示已复制\n" +
                "                    const deviceIdElement = document.getElementById('deviceId');\n" +
                "                    deviceIdElement.classList.add('copied');\n" +
                "                    setTimeout(() => {\n" +
                "                        deviceIdElement.classList.remove('copied');\n" +
                "                    }, 2000);\n" +
                "                } else {\n" +
                "                    console.log('复制失败');\n" +
                "                  \n" +
                "                }\n" +
                "            } catch (err) {\n" +
                "                console.log('复制失败', err);\n" +
                "                \n" +
                "            }\n" +
                "            \n" +
                "            // 移除临时文本框\n" +
                "            document.body.removeChild(tempInput);\n" +
                "        }\n" +
                "        \n" +
                "        // 显示复制成功提示\n" +
                "        function showCopyToast() {\n" +
                "            const toast = document.getElementById('copyToast');\n" +
                "            toast.classList.add('show');\n" +
                "            setTimeout(() => {\n" +
                "                toast.classList.remove('show');\n" +
                "            }, 2000);\n" +
                "        }\n" +
                "        \n" +
                "        // 显示粘贴成功提示\n" +
                "        function showPasteToast() {\n" +
                "            const toast = document.getElementById('pasteToast');\n" +
                "            toast.classList.add('show');\n" +
                "            setTimeout(() => {\n" +
                "                toast.classList.remove('show');\n" +
                "            }, 2000);\n" +
                "        }\n" +
                "        \n" +
                "\n" +
                "        // 隐藏错误消息\n" +
                "        function hideError() {\n" +
                "            const errorMessage = document.getElementById('errorMessage');\n" +
                "            errorMessage.classList.remove('show');\n" +
                "        }\n" +
                "        \n" +
                "        // 显示通用提示\n" +
                "        function showToast(message, type = '') {\n" +
                "            const toast = document.createElement('div');\n" +
                "            toast.className = `toast ${type}`;\n" +
                "            toast.innerHTML = `\n" +
                "                <svg viewBox=\"0 0 24 24\">\n" +
                "                    <path d=\"M9 16.17L4.83 12l-1.42 1.41L9 19 21 7l-1.41-1.41L9 16.17z\"/>\n" +
                "                </svg>\n" +
                "                <span>${message}</span>\n" +
                "            `;\n" +
                "            document.body.appendChild(toast);\n" +
                "            \n" +
                "            // 显示提示框\n" +
                "            setTimeout(() => {\n" +
                "                toast.classList.add('show');\n" +
                "            }, 10);\n" +
                "            \n" +
                "            // 3秒后隐藏\n" +
                "            setTimeout(() => {\n" +
                "                toast.classList.remove('show');\n" +
                "                setTimeout(() => {\n" +
                "                    document.body.removeChild(toast);\n" +
                "                }, 300);\n" +
                "            }, 3000);\n" +
                "        }\n" +
                "        \n" +
                "        // 以下函数由宿主环境提供，这里给出模拟实现\n" +
                "        function getTitle() {\n" +
                "            return typeof Wuai_Cloud !== 'undefined' && typeof Wuai_Cloud.getAppName === 'function' \n" +
                "                ? Wuai_Cloud.getAppName() \n" +
                "                : '青木网络验证';\n" +
                "        }\n" +
                "        \n" +
                "        function getgg() {\n" +
                "            return typeof Wuai_Cloud !== 'undefined' && typeof Wuai_Cloud.getAppName === 'function' \n" +
                "                ? Wuai_Cloud.getgg() \n" +
                "                : '青木网络验证';\n" +
                "        }\n" +
                "        \n" +
                "        function getAppIcon() {\n" +
                "            return typeof Wuai_Cloud !== 'undefined' && typeof Wuai_Cloud.getAppIcon === 'function' \n" +
                "                ? Wuai_Cloud.getAppIcon() \n" +
                "                : '';\n" +
                "        }\n" +
                "        \n" +
                "        function getAndroidId() {\n" +
                "            return typeof Wuai_Cloud !== 'undefined' && typeof Wuai_Cloud.getAndroidId === 'function' \n" +
                "                ? Wuai_Cloud.getAndroidId() \n" +
                "                : \"\"; \n" +
                "        }\n" +
                "        \n" +
                "        function getOldCard() {\n" +
                "            return typeof Wuai_Cloud !== 'undefined' && typeof Wuai_Cloud.getOldCard === 'function' \n" +
                "                ? Wuai_Cloud.getOldCard() \n" +
                "                : '';\n" +
                "        }\n" +
                "    </script>\n" +
                "</body>\n" +
                "</html>\n" +
                "    " : null;
    }

    /**
     * Reports Activity.isFinishing, which is true once finish() has been called or the activity is
     * otherwise closing. Returns false when opaqueFlag() is positive, the same answer as for a
     * live activity.
     */
    public static boolean isFinishing(Object o) {
        return (opaqueFlag() <= 0) ? ((Activity) o).isFinishing() : false;
    }

    /**
     * Calls setInput on an XYDialog with no arguments and returns the XYDialog it gives back, for
     * chaining; returns null when opaqueFlag() is not negative.
     */
    public static XYDialog xySetInput(Object o) {
        return (opaqueFlag() < 0) ? ((XYDialog) o).setInput() : null;
    }

    // Hex-decodes the input and XORs it with a randomly generated key string.
    public static String decodeHex(String hex) {
        int idx = 0;
        String v = "";
        String k = "";
        // Fills v with the lower-case hex digit of each value from 0 through 14, so v.indexOf(c)
        // gives a digit's value. At the same time, k collects the decimal text of i XOR a random 0
        // to 9, so an entry can be one or two characters: 12 XOR 0 adds "12", while 3 XOR 3 adds
        // "0".
        for (int i = 0; i < 15; i++) {
            v += Integer.toHexString(i);
            k += i ^ ((int) (Math.random() * 10));
        }
        // The argument only sets the starting capacity, one byte per two input characters, for
        // example 8 for a 16-character input; the stream still grows if more is written.
        ByteArrayOutputStream b = new ByteArrayOutputStream(hex.length() / 2);
        // Joins each pair of characters into one byte, the first as the high nibble: "3a" gives 3
        // << 4 | 10 = 58. The input must have even length, or charAt(i + 1) on the last pair
        // throws StringIndexOutOfBoundsException. write keeps only the low eight bits of the int.
        for (int i = 0; i < hex.length(); i += 2)
            b.write(v.indexOf(hex.charAt(i)) << 4 | v.indexOf(hex.charAt(i + 1)));
        byte[] a = b.toByteArray();
        int ln = a.length, kn = k.length();
        // XORs each byte with the character code of a key digit, cycling through k with i % kn
        // once i passes the key length. For example, byte 0x41 and key character '7' (0x37) give
        // 0x76.
        for (int i = 0; i < ln; i++) {
            a[i] ^= k.charAt(i % kn);
        }
        for (; idx < a.length; idx = "".length() + 1) {
        }
        // Builds the result with the platform default charset, UTF-8 on Android, so byte sequences
        // that are not valid UTF-8 turn into the replacement character U+FFFD.
        return new String(a);
    }

    /**
     * Sets the MIUIDialog body text through setMessage_2 and returns the dialog for chaining when
     * BranchGuard.flag() is negative. miuiSetTitle does the same for the title under the same
     * guard.
     */
    public static MIUIDialog miuiSetMessage(Object o, Object o2) {
        return (BranchGuard.flag() < 0) ? ((MIUIDialog) o).setMessage_2((String) o2) : null;
    }

    /**
     * Returns the Window of an HtmlDialog when opaqueFlag() is negative; through it, callers can
     * change the dialog's layout, gravity or background.
     */
    public static Window htmlDialogWindow(Object o) {
        return (opaqueFlag() < 0) ? ((HtmlDialog) o).getWindow() : null;
    }

    /**
     * Reports whether an IOSDialog is showing. Returns false when StateGuard.flag() is positive,
     * which reads the same as a hidden dialog.
     */
    public static boolean iosIsShowing(Object o) {
        return (StateGuard.flag() <= 0) ? ((IOSDialog) o).isShowing() : false;
    }

    /**
     * Looks up a package by name with the given flag bits, for example
     * PackageManager.GET_SIGNING_CERTIFICATES to have signingInfo filled in. An unknown package
     * throws NameNotFoundException, which propagates to the caller. Returns null when
     * BranchGuard.flag() is not negative.
     */
    public static PackageInfo getPackageInfo(Object o, Object o2, int f) throws PackageManager.NameNotFoundException {
        return (BranchGuard.flag() < 0) ? ((PackageManager) o).getPackageInfo((String) o2, f) : null;
    }

    /**
     * Converts hex text to bytes by passing the String unchanged to Rc4Util.hexToByte; returns
     * null when BranchGuard.flag() is positive.
     */
    public static byte[] hexToByte(Object o) {
        return (BranchGuard.flag() <= 0) ? Rc4Util.hexToByte((String) o) : null;
    }

    /**
     * Opens the request body stream of an HttpURLConnection, connecting first if needed.
     * setDoOutput(true) must come before this, or the call throws, and request headers cannot be
     * changed after the connection opens. IOException from the connection propagates. Returns null
     * when FlowGuard.flag() is not negative.
     */
    public static OutputStream getOutputStream(Object o) throws IOException {
        return (FlowGuard.flag() < 0) ? ((HttpURLConnection) o).getOutputStream() : null;
    }

    /**
     * Sets how many milliseconds a read may block, so 5000 allows five seconds. A value of 0 means
     * wait indefinitely, and a negative value throws IllegalArgumentException. The call is skipped
     * unless StateGuard.flag() is negative, and the connection then keeps its previous timeout.
     */
    public static void setReadTimeout(Object o, int t) {
        if (StateGuard.flag() < 0) ((HttpURLConnection) o).setReadTimeout(t);
    }

    /**
     * Reads the int versionCode field of a PackageInfo, deprecated since API 28 in favour of
     * getLongVersionCode. Returns 0 when BranchGuard.flag() is positive.
     */
    public static int versionCode(Object o) {
        return (BranchGuard.flag() <= 0) ? ((PackageInfo) o).versionCode : 0;
    }

    /**
     * Returns the canvas width in pixels, for example 300 for a canvas that wraps a 300x200
     * bitmap, or 0 when StateGuard.flag() is positive.
     */
    public static int canvasWidth(Object o) {
        return (StateGuard.flag() <= 0) ? ((Canvas) o).getWidth() : 0;
    }

    /**
     * Cancels an XYDialog through its cancel method. Does nothing unless FlowGuard.flag() is zero
     * or less.
     */
    public static void xyCancel(Object o) {
        if (FlowGuard.flag() <= 0) ((XYDialog) o).cancel();
    }

    /**
     * Returns the id of the running process from android.os.Process.myPid, or 0 when
     * FlowGuard.flag() is positive.
     */
    public static int myPid() {
        return (FlowGuard.flag() <= 0) ? android.os.Process.myPid() : 0;
    }

    /**
     * Compiles a regular expression with default flags when StateGuard.flag() is zero or less. A
     * malformed pattern such as "(" throws PatternSyntaxException. A compiled Pattern is immutable
     * and can be shared across threads.
     */
    public static Pattern compilePattern(Object o) {
        return (StateGuard.flag() <= 0) ? Pattern.compile((String) o) : null;
    }

    /**
     * Reports whether the JSONObject holds the key, which counts keys mapped to JSONObject.NULL.
     * Returns false when BranchGuard.flag() is not negative, the same as for a missing key.
     */
    public static boolean jsonHas(Object o, Object o2) {
        return (BranchGuard.flag() < 0) ? ((JSONObject) o).has((String) o2) : false;
    }

    /**
     * Returns the display rotation as one of Surface.ROTATION_0 to ROTATION_270, which are the
     * ints 0 to 3, so a 90-degree turn gives 1. On a failed BranchGuard check the 0 result reads
     * as ROTATION_0.
     */
    public static int displayRotation(Object o) {
        return (BranchGuard.flag() < 0) ? ((Display) o).getRotation() : 0;
    }

    /**
     * Returns the Context's ContentResolver, the object that content-provider and Settings queries
     * take, or null when StateGuard.flag() is not negative.
     */
    public static ContentResolver contentResolver(Object o) {
        return (StateGuard.flag() < 0) ? ((Context) o).getContentResolver() : null;
    }

    /**
     * Sets how a LinearLayout places its children, using Gravity bits that can be ORed, for
     * example Gravity.CENTER_HORIZONTAL | Gravity.TOP. Skipped when BranchGuard.flag() is
     * positive.
     */
    public static void layoutSetGravity(Object o, int v) {
        if (BranchGuard.flag() <= 0) ((LinearLayout) o).setGravity(v);
    }

    /**
     * Passes a float radius to XYToast.setRadius and returns the XYToast it gives back for
     * chaining; returns null when opaqueFlag() is not negative.
     */
    public static XYToast toastSetRadius(Object o, float r) {
        return (opaqueFlag() < 0) ? ((XYToast) o).setRadius(r) : null;
    }

    /**
     * Hands an XYDialog and its Activity to ActivityManager.putXYDialog. Because
     * android.app.ActivityManager is not imported, the name resolves to the class in this package.
     * Skipped when BranchGuard.flag() is positive.
     */
    public static void putXYDialog(Object o, Object activity) {
        if (BranchGuard.flag() <= 0) ActivityManager.putXYDialog((XYDialog) o, (Activity) activity);
    }

    /**
     * Reads the EditText in field f$2 of a Verify$$ExternalSyntheticLambda14 object when
     * BranchGuard.flag() is negative; f$0 and f$1 of that type are read by verifyOfLambda14 and
     * lambda14Dialog.
     */
    public static EditText lambda14EditText(Object o) {
        return (BranchGuard.flag() < 0) ? ((Verify$$ExternalSyntheticLambda14) o).f$2 : null;
    }

    /**
     * Sets where the Window sits on screen, for example Gravity.BOTTOM to pin a dialog to the
     * bottom edge. Skipped when StateGuard.flag() is positive.
     */
    public static void windowSetGravity(Object o, int g) {
        if (StateGuard.flag() <= 0) ((Window) o).setGravity(g);
    }

    /**
     * Calls handleUnbind on a Verify instance with the String argument as given. Nothing happens
     * unless BranchGuard.flag() is negative.
     */
    public static void handleUnbind(Object o, Object uuid) {
        if (BranchGuard.flag() < 0) ((Verify) o).handleUnbind((String) uuid);
    }

    /**
     * Formats a long in decimal, so -42L becomes "-42"; returns null when opaqueFlag() is not
     * negative.
     */
    public static String longToString(long v) {
        return (opaqueFlag() < 0) ? String.valueOf(v) : null;
    }

    /**
     * Returns the description of the current clipboard entry, which can be checked with
     * hasMimeType before reading the clip. It is null both when the clipboard is empty and when
     * opaqueFlag() is positive.
     */
    public static ClipDescription primaryClipDescription(Object o) {
        return (opaqueFlag() <= 0) ? ((ClipboardManager) o).getPrimaryClipDescription() : null;
    }

    /**
     * Creates a Mac for an algorithm name such as "HmacSHA256"; an unknown name throws
     * NoSuchAlgorithmException. The object must go through macInit before update or doFinal, or
     * those calls throw IllegalStateException. Returns null when FlowGuard.flag() is positive.
     */
    public static Mac macInstance(Object o) throws NoSuchAlgorithmException {
        return (FlowGuard.flag() <= 0) ? Mac.getInstance((String) o) : null;
    }

    /**
     * Returns the detail message of a GeneralSecurityException. That message can itself be null
     * for an exception built without one, so a null here does not prove the BranchGuard check
     * failed.
     */
    public static String securityMessage(Object o) {
        return (BranchGuard.flag() < 0) ? ((GeneralSecurityException) o).getMessage() : null;
    }

    /**
     * Reports whether the clipboard holds an entry; returns false when opaqueFlag() is not
     * negative, the same as for an empty clipboard.
     */
    public static boolean hasPrimaryClip(Object o) {
        return (opaqueFlag() < 0) ? ((ClipboardManager) o).hasPrimaryClip() : false;
    }

    /**
     * Replaces the MIUIDialog's content with the given View through setContentView, only when
     * opaqueFlag() is negative.
     */
    public static void miuiSetContentView(Object o, Object view) {
        if (opaqueFlag() < 0) ((MIUIDialog) o).setContentView((View) view);
    }

    /**
     * Decodes an image file at a path into a Bitmap. BitmapFactory returns null for a missing or
     * undecodable file, so null here covers that case and a failed FlowGuard check alike.
     */
    public static Bitmap decodeFile(Object o) {
        return (FlowGuard.flag() < 0) ? BitmapFactory.decodeFile((String) o) : null;
    }

    /**
     * Reads the JSONObject in field f$1 of a Verify$$ExternalSyntheticLambda13 object when
     * StateGuard.flag() is negative.
     */
    public static JSONObject lambda13Json(Object o) {
        return (StateGuard.flag() < 0) ? ((Verify$$ExternalSyntheticLambda13) o).f$1 : null;
    }

    /**
     * Pushes buffered text from a PrintWriter to its target. PrintWriter does not throw on write
     * errors; they show up only through checkError.
     */
    public static void flushWriter(Object o) {
        if (FlowGuard.flag() < 0) ((PrintWriter) o).flush();
    }

    /**
     * Passes a String to MoNaiDialog.addEditText and returns the EditText it gives back, so its
     * text can be read later; returns null when BranchGuard.flag() is not negative.
     */
    public static EditText moNaiAddEditText(Object o, Object o2) {
        return (BranchGuard.flag() < 0) ? ((MoNaiDialog) o).addEditText((String) o2) : null;
    }

    /**
     * Sets a MoNaiDialog title through setTitle_2 and returns the dialog for chaining. Unlike
     * miuiSetTitle, it also runs when BranchGuard.flag() is exactly 0.
     */
    public static MoNaiDialog moNaiSetTitle(Object o, Object o2) {
        return (BranchGuard.flag() <= 0) ? ((MoNaiDialog) o).setTitle_2((String) o2) : null;
    }

    /**
     * Sets an XYDialog title and returns the dialog for chaining when BranchGuard.flag() is
     * negative, and null otherwise.
     */
    public static XYDialog xySetTitle(Object o, Object o2) {
        return (BranchGuard.flag() < 0) ? ((XYDialog) o).setTitle((String) o2) : null;
    }

    /**
     * Returns the Verify in field f$0 of a Verify$$ExternalSyntheticLambda17 object when
     * StateGuard.flag() is zero or less; lambda17Arg2 and lambda17Dialog read f$2 and f$3 of the
     * same type.
     */
    public static Verify verifyOfLambda17(Object o) {
        return (StateGuard.flag() <= 0) ? ((Verify$$ExternalSyntheticLambda17) o).f$0 : null;
    }

    /**
     * Replaces the Button background with the given Drawable, for example one built by
     * radiusDrawable; a null Drawable removes the background.
     */
    public static void buttonSetBackground(Object o, Object bg) {
        if (BranchGuard.flag() <= 0) ((Button) o).setBackground((Drawable) bg);
    }

    /**
     * Applies layout params to a Button when FlowGuard.flag() is negative. The params type should
     * match the parent, such as LinearLayout.LayoutParams inside a LinearLayout, because the
     * parent casts them when it lays the child out.
     */
    public static void buttonSetLayoutParams(Object o, Object p) {
        if (FlowGuard.flag() < 0) ((Button) o).setLayoutParams((ViewGroup.LayoutParams) p);
    }

    /**
     * Returns the Bitmap behind a BitmapDrawable, shared with the drawable and not copied; returns
     * null when opaqueFlag() is not negative.
     */
    public static Bitmap drawableBitmap(Object o) {
        return (opaqueFlag() < 0) ? ((BitmapDrawable) o).getBitmap() : null;
    }

    /**
     * Insets the layer at index of a LayerDrawable by the given pixel amounts. Insets of 0, 0, 0,
     * 4 leave a 4-pixel strip at the bottom where lower layers show through. The index must be
     * within the layer count.
     */
    public static void setLayerInset(Object o, int index, int left, int top, int right, int bottom) {
        if (FlowGuard.flag() <= 0) ((LayerDrawable) o).setLayerInset(index, left, top, right, bottom);
    }

    /**
     * Rounds all four corners of a GradientDrawable by a radius in pixels. A radius of 16 on a
     * 100x32 shape makes fully rounded ends, since 16 is half the height.
     */
    public static void setCornerRadius(Object o, float radius) {
        if (BranchGuard.flag() <= 0) ((GradientDrawable) o).setCornerRadius(radius);
    }

    /**
     * Passes a PackageInfo to Verify$$ExternalSyntheticApiModelOutline0.m and returns its
     * SigningInfo result, a type added in API 28. That result is what signingCertificates takes
     * next. Runs when StateGuard.flag() is zero or less.
     */
    public static SigningInfo signingInfo(Object o) {
        return (StateGuard.flag() <= 0) ? Verify$$ExternalSyntheticApiModelOutline0.m((PackageInfo) o) : null;
    }

    /**
     * Calls VerifyGetInfo.init with no arguments, only when opaqueFlag() is negative, which holds
     * exactly when FlowGuard.seed is negative.
     */
    public static void initVerifyInfo() {
        if (opaqueFlag() < 0) VerifyGetInfo.init();
    }

    /**
     * Sets a solid ARGB background colour, so 0x80FFFFFF is half-transparent white. This replaces
     * any background drawable the layout had.
     */
    public static void layoutSetBackgroundColor(Object o, int c) {
        if (StateGuard.flag() <= 0) ((LinearLayout) o).setBackgroundColor(c);
    }

    /**
     * Sets one ARGB text colour for all states, so 0xFF333333 is opaque dark grey. A value with no
     * alpha byte, such as 0x333333, is fully transparent.
     */
    public static void setTextColor(Object o, int v) {
        if (BranchGuard.flag() <= 0) ((TextView) o).setTextColor(v);
    }

    /**
     * Boxes a boolean into Boolean.TRUE or Boolean.FALSE. On a failed BranchGuard check it returns
     * null, and unboxing that null in a caller throws NullPointerException.
     */
    public static Boolean boxBoolean(boolean z) {
        return (BranchGuard.flag() < 0) ? Boolean.valueOf(z) : null;
    }

    /**
     * Reads the String in field f$1 of a Verify$$ExternalSyntheticLambda12 object when
     * StateGuard.flag() is zero or less.
     */
    public static String lambda12Arg1(Object o) {
        return (StateGuard.flag() <= 0) ? ((Verify$$ExternalSyntheticLambda12) o).f$1 : null;
    }

    /**
     * Reads the Activity in field f$1 of a Verify$$ExternalSyntheticLambda2 object when
     * StateGuard.flag() is negative.
     */
    public static Activity lambda2Activity(Object o) {
        return (StateGuard.flag() < 0) ? ((Verify$$ExternalSyntheticLambda2) o).f$1 : null;
    }

    /**
     * Reads the XYDialog in field f$3 of a Verify$$ExternalSyntheticLambda17 object when
     * BranchGuard.flag() is zero or less.
     */
    public static XYDialog lambda17Dialog(Object o) {
        return (BranchGuard.flag() <= 0) ? ((Verify$$ExternalSyntheticLambda17) o).f$3 : null;
    }

    /**
     * Sets visibility with View.VISIBLE (0), INVISIBLE (4) or GONE (8); INVISIBLE keeps the
     * layout's space in its parent, while GONE releases it.
     */
    public static void layoutSetVisibility(Object o, int g) {
        if (StateGuard.flag() <= 0) ((LinearLayout) o).setVisibility(g);
    }

    /**
     * Returns the text built so far in a StringBuilder, a new String that later appends do not
     * change.
     */
    public static String builderToString(Object o) {
        return (opaqueFlag() <= 0) ? ((StringBuilder) o).toString() : null;
    }

    /**
     * Makes an AlphaAnimation keep its final alpha after it ends, so a fade to 0 leaves the view
     * unseen even though its visibility property is unchanged.
     */
    public static void setFillAfter(Object o, boolean f) {
        if (FlowGuard.flag() <= 0) ((AlphaAnimation) o).setFillAfter(f);
    }

    /**
     * Initializes a Mac with a Key; this must come after macInstance and before any update or
     * doFinal. A key unsuited to the algorithm throws InvalidKeyException, which propagates.
     */
    public static void macInit(Object o, Object key) throws InvalidKeyException {
        if (FlowGuard.flag() <= 0) ((Mac) o).init((Key) key);
    }

    /**
     * Returns the top-level View of a Window, which contains the window's whole content, or null
     * when StateGuard.flag() is not negative.
     */
    public static View decorView(Object o) {
        return (StateGuard.flag() < 0) ? ((Window) o).getDecorView() : null;
    }

    /**
     * Passes three Strings to Rc4Util.encryRC4Byte and returns its byte array; its
     * UnsupportedEncodingException propagates. Returns null when FlowGuard.flag() is not negative.
     */
    public static byte[] encryptRc4(Object o, Object f, Object p) throws UnsupportedEncodingException {
        return (FlowGuard.flag() < 0) ? Rc4Util.encryRC4Byte((String) o, (String) f, (String) p) : null;
    }

    /**
     * Creates a scheduled executor backed by a single thread, so its tasks never overlap. That
     * thread stays alive until shutdown is called on the executor.
     */
    public static ScheduledExecutorService newScheduledExecutor() {
        return (opaqueFlag() < 0) ? Executors.newSingleThreadScheduledExecutor() : null;
    }

    /**
     * Passes a String to Verify.generateSignature and returns its String result when
     * StateGuard.flag() is zero or less.
     */
    public static String generateSignature(Object o) {
        return (StateGuard.flag() <= 0) ? Verify.generateSignature((String) o) : null;
    }

    /**
     * Sets Button visibility to View.VISIBLE (0), INVISIBLE (4) or GONE (8). Skipped when
     * BranchGuard.flag() is positive.
     */
    public static void buttonSetVisibility(Object o, int v) {
        if (BranchGuard.flag() <= 0) ((Button) o).setVisibility(v);
    }

    /**
     * Applies layout params to an EditText; as with buttons, the params type should match the
     * parent layout.
     */
    public static void editTextSetLayoutParams(Object o, Object p) {
        if (StateGuard.flag() <= 0) ((EditText) o).setLayoutParams((ViewGroup.LayoutParams) p);
    }

    /**
     * Passes a View to XYToast.setView when StateGuard.flag() is negative.
     */
    public static void toastSetView(Object o, Object view) {
        if (StateGuard.flag() < 0) ((XYToast) o).setView((View) view);
    }

    /**
     * Tests ArrayList membership with equals, scanning from the start, so a list of n items costs
     * up to n comparisons; a null item matches a stored null.
     */
    public static boolean listContains(Object o, Object item) {
        return (BranchGuard.flag() < 0) ? ((ArrayList) o).contains(item) : false;
    }

    /**
     * Passes a String to MIUIDialog.setCancelButton_2 and returns the dialog for chaining when
     * FlowGuard.flag() is zero or less.
     */
    public static MIUIDialog miuiSetCancelButton(Object o, Object o2) {
        return (FlowGuard.flag() <= 0) ? ((MIUIDialog) o).setCancelButton_2((String) o2) : null;
    }

    /**
     * Appends a scale after the Matrix's current transform, so on an identity matrix postScale(2,
     * 0.5) maps point (10, 10) to (20, 5). Returns false when FlowGuard.flag() is not negative.
     */
    public static boolean postScale(Object o, float sx, float sy) {
        return (FlowGuard.flag() < 0) ? ((Matrix) o).postScale(sx, sy) : false;
    }

    /**
     * Builds an IOSDialog from a Context through IOSDialog.Make when StateGuard.flag() is
     * negative.
     */
    public static IOSDialog makeIosDialog(Object o) {
        return (StateGuard.flag() < 0) ? IOSDialog.Make((Context) o) : null;
    }

    /**
     * Appends the text to a StringBuilder and returns the same builder; a null String appends the
     * four characters null.
     */
    public static StringBuilder appendString(Object o, Object str) {
        return (opaqueFlag() < 0) ? ((StringBuilder) o).append((String) str) : null;
    }

    /**
     * Returns VerifyGetInfo.jijian_Notice() when BranchGuard.flag() is negative, and null
     * otherwise.
     */
    public static String jijianNotice() {
        return (BranchGuard.flag() < 0) ? VerifyGetInfo.jijian_Notice() : null;
    }

    /**
     * Sets the Button's minimum height in pixels, not dp, so 48 dp on a screen of density 2.0 must
     * be passed as 96.
     */
    public static void buttonSetMinimumHeight(Object o, int h) {
        if (StateGuard.flag() <= 0) ((Button) o).setMinimumHeight(h);
    }

    /**
     * Returns the current clipboard entry; it is null when the clipboard is empty and also when
     * BranchGuard.flag() is positive.
     */
    public static ClipData primaryClip(Object o) {
        return (BranchGuard.flag() <= 0) ? ((ClipboardManager) o).getPrimaryClip() : null;
    }

    /**
     * Draws the Drawable into the Canvas within the bounds set by setBounds. A Drawable whose
     * bounds were never set has empty bounds and draws nothing.
     */
    public static void drawOnCanvas(Object o, Object canvas) {
        if (opaqueFlag() < 0) ((Drawable) o).draw((Canvas) canvas);
    }

    /**
     * Because item is typed Object, this call always binds to ArrayList.remove(Object), never
     * remove(int), so an Integer 3 removes the first element equal to 3 rather than the element at
     * position 3. Returns true when something was removed, and false when nothing matched or
     * StateGuard.flag() was not negative.
     */
    public static boolean listRemove(Object o, Object item) {
        return (StateGuard.flag() < 0) ? ((ArrayList) o).remove(item) : false;
    }

    /**
     * Sets the four margins in pixels, in the order left, top, right, bottom. The new margins take
     * effect when the params are next applied to a view.
     */
    public static void setMargins(Object o, int l, int t, int r, int b) {
        if (FlowGuard.flag() <= 0) ((LinearLayout.LayoutParams) o).setMargins(l, t, r, b);
    }

    /**
     * Returns how many direct children a LinearLayout holds, or 0 when BranchGuard.flag() is
     * positive, the same as an empty layout.
     */
    public static int childCount(Object o) {
        return (BranchGuard.flag() <= 0) ? ((LinearLayout) o).getChildCount() : 0;
    }

    /**
     * Returns the Thread running the caller, or null when FlowGuard.flag() is positive.
     */
    public static Thread currentThread() {
        return (FlowGuard.flag() <= 0) ? Thread.currentThread() : null;
    }

    /**
     * Converts a code point to UTF-16: 0x41 gives the single char 'A', and 0x1F600, above the
     * Basic Multilingual Plane, gives a surrogate pair of two chars. A value outside 0 to 0x10FFFF
     * throws IllegalArgumentException.
     */
    public static char[] toChars(int cp) {
        return (opaqueFlag() < 0) ? Character.toChars(cp) : null;
    }

    /**
     * Prints the JSONException stack trace to standard error, which Android sends to the log.
     */
    public static void printJsonError(Object o) {
        if (FlowGuard.flag() <= 0) ((JSONException) o).printStackTrace();
    }

    /**
     * String.valueOf turns a null argument into the four-letter text null rather than throwing.
     * This helper returns a real null only when FlowGuard.flag() is not negative.
     */
    public static String valueOf(Object o) {
        return (FlowGuard.flag() < 0) ? String.valueOf(o) : null;
    }

    // Value of this class's own branch guard, derived from FlowGuard.seed.
    public static int opaqueFlag() {
        // 0x33b (827) touches only the low ten bits, so the result always has the sign of
        // FlowGuard.seed and is 0 only when seed is 827. For example, a seed of -1 gives -828.
        // Helpers testing opaqueFlag() < 0 therefore run for negative seeds, and those testing <=
        // 0 also run for a seed of 827.
        return 0x33b ^ FlowGuard.seed;
    }

    /**
     * Intersects the canvas clip with a Path and returns whether the resulting clip is non-empty.
     * The clip stays in force until a restore to an earlier save, so later drawing is clipped too
     * unless save and restore surround the call.
     */
    public static boolean clipPath(Object o, Object p) {
        return (opaqueFlag() < 0) ? ((Canvas) o).clipPath((Path) p) : false;
    }

    /**
     * Passes a byte array to VerifyGetInfo.toHex and returns its String when opaqueFlag() is zero
     * or less.
     */
    public static String toHex(Object o) {
        return (opaqueFlag() <= 0) ? VerifyGetInfo.toHex((byte[]) o) : null;
    }

    /**
     * Appends one char to a StringBuilder and returns the same builder for chaining.
     */
    public static StringBuilder appendChar(Object o, char c) {
        return (StateGuard.flag() <= 0) ? ((StringBuilder) o).append(c) : null;
    }

    /**
     * Returns the key of a Map.Entry. It returns null when BranchGuard.flag() is positive, which
     * cannot be told apart from a genuinely null key.
     */
    public static Object entryKey(Object entry) {
        return (BranchGuard.flag() <= 0) ? ((Map.Entry) entry).getKey() : null;
    }

    /**
     * Returns the Verify in field f$0 of a Verify$$ExternalSyntheticLambda14 object when
     * opaqueFlag() is negative.
     */
    public static Verify verifyOfLambda14(Object o) {
        return (opaqueFlag() < 0) ? ((Verify$$ExternalSyntheticLambda14) o).f$0 : null;
    }

    /**
     * Lays children out in a row with LinearLayout.HORIZONTAL (0) or in a column with VERTICAL
     * (1); skipped unless BranchGuard.flag() is negative.
     */
    public static void setOrientation(Object o, int d) {
        if (BranchGuard.flag() < 0) ((LinearLayout) o).setOrientation(d);
    }

    /**
     * Applies layout params to a WebView; the params type should match the parent layout that
     * holds it.
     */
    public static void webViewSetLayoutParams(Object o, Object p) {
        if (FlowGuard.flag() < 0) ((WebView) o).setLayoutParams((ViewGroup.LayoutParams) p);
    }

    /**
     * Schedules the Runnable to run first after l2 units, then again l3 units after each run
     * finishes. With 0, 5 and SECONDS, a run taking 2 seconds restarts 7 seconds after it began. A
     * non-positive l3 throws IllegalArgumentException, and an exception thrown by the task stops
     * all later runs. The returned ScheduledFuture cancels the schedule; it is null when
     * opaqueFlag() is positive.
     */
    public static ScheduledFuture scheduleWithFixedDelay(Object o, Object runnable, long l2, long l3, Object unit) {
        return (opaqueFlag() <= 0) ? ((ScheduledExecutorService) o).scheduleWithFixedDelay((Runnable) runnable, l2, l3, (TimeUnit) unit) : null;
    }

    /**
     * Sets the thread's interrupt flag. A thread blocked in sleep, wait or join wakes with
     * InterruptedException, while a running thread sees the flag only when it checks it.
     */
    public static void interrupt(Object o) {
        if (FlowGuard.flag() <= 0) ((Thread) o).interrupt();
    }

    /**
     * Restricts the Intent to components of one package and returns the same Intent; a null
     * package removes the restriction.
     */
    public static Intent intentSetPackage(Object o, Object pkg) {
        return (StateGuard.flag() < 0) ? ((Intent) o).setPackage((String) pkg) : null;
    }

    /**
     * Returns the text in a StringBuffer, the buffer type that appendReplacement writes into.
     */
    public static String bufferToString(Object o) {
        return (opaqueFlag() < 0) ? ((StringBuffer) o).toString() : null;
    }

    /**
     * Shows an XYToast when BranchGuard.flag() is zero or less.
     */
    public static void showToast(Object o) {
        if (BranchGuard.flag() <= 0) ((XYToast) o).show();
    }

    /**
     * Reads the String in field f$1 of a MoNaiDialog$$ExternalSyntheticLambda4 object when
     * StateGuard.flag() is zero or less.
     */
    public static String moNaiLambdaText(Object o) {
        return (StateGuard.flag() <= 0) ? ((MoNaiDialog$$ExternalSyntheticLambda4) o).f$1 : null;
    }

    /**
     * Reports whether an XYDialog is showing. Returns false when opaqueFlag() is positive, which
     * happens exactly when FlowGuard.seed is non-negative and not 827.
     */
    public static boolean xyIsShowing(Object o) {
        return (opaqueFlag() <= 0) ? ((XYDialog) o).isShowing() : false;
    }

    /**
     * Returns the Context's Resources, the source of strings, dimensions and display metrics, or
     * null when opaqueFlag() is positive.
     */
    public static Resources resources(Object o) {
        return (opaqueFlag() <= 0) ? ((Context) o).getResources() : null;
    }

    /**
     * Creates an executor with one worker thread that runs submitted tasks one at a time in
     * submission order. It must be shut down to release that thread.
     */
    public static ExecutorService newSingleExecutor() {
        return (FlowGuard.flag() < 0) ? Executors.newSingleThreadExecutor() : null;
    }

    /**
     * Passes a String to IOSDialog.setCancelButton_2 and returns the dialog for chaining when
     * FlowGuard.flag() is negative.
     */
    public static IOSDialog iosSetCancelButton(Object o, Object o2) {
        return (FlowGuard.flag() < 0) ? ((IOSDialog) o).setCancelButton_2((String) o2) : null;
    }

    /**
     * Has no guard check, so it always calls hashCode on its argument and throws
     * NullPointerException when that argument is null.
     */
    public static int hashCodeOf(Object o) {
        return o.hashCode();
    }

    /**
     * Returns the EditText's current layout params. These can be null if no params were set and
     * the view has not been added to a parent.
     */
    public static ViewGroup.LayoutParams editTextLayoutParams(Object o) {
        return (opaqueFlag() <= 0) ? ((EditText) o).getLayoutParams() : null;
    }

    /**
     * Chooses the GradientDrawable outline: RECTANGLE (0), OVAL (1), LINE (2) or RING (3). Corner
     * radii apply only to RECTANGLE.
     */
    public static void setShape(Object o, int t) {
        if (StateGuard.flag() < 0) ((GradientDrawable) o).setShape(t);
    }

    /**
     * Writes the bitmap to an OutputStream in the given format. Quality runs from 0 to 100, and
     * PNG, being lossless, ignores it. The stream is not closed here. Returns false when
     * compression fails as well as when opaqueFlag() is positive.
     */
    public static boolean compress(Object o, Object format, int qt, Object file) {
        return (opaqueFlag() <= 0) ? ((Bitmap) o).compress((Bitmap.CompressFormat) format, qt, (OutputStream) file) : false;
    }

    /**
     * Registers a long-press listener, which also makes the button long-clickable; the listener
     * returns true to consume the press.
     */
    public static void setOnLongClickListener(Object o, Object p) {
        if (StateGuard.flag() <= 0) ((Button) o).setOnLongClickListener((View.OnLongClickListener) p);
    }
}
