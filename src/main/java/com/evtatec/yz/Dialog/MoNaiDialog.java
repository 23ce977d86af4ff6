/*
 * A rounded, modal Android dialog that builds its whole view tree in code: a vertical container
 * holding an image slot, a bold title, a message line and an initially hidden area for text
 * inputs, with buttons appended below them. The constructor builds the container first and its
 * children second, because the children are added into it. Buttons and inputs are each kept in a
 * key-to-view map plus an ordered key list, and the button list's order decides which corners each
 * button gets rounded. Views are created from a context read through a weak reference, and show
 * and cancel fade the container in and out. Most field and method access goes through static
 * accessors that return the member only when a helper's state code meets a threshold, and return
 * null or zero otherwise.
 */
package com.evtatec.yz.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtatec.verify.ApiCallWrappers;
import com.evtatec.verify.DataPages;
import com.evtatec.verify.GuardedCalls;
import com.evtatec.verify.HexXorStringDecoder5;
import com.evtatec.verify.ViewBridge;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Implements XYDialog, so the setters that the interface declares return XYDialog for chaining,
 * while the _2 variants return MoNaiDialog.
 */
public class MoNaiDialog extends Dialog implements XYDialog {

    /**
     * Packed character data for every text, colour and key this class uses. Each decodeChars call
     * reads it with its own start offset, a length value and a key, so the offsets used across the
     * class must stay in step with this array's layout.
     */
    private static final short[] encodedStrings = {27179, -25932, 3036, 3037, 3038, 3033, 3021, 3028, 3020, 32087, -29027, 1836,
            1865, 1853, 1865, 1852, 1866, 1846, 2940, 2843, 2844, 2842, 2919, 2845, 2841, 2114, 2115, 2112, 2119, 2131,
            2122, 2130, 646, 647, 644, 643, 663, 654, 662, 540, 633, 525, 633, 524, 634, 518, 1382, 1312, 1319, 1312,
            1312, 1318, 1316, 1282, 1383, 1299, 1383, 1298, 1380, 1304, 2806, 2736, 2785, 2736, 2797, 2743, 2787, 29643,
            23269, 1668, 1702, 1705, 1700, 1698, 1707, 3195, 3185, 3197, 3193, 392, 396, 2156, 2126, 2113, 2124, 2122,
            2115, 3051, 3041, 3053, 3049, 1100, 1096};
    /**
     * Holds the EditTexts. It starts hidden and becomes visible the first time either addEditText
     * overload runs.
     */
    LinearLayout ContentLayout;
    private LinearLayout MainView;
    private ImageView imageShow;
    private TextView messageView;
    private TextView titleView;
    /**
     * Button lookup by key. Every insertion and removal here is paired with the same change to
     * ButtonIndex, so the map and the list describe the same set of buttons.
     */
    private Map<String, Button> ButtonList = new HashMap<>();
    private Map<String, EditText> EditTextList = new HashMap<>();
    /**
     * Insertion order of button keys. refreshButtonLay reads positions 0 and size-1 from this list
     * to decide each button's corner shape.
     */
    private ArrayList<String> ButtonIndex = new ArrayList<>();
    private ArrayList<String> EditTextIndex = new ArrayList<>();
    /**
     * Corner radius for button backgrounds. It reaches refreshButtonLay only through radiusOf,
     * which yields 0 when the state check fails, and 0 gives square corners.
     */
    private float Radius = 40;
    /**
     * A weak reference, so the dialog does not by itself keep the Activity alive. Every view in
     * the dialog is built from whatever refGet returns from it.
     */
    private WeakReference<Activity> activityRef;

    public MoNaiDialog(Context context) {
        super(context);
        // The cast means a Context that is not an Activity throws ClassCastException here, before
        // any view is built.
        activityRef = new WeakReference<>(((Activity) context));
        GuardedCalls.setCancelable(this, false);
        // Must run before initChildViewOf, because initChildView adds every child to MainView; in
        // the reverse order MainView would still be null when the children are added.
        initMainViewOf(this);
        initChildViewOf(this);
        if (DataPages.stateCode() >= 0) {
            System.out.println(ViewBridge.decodeText("xZY"));
        }
    }

    /**
     * Builds the root container, styles the window behind it and installs the container as the
     * dialog's content view. Everything else in the class adds its views into this container.
     */
    private void initMainView() {
        this.MainView = new LinearLayout((Context) GuardedCalls.refGet(activityRefOf(this)));
        int size = GuardedCalls.mask ^ 0x1fb;

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);

        // Minimum width and height are converted from dp with the Activity's display metrics, so
        // the floor has the same physical size on screens of any density.
        ApiCallWrappers.setMinimumWidth(mainViewOf(this), GuardedCalls.dpToPx(ApiCallWrappers.mask ^ 0x2e9, (Context) GuardedCalls.refGet(activityRefOf(this))));
        ViewBridge.setMinimumHeight(mainViewOf(this), GuardedCalls.dpToPx(GuardedCalls.mask ^ 0xffffff29, (Context) GuardedCalls.refGet(activityRefOf(this))));
        // The literal 1 matches Gravity.CENTER_HORIZONTAL in the platform, so children are centred
        // across the width. The same literal on the orientation call matches
        // LinearLayout.VERTICAL.
        DataPages.setGravity(mainViewOf(this), 1);
        ApiCallWrappers.setPadding(mainViewOf(this), 1, 1, 1, HexXorStringDecoder5.mask ^ 0xfffffdfd);
        DataPages.setOrientation(mainViewOf(this), 1);
        ViewBridge.setLayoutParams(mainViewOf(this), layoutParams);

        // The window gets a fully transparent ColorDrawable, so only the rounded gradient of
        // MainView shows rather than the window's own rectangle. A dim amount of 0.1 leaves the
        // screen behind mostly visible.
        Window window = ViewBridge.getWindow(this);
        if (window != null) {
            ViewBridge.setBackgroundDrawable(ViewBridge.getWindow(this), new ColorDrawable(0));
            ViewBridge.setDimAmount(ViewBridge.getWindow(this), 0.1f);
        }

        // The same decoded colour is passed as both the start and the end of the gradient, giving
        // a flat fill. The eight values of 50 are the x and y radii of the four corners, so every
        // corner is rounded equally.
        String color = GuardedCalls.decodeChars(getEncodedStrings(), 11, ApiCallWrappers.mask ^ 0x296, 1807);
        ViewBridge.setBackground(mainViewOf(this), GuardedCalls.genGradientDrawable(ViewBridge.parseColor(color), ViewBridge.parseColor(color), 1, 1, 1, 1, new float[]{50.0F, 50.0F, 50.0F, 50.0F, 50.0F, 50.0F, 50.0F, 50.0F}));

        //设置DialogContentView
        ViewBridge.setContentView(this, mainViewOf(this));
    }

    /**
     * Creates the children in stacking order: image holder, title, message, then a weighted
     * content area. It then adds a default button, so the dialog is never shown without one.
     */
    private void initChildView() {
        LinearLayout.LayoutParams layoutParams1;
        int wrapSize = HexXorStringDecoder5.mask ^ 0x217;
        int gravity = HexXorStringDecoder5.mask ^ 0xfffffdf8;

        // 图片所在的容器
        layoutParams1 = new LinearLayout.LayoutParams(wrapSize, wrapSize);
        // One gravity value is reused for the image holder, the title, the message and the content
        // area, so all of them align the same way.
        layoutParams1.gravity = gravity;
        Context context = (Context) GuardedCalls.refGet(activityRefOf(this));
        LinearLayout imageLayout = new LinearLayout(context);
        ViewBridge.setLayoutParams(imageLayout, layoutParams1);
        DataPages.setGravity(imageLayout, gravity);
        context = (Context) GuardedCalls.refGet(activityRefOf(this));
        int imageMargin = DataPages.mask ^ 0x176;
        // The top padding is converted from dp, while bottomMargin takes the same number
        // unconverted as pixels.
        ApiCallWrappers.setPadding(imageLayout, 0, GuardedCalls.dpToPx(imageMargin, context), 0, 0);
        DataPages.setOrientation(imageLayout, 1);
        layoutParams1.bottomMargin = imageMargin;
        context = (Context) GuardedCalls.refGet(activityRefOf(this));

        this.imageShow = new ImageView(context);
        ViewBridge.setScaleType(this.imageShow, DataPages.scaleType());
        ApiCallWrappers.addView(imageLayout, imageShowOf(this));

        // A new LayoutParams object is made for each child rather than reusing the previous one,
        // because that instance is still attached to the image holder and changing it would move
        // the holder too.
        layoutParams1 = new LinearLayout.LayoutParams(wrapSize, wrapSize);
        layoutParams1.gravity = gravity;
        int margin = DataPages.mask ^ 0x171;
        DataPages.setMargins(layoutParams1, 0, 0, 0, margin);

        TextView view = new TextView((Context) GuardedCalls.refGet(activityRefOf(this)));
        this.titleView = view;
        ViewBridge.setTextLayoutParams(view, layoutParams1);
        GuardedCalls.setTextSize(titleViewOf(this), 20.0F);
        GuardedCalls.setTypeface(titleViewOf(this), null, 1);
        DataPages.setTextColor(titleViewOf(this), 0xff000291 ^ ApiCallWrappers.mask);
        // The title starts with a decoded default text, read from offset 0 of the packed data.
        // cancel compares the title's current text against another decoded text to choose its
        // closing path.
        ApiCallWrappers.setText(titleViewOf(this), GuardedCalls.decodeChars(getEncodedStrings(), 0, ApiCallWrappers.mask ^ 0x293, 556));

        context = (Context) GuardedCalls.refGet(activityRefOf(this));
        // The message has a fixed width in dp and wraps to its content in height, so long messages
        // wrap onto several lines instead of widening the dialog.
        layoutParams1 = new LinearLayout.LayoutParams(GuardedCalls.dpToPx(GuardedCalls.mask ^ 0xfffffeb1, context), wrapSize);
        layoutParams1.gravity = gravity;
        DataPages.setMargins(layoutParams1, margin, 0, margin, margin);

        view = new TextView((Context) GuardedCalls.refGet(activityRefOf(this)));
        this.messageView = view;
        ApiCallWrappers.setGravity(view, gravity);
        ViewBridge.setTextLayoutParams(messageViewOf(this), layoutParams1);
        GuardedCalls.setTextSize(messageViewOf(this), 15.0F);

        this.ContentLayout = new LinearLayout((Context) GuardedCalls.refGet(activityRefOf(this)));
        DataPages.setOrientation(this.ContentLayout, 1);
        // A height of 0 with weight 1.0 lets the content area take whatever vertical space is left
        // in MainView after the other children.
        layoutParams1 = new LinearLayout.LayoutParams(ViewBridge.mask ^ 0x186, 0, 1.0f);
        layoutParams1.gravity = gravity;
        layoutParams1.bottomMargin = 20;
        ViewBridge.setLayoutParams(contentLayoutOf(this), layoutParams1);
        // Hidden until an EditText is added: both addEditText overloads set visibility 0, which is
        // View.VISIBLE.
        DataPages.setLayoutVisibility(contentLayoutOf(this), HexXorStringDecoder5.mask ^ 0xfffffde1);

        // The add order fixes the vertical order on screen. Buttons added later go after the
        // content area, so they always sit below the inputs.
        ApiCallWrappers.addView(mainViewOf(this), imageLayout);
        ApiCallWrappers.addView(mainViewOf(this), titleViewOf(this));
        ApiCallWrappers.addView(mainViewOf(this), messageViewOf(this));
        ApiCallWrappers.addView(mainViewOf(this), contentLayoutOf(this));

        // 默认按钮
        Button button = ApiCallWrappers.addButtonTo(this, DataPages.decodeChars(getEncodedStrings(), 2, ApiCallWrappers.mask ^ 0x296, 3000));
        // Labels the default button. addButton removes the default again when its key sits at list
        // position 0 and matches that method's decoded default key.
        ApiCallWrappers.setButtonText(button, DataPages.decodeChars(getEncodedStrings(), 9, HexXorStringDecoder5.mask ^ 0xfffffdeb, 1337));
    }

    /**
     * Centre-crops to a square using the shorter side. For example, a 300×200 bitmap gives
     * squareSize 200, and the crop starts from width and height surpluses of 100 and 0.
     */
    private static Bitmap getSquareBitmap(Bitmap bitmap) {
        // 获取原始图片的宽度和高度
        int width = ViewBridge.getWidth(bitmap);
        int height = ViewBridge.getHeight(bitmap);

        // 裁剪为正方形，取图片较短的边
        int squareSize = GuardedCalls.min(width, height);

        // 计算裁剪的起始坐标
        int x = (width - squareSize) / (HexXorStringDecoder5.mask ^ 0xfffffdeb);
        int y = (height - squareSize) / (ViewBridge.mask ^ 0xfffffe7b);

        // 创建裁剪后的Bitmap
        Bitmap croppedBitmap = ApiCallWrappers.cropBitmap(bitmap, x, y, squareSize, squareSize);
        return croppedBitmap;
    }

    /**
     * Scales both axes by SCALE divided by the bitmap's width, so the output width equals SCALE
     * and the aspect ratio is kept. For example, a 400-pixel-wide square with SCALE 100 is scaled
     * by 0.25 to 100×100.
     */
    private static Bitmap scaleToSize(Bitmap bitmap, float SCALE) {
        // 创建一个 Matrix 用于缩放
        Matrix matrix = new Matrix();

        float scale = SCALE / ViewBridge.getWidth(bitmap);
        DataPages.postScale(matrix, scale, scale);

        // 获取原始图片的宽度和高度
        int width = ViewBridge.getWidth(bitmap);
        int height = ViewBridge.getHeight(bitmap);

        // 创建缩放后的 Bitmap
        Bitmap resizedBitmap = ApiCallWrappers.createTransformedBitmap(bitmap, 0, 0, width, height, matrix, true);
        return resizedBitmap;
    }

    /**
     * Accepts an InputStream, a file path String or a byte array. Any other type, or a decode that
     * yields no bitmap, returns null, and setImage then passes that null to the ImageView. Decoded
     * images go through square crop, circular clip and scaling to a dp size, in that order.
     */
    private Bitmap getCircularBitmap(Object imageInput) {
        // 加载图片为 Bitmap
        Bitmap originalBitmap = null;

        if (imageInput instanceof InputStream) {
            originalBitmap = DataPages.decodeStream((InputStream) imageInput);
        } else if (imageInput instanceof String) {
            // 假设输入为文件路径
            originalBitmap = DataPages.decodeFile((String) imageInput);
        } else if (imageInput instanceof byte[]) {
            // 假设输入为 byte 数组
            byte[] bytes = (byte[]) imageInput;
            originalBitmap = GuardedCalls.decodeByteArray(bytes, 0, bytes.length);
        }

        if (originalBitmap == null) return null;

        // 创建圆形遮罩的 Bitmap
        Bitmap circularBitmap = circleBitmapOf(squareBitmapOf(originalBitmap));
        Context context = (Context) GuardedCalls.refGet(activityRefOf(this));
        Bitmap bitmap = scaledBitmapOf(circularBitmap, GuardedCalls.dpToPx(ApiCallWrappers.mask ^ 0x2d7, context));
        return bitmap;
    }

    /**
     * Draws the bitmap through a circular clip whose diameter equals the width. For example, a
     * 200-pixel-wide input gives a circle of radius 100 centred at (100,100), and pixels outside
     * the circle are never drawn.
     */
    private static Bitmap createCircleBitmap(Bitmap originalBitmap) {
        int diameter = ViewBridge.getWidth(originalBitmap); // 使用边长作为直径

        // 创建一个新的 Bitmap 用于绘制圆形
        Bitmap output = GuardedCalls.createBitmap(diameter, diameter, ViewBridge.argbConfig());
        Canvas canvas = new Canvas(output);

        // 绘制圆形
        Path path = new Path();
        float radius = diameter / 2.0F;
        ApiCallWrappers.addCircle(path, radius, radius, radius, GuardedCalls.pathDirection());
        DataPages.clipPath(canvas, path);

        // 绘制原始位图
        GuardedCalls.drawBitmap(canvas, originalBitmap, 0.0F, 0.0F, null);

        return output;
    }

    /**
     * Works on a bitmap of any shape: it clips a circle sized by the shorter side, crops to that
     * circle's bounding square, and then scales the square to targetDiameter.
     */
    public static Bitmap getCircularBitmapScaled(Bitmap originalBitmap, float targetDiameter) {
        // 计算原始 Bitmap 的尺寸
        int originalWidth = ViewBridge.getWidth(originalBitmap);
        int originalHeight = ViewBridge.getHeight(originalBitmap);

        // 创建圆形裁剪框
        Bitmap croppedBitmap = GuardedCalls.createBitmap(originalWidth, originalHeight, ViewBridge.argbConfig());
        Canvas canvas = new Canvas(croppedBitmap);

        // 绘制圆形路径
        Path path = new Path();
        // The shorter side sets the radius, so the circle fits inside both dimensions. With odd
        // sizes, the centre falls on a half pixel.
        float radius = GuardedCalls.min(ViewBridge.getWidth(originalBitmap), ViewBridge.getHeight(originalBitmap)) / 2.0F;
        float centerX = ViewBridge.getWidth(originalBitmap) / 2.0F;
        float centerY = ViewBridge.getHeight(originalBitmap) / 2.0F;
        ApiCallWrappers.addCircle(path, centerX, centerY, radius, GuardedCalls.pathDirection());
        DataPages.clipPath(canvas, path);

        // 绘制原始图片
        GuardedCalls.drawBitmap(canvas, originalBitmap, 0.0F, 0.0F, null);
        // Crops the circle's bounding square. For a 400×200 input, the radius is 100 and the
        // centre is (200,100), so the crop starts at (100,0) and is 200×200.
        Bitmap clippedBitmap = ApiCallWrappers.cropBitmap(croppedBitmap, (int) (centerX - radius), (int) (centerY - radius), (int) (radius * 2), (int) (radius * 2));

        int clippedWidth = ViewBridge.getWidth(clippedBitmap);
        int clippedHeight = ViewBridge.getHeight(clippedBitmap);

        // 根据目标直径进行缩放
        Matrix matrix = new Matrix();
        // The crop is the circle's square, so both axes scale alike. Example: 400×200 at target 100
        // crops 200×200 and scales it by 0.5.
        float scaleX = targetDiameter / clippedWidth;
        float scaleY = targetDiameter / clippedHeight;
        DataPages.postScale(matrix, scaleX, scaleY);

        // 生成缩放后的 Bitmap
        Bitmap scaledBitmap = ApiCallWrappers.createTransformedBitmap(clippedBitmap, 0, 0, clippedWidth, clippedHeight, matrix, true);
        return scaledBitmap;
    }

    /**
     * Returns null unless refGet yields an Activity, for example after the weak reference has been
     * cleared.
     */
    private Activity getValidActivity() {
        Context context = (Context) GuardedCalls.refGet(activityRefOf(this));
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * Posts to a Handler on the main looper, so it can be called from any thread: the dialog is
     * built and shown later on the UI thread, and this method returns before the dialog exists.
     */
    public static void MakeShow(Context context, String title, String message) {
        ApiCallWrappers.post(new Handler(ApiCallWrappers.mainLooper()), () -> {
            MoNaiDialog dialog = new MoNaiDialog(context);
            ViewBridge.showDialog(GuardedCalls.applyMessage(DataPages.applyTitle(dialog, title), message));
        });
        if (DataPages.stateCode() >= 0) {
            System.out.println(Integer.parseInt(HexXorStringDecoder5.decodeText("TeUzA5OP400g")));
        }
    }

    @Override
    public void cancel() {
        // Two paths follow: an immediate close that also finishes the Activity, or a fade-out that
        // cancels only when the animation ends.
        Activity activity = validActivityOf(this);

        // 标题为特定文本时不播放关闭动画
        if (activity != null
                && ViewBridge.textEquals(ApiCallWrappers.getText(titleViewOf(this)), HexXorStringDecoder5.decodeChars(getEncodedStrings(), 67, GuardedCalls.mask ^ 0xfffffe07, 1456))
                && !GuardedCalls.isFlagSet()) {
            // The host Activity is finished before the dialog is cancelled, so both close together
            // on this path and no animation runs.
            GuardedCalls.finishActivity(activity);
            super.cancel();
            if (ApiCallWrappers.stateCode() >= 0) {
                System.out.println(Long.valueOf(GuardedCalls.decodeText("3p81qxxQiBDBH1cGJpOvaLwhUxE")));
            }
            return;
        }

        // Fades MainView from fully opaque to transparent. Fill-after keeps it at alpha 0 once the
        // animation ends, so the content does not reappear in the moment before the dialog is
        // dismissed.
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        ApiCallWrappers.setDuration(animation, 0xffffffffffffff8dL ^ ViewBridge.mask);
        DataPages.setFillAfter(animation, true);
        ViewBridge.setAnimationListener(animation, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            // The end callback calls MoNaiDialog.super.cancel rather than cancel; calling this
            // override again would start another fade and never dismiss the dialog.
            @Override
            public void onAnimationEnd(Animation animation) {
                // 动画结束后关闭对话框
                MoNaiDialog.super.cancel();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Only the content view is animated, and the dialog window stays open until the end
        // callback runs.
        ViewBridge.startAnimation(mainViewOf(this), animation);
    }

    @Override
    public void show() {
        Activity activity = validActivityOf(this);
        // Without a live, non-finishing Activity, the dialog is not shown and nothing is reported
        // to the caller. Showing a dialog over a finishing Activity can throw
        // WindowManager.BadTokenException.
        if (activity == null) {
            return;
        }
        if (ApiCallWrappers.isFinishing(activity)) {
            return;
        }
        // super.show runs first so that MainView is attached before the fade-in starts. The fade
        // runs from 0 to 1, and fill-after keeps the final opaque state.
        super.show(); // 显示对话框
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        ApiCallWrappers.setDuration(animation, 0xfffffffffffffc1dL ^ HexXorStringDecoder5.mask);
        DataPages.setFillAfter(animation, true);
        ViewBridge.startAnimation(mainViewOf(this), animation);
    }

    /**
     * Restyles every button from the current count and order: one button gets all corners rounded;
     * with two, the first is rounded at one end and the second at the other; with more, only the
     * first and the last get rounded corners. With zero buttons nothing changes.
     */
    private void refreshButtonLay() {
        int count = ApiCallWrappers.listSize(buttonIndexOf(this));
        String colorText = HexXorStringDecoder5.decodeChars(getEncodedStrings(), 18, HexXorStringDecoder5.mask ^ 0xfffffdee, 2911);
        // The single-button case returns early, so the branches for larger counts never run for
        // it.
        if (count == 1) {
            Button button = DataPages.buttonOf(this, (String) GuardedCalls.listGet(buttonIndexOf(this), 0));
            int startColor = GuardedCalls.mask ^ 0x1fa;
            int endColor = ViewBridge.parseColor(colorText);
            float radius = radiusOf(this);
            DataPages.setButtonBackground(button, GuardedCalls.genGradientDrawable(startColor, endColor, 1, 1, 1, 1, new float[]{radius, radius, radius, radius, radius, radius, radius, radius}));
            if (HexXorStringDecoder5.stateCode() >= 0) {
                System.out.println(Integer.decode(ApiCallWrappers.decodeText("tiivYkgb786k5l5zJ")));
            }
            return;
        }

        if (ApiCallWrappers.listSize(buttonIndexOf(this)) == 2) {
            Button firstButton = DataPages.buttonOf(this, (String) GuardedCalls.listGet(buttonIndexOf(this), 0));
            Button secondButton = DataPages.buttonOf(this, (String) GuardedCalls.listGet(buttonIndexOf(this), 1));
            float radius = radiusOf(this);
            // Each radii array holds four corner x/y pairs, so rounding the first four values and
            // zeroing the rest rounds two corners only. A start colour of -1 is opaque white as an
            // ARGB int.
            DataPages.setButtonBackground(firstButton, GuardedCalls.genGradientDrawable(-1, ViewBridge.parseColor(colorText), 1, 1, 1, 1, new float[]{radius, radius, radius, radius, 0.0F, 0.0F, 0.0F, 0.0F}));
            int startColor = GuardedCalls.mask ^ 0x1fa;
            int endColor = ViewBridge.parseColor(colorText);
            float bottomRadius = radiusOf(this);
            DataPages.setButtonBackground(secondButton, GuardedCalls.genGradientDrawable(startColor, endColor, 1, 1, 1, 1, new float[]{0.0F, 0.0F, 0.0F, 0.0F, bottomRadius, bottomRadius, bottomRadius, bottomRadius}));
        } else if (ApiCallWrappers.listSize(buttonIndexOf(this)) > 2) {
            for (int i = 0; i < ApiCallWrappers.listSize(buttonIndexOf(this)); i = (HexXorStringDecoder5.mask ^ 0xfffffde8) + i) {
                Button button = DataPages.buttonOf(this, (String) GuardedCalls.listGet(buttonIndexOf(this), i));
                // Within the loop, only the comparisons with 0 and with size-1 decide the shape,
                // so every button between them gets all-zero radii.
                if (i == 0) {
                    // 第一个按钮只保留上方圆角
                    int color = ViewBridge.parseColor(colorText);
                    float radius = radiusOf(this);
                    DataPages.setButtonBackground(button, GuardedCalls.genGradientDrawable(DataPages.mask ^ 0xfffffe90, color, 1, 1, 1, 1, new float[]{radius, radius, radius, radius, 0.0F, 0.0F, 0.0F, 0.0F}));
                } else if (i == ApiCallWrappers.listSize(buttonIndexOf(this)) - 1) {
                    // 最后一个按钮只保留下方圆角
                    int color = ViewBridge.parseColor(colorText);
                    float radius = radiusOf(this);
                    DataPages.setButtonBackground(button, GuardedCalls.genGradientDrawable(-1, color, 1, 1, 1, 1, new float[]{0.0F, 0.0F, 0.0F, 0.0F, radius, radius, radius, radius}));
                } else {
                    DataPages.setButtonBackground(button, GuardedCalls.genGradientDrawable(HexXorStringDecoder5.mask ^ 0x216, ViewBridge.parseColor(colorText), 1, 1, 1, 1, new float[]{0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F}));
                }
            }
        }
    }

    // 字段与方法的静态访问入口，状态码不满足时返回空值
    public static ArrayList buttonIndexOf(Object _this) {
        // Every accessor below casts its argument to MoNaiDialog, so any other object throws
        // ClassCastException. Thresholds differ: some require a state code at or below zero,
        // others strictly below zero, so at exactly zero, for example, titleViewOf and
        // activityRefOf return null while mainViewOf still returns its field.
        return GuardedCalls.stateCode() <= 0 ? ((MoNaiDialog) _this).ButtonIndex : null;
    }

    public static Map editTextListOf(Object _this) {
        return ApiCallWrappers.stateCode() <= 0 ? ((MoNaiDialog) _this).EditTextList : null;
    }

    public static ImageView imageShowOf(Object _this) {
        return ApiCallWrappers.stateCode() < 0 ? ((MoNaiDialog) _this).imageShow : null;
    }

    public static void initChildViewOf(Object _this) {
        // initChildView runs only for a negative state code, whereas initMainViewOf accepts zero
        // as well.
        if (DataPages.stateCode() < 0) {
            ((MoNaiDialog) _this).initChildView();
        }
    }

    public static LinearLayout mainViewOf(Object _this) {
        return ApiCallWrappers.stateCode() <= 0 ? ((MoNaiDialog) _this).MainView : null;
    }

    public static Map buttonListOf(Object _this) {
        return DataPages.stateCode() <= 0 ? ((MoNaiDialog) _this).ButtonList : null;
    }

    public static TextView messageViewOf(Object _this) {
        return ApiCallWrappers.stateCode() < 0 ? ((MoNaiDialog) _this).messageView : null;
    }

    public static TextView titleViewOf(Object _this) {
        return DataPages.stateCode() < 0 ? ((MoNaiDialog) _this).titleView : null;
    }

    public static Activity validActivityOf(Object _this) {
        return ApiCallWrappers.stateCode() <= 0 ? ((MoNaiDialog) _this).getValidActivity() : null;
    }

    public static Bitmap circularBitmapOf(Object _this, Object imageInput) {
        return GuardedCalls.stateCode() <= 0 ? ((MoNaiDialog) _this).getCircularBitmap(imageInput) : null;
    }

    public static Bitmap circleBitmapOf(Object originalBitmap) {
        return ApiCallWrappers.stateCode() < 0 ? createCircleBitmap((Bitmap) originalBitmap) : null;
    }

    public static void initMainViewOf(Object _this) {
        if (HexXorStringDecoder5.stateCode() <= 0) {
            ((MoNaiDialog) _this).initMainView();
        }
    }

    public static LinearLayout contentLayoutOf(Object _this) {
        return DataPages.stateCode() <= 0 ? ((MoNaiDialog) _this).ContentLayout : null;
    }

    public static void refreshButtonLayOf(Object _this) {
        if (GuardedCalls.stateCode() <= 0) {
            ((MoNaiDialog) _this).refreshButtonLay();
        }
    }

    public static short[] getEncodedStrings() {
        return HexXorStringDecoder5.stateCode() <= 0 ? encodedStrings : null;
    }

    public static Bitmap squareBitmapOf(Object bitmap) {
        return ApiCallWrappers.stateCode() <= 0 ? getSquareBitmap((Bitmap) bitmap) : null;
    }

    public static float radiusOf(Object _this) {
        // The fallback is 0 rather than null, so button backgrounds are still created, just with
        // square corners.
        return GuardedCalls.stateCode() < 0 ? ((MoNaiDialog) _this).Radius : 0.0F;
    }

    public static ArrayList editTextIndexOf(Object _this) {
        return ApiCallWrappers.stateCode() < 0 ? ((MoNaiDialog) _this).EditTextIndex : null;
    }

    public static WeakReference activityRefOf(Object _this) {
        // Every Context lookup in the class goes through here, so when this returns null, refGet
        // receives null in place of the reference.
        return GuardedCalls.stateCode() < 0 ? ((MoNaiDialog) _this).activityRef : null;
    }

    public static Bitmap scaledBitmapOf(Object bitmap, float scale) {
        return GuardedCalls.stateCode() <= 0 ? scaleToSize((Bitmap) bitmap, scale) : null;
    }

    /**
     * Adds a button under a random unused key. Its width is set in dp and its gravity is 17, which
     * equals Gravity.CENTER. It also removes the default button if present, then restyles all
     * buttons for the new count.
     */
    public Button addButton() {
        Context context = (Context) GuardedCalls.refGet(activityRefOf(this));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(GuardedCalls.dpToPx(ApiCallWrappers.mask ^ 0x259, context), GuardedCalls.mask ^ 0x1fb);
        layoutParams.gravity = 17;
        Context context1 = (Context) GuardedCalls.refGet(activityRefOf(this));
        int margin = HexXorStringDecoder5.mask ^ 0xfffffdfd;
        DataPages.setMargins(layoutParams, GuardedCalls.dpToPx(margin, context1), 0, GuardedCalls.dpToPx(margin, (Context) GuardedCalls.refGet(activityRefOf(this))), ApiCallWrappers.mask ^ 0x296);
        Button addView = new Button((Context) GuardedCalls.refGet(activityRefOf(this)));
        ApiCallWrappers.setButtonTextSize(addView, 13.0F);
        DataPages.setButtonLayoutParams(addView, layoutParams);
        // Each new button starts with a listener that passes the dialog to cancelDialog. Callers
        // who need other behaviour set their own listener on the returned Button.
        ViewBridge.setOnClickListener(addView, v -> GuardedCalls.cancelDialog(this));
        // Only list position 0 is checked, so the default button is removed only while it is still
        // the first entry.
        if (ApiCallWrappers.listSize(buttonIndexOf(this)) != 0) {
            // 移除默认按钮
            String first = (String) GuardedCalls.listGet(buttonIndexOf(this), 0);
            String defaultKey = ViewBridge.decodeChars(getEncodedStrings(), 25, DataPages.mask ^ 0x168, 2086);
            if (GuardedCalls.stringEquals(first, defaultKey)) {
                ViewBridge.removeView(mainViewOf(this), DataPages.buttonOf(this, defaultKey));
                ViewBridge.mapRemove(buttonListOf(this), defaultKey);
                DataPages.listRemove(buttonIndexOf(this), defaultKey);
            }
        }
        Random random = new Random();
        String RandomIndex;
        // Draws values until one is not already a key in the list. The loop ends as soon as an
        // unused value comes up.
        while (true) {
            RandomIndex = GuardedCalls.intToString(DataPages.nextInt(random, 0xc46537fa ^ GuardedCalls.mask));
            if (!DataPages.listContains(buttonIndexOf(this), RandomIndex)) {
                break;
            }
        }
        // The map and the list are updated before refreshButtonLayOf runs, because that method
        // reads the list and looks up each key in the map.
        ApiCallWrappers.mapPut(buttonListOf(this), RandomIndex, addView);
        GuardedCalls.listAdd(buttonIndexOf(this), RandomIndex);
        ApiCallWrappers.addView(mainViewOf(this), addView);
        refreshButtonLayOf(this);
        return addView;
    }

    // 添加Button
    public Button addButton(String s) {
        // Same as the random-key variant, but it uses the caller's key, disables elevation, and
        // compares position 0 with a default key decoded from another offset. A repeated key
        // replaces the map entry, while the list gains a second copy and the earlier Button stays
        // in the layout.
        Button addView;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(HexXorStringDecoder5.mask ^ 0x216, GuardedCalls.mask ^ 0x1fb);
        layoutParams.gravity = 17;
        Context context = (Context) GuardedCalls.refGet(activityRefOf(this));
        int margin = HexXorStringDecoder5.mask ^ 0xfffffdfd;
        DataPages.setMargins(layoutParams, GuardedCalls.dpToPx(margin, context), 0, GuardedCalls.dpToPx(margin, (Context) GuardedCalls.refGet(activityRefOf(this))), ApiCallWrappers.mask ^ 0x296);
        addView = new Button((Context) GuardedCalls.refGet(activityRefOf(this)));
        ApiCallWrappers.setButtonTextSize(addView, 13.0F);
        DataPages.setButtonLayoutParams(addView, layoutParams);
        // setElevation and setStateListAnimator exist from API 21. Clearing them removes the
        // shadow and the lift on press, so the button looks flat inside the dialog.
        if (ViewBridge.sdkInt() >= 21) {
            GuardedCalls.setElevation(addView, 0.0F);
            GuardedCalls.setStateListAnimator(addView, null);
        }
        ViewBridge.setOnClickListener(addView, v -> GuardedCalls.cancelDialog(this));
        if (ApiCallWrappers.listSize(buttonIndexOf(this)) != 0) {
            // 移除默认按钮
            String first = (String) GuardedCalls.listGet(buttonIndexOf(this), 0);
            String defaultKey = DataPages.decodeChars(getEncodedStrings(), 32, GuardedCalls.mask ^ 0xfffffe02, 738);
            if (GuardedCalls.stringEquals(first, defaultKey)) {
                ViewBridge.removeView(mainViewOf(this), DataPages.buttonOf(this, defaultKey));
                ViewBridge.mapRemove(buttonListOf(this), defaultKey);
                DataPages.listRemove(buttonIndexOf(this), defaultKey);
            }
        }
        ApiCallWrappers.mapPut(buttonListOf(this), s, addView);
        GuardedCalls.listAdd(buttonIndexOf(this), s);
        ApiCallWrappers.addView(mainViewOf(this), addView);
        refreshButtonLayOf(this);
        return addView;
    }

    public EditText addEditText() {
        // Making the content area visible here is what later lets setMessage_2 find and adjust the
        // inputs.
        DataPages.setLayoutVisibility(contentLayoutOf(this), 0);
        EditText addView = new EditText((Context) GuardedCalls.refGet(activityRefOf(this)));

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(GuardedCalls.mask ^ 0x1fa, DataPages.mask ^ 0xfffffe91);
        int gravity = layoutParams.gravity = ViewBridge.mask ^ 0xfffffe68;
        Context context = (Context) GuardedCalls.refGet(activityRefOf(this));
        // The same dp value is used for both side margins, so the input is centred horizontally.
        // The top and bottom margins are passed as raw pixels.
        int side = ViewBridge.mask ^ 0xfffffe6d;
        int left = GuardedCalls.dpToPx(side, context);
        int right = GuardedCalls.dpToPx(side, (Context) GuardedCalls.refGet(activityRefOf(this)));
        DataPages.setMargins(layoutParams, left, HexXorStringDecoder5.mask ^ 0xfffffde3, right, HexXorStringDecoder5.mask ^ 0xfffffdea);

        DataPages.setEditTextLayoutParams(addView, layoutParams);
        ApiCallWrappers.setEditTextGravity(addView, gravity);
        // The background is a gradient between two decoded colours, with all corner radii at 20.
        ApiCallWrappers.setEditTextBackground(addView, GuardedCalls.genGradientDrawable(ViewBridge.parseColor(ViewBridge.decodeChars(getEncodedStrings(), 39, DataPages.mask ^ 0x168, 575)), ViewBridge.parseColor(GuardedCalls.decodeChars(getEncodedStrings(), 46, ViewBridge.mask ^ 0xfffffe7e, 1349)), 1, 1, 1, 1, new float[]{20.0F, 20.0F, 20.0F, 20.0F, 20.0F, 20.0F, 20.0F, 20.0F}));

        Random random = new Random();
        String RandomIndex;
        // Same unused-key search as addButton, but checked against the EditText key list.
        while (true) {
            RandomIndex = GuardedCalls.intToString(DataPages.nextInt(random, 0xc46537fa ^ GuardedCalls.mask));
            if (!DataPages.listContains(editTextIndexOf(this), RandomIndex)) {
                break;
            }
        }

        GuardedCalls.listAdd(editTextIndexOf(this), RandomIndex);
        ApiCallWrappers.mapPut(editTextListOf(this), RandomIndex, addView);
        ApiCallWrappers.addView(contentLayoutOf(this), addView);
        return addView;
    }

    /**
     * The caller supplies the key. With a repeated key the map keeps only the newest EditText,
     * while the list gets a second entry and both inputs stay in the content area.
     */
    public EditText addEditText(String s) {
        LinearLayout.LayoutParams layoutParams;
        DataPages.setLayoutVisibility(contentLayoutOf(this), 0);

        EditText addView = new EditText((Context) GuardedCalls.refGet(activityRefOf(this)));

        int w = ViewBridge.mask ^ 0x186;
        int H = GuardedCalls.mask ^ 0x1fb;

        layoutParams = new LinearLayout.LayoutParams(w, H);
        int gravity = ViewBridge.mask ^ 0xfffffe68;
        layoutParams.gravity = gravity;

        int side = GuardedCalls.mask ^ 0xfffffe11;
        int left = GuardedCalls.dpToPx(side, (Context) GuardedCalls.refGet(activityRefOf(this)));
        int right = GuardedCalls.dpToPx(side, (Context) GuardedCalls.refGet(activityRefOf(this)));
        DataPages.setMargins(layoutParams, left, HexXorStringDecoder5.mask ^ 0xfffffde3, right, DataPages.mask ^ 0x16c);

        DataPages.setEditTextLayoutParams(addView, layoutParams);
        ApiCallWrappers.setEditTextGravity(addView, gravity);
        int startColor = ViewBridge.parseColor(HexXorStringDecoder5.decodeChars(getEncodedStrings(), 53, ApiCallWrappers.mask ^ 0x296, 1313));
        int endColor = ViewBridge.parseColor(ViewBridge.decodeChars(getEncodedStrings(), 60, ApiCallWrappers.mask ^ 0x296, 2773));
        ApiCallWrappers.setEditTextBackground(addView, GuardedCalls.genGradientDrawable(startColor, endColor, 1, 1, 1, 1, new float[]{20.0F, 20.0F, 20.0F, 20.0F, 20.0F, 20.0F, 20.0F, 20.0F}));

        GuardedCalls.listAdd(editTextIndexOf(this), s);
        ApiCallWrappers.mapPut(editTextListOf(this), s, addView);
        ApiCallWrappers.addView(contentLayoutOf(this), addView);
        return addView;
    }

    public Button getButton(String s) {
        // A key that was never added returns whatever mapGet yields for an absent entry, which is
        // cast to Button.
        return ((Button) GuardedCalls.mapGet(buttonListOf(this), s));
    }

    @Override
    public Button getCancelButton() {
        // Looks up the button stored under a key decoded from the packed data, rather than keeping
        // a separate field for it.
        return DataPages.buttonOf(this, ViewBridge.decodeChars(getEncodedStrings(), 69, GuardedCalls.mask ^ 0xfffffe03, 1735));
    }

    public EditText getEditText(String s) {
        return ((EditText) GuardedCalls.mapGet(editTextListOf(this), s));
    }

    @Override
    public EditText getInput() {
        return ViewBridge.editTextOf(this, DataPages.decodeChars(getEncodedStrings(), 75, DataPages.mask ^ 0x16b, 3088));
    }

    @Override
    public TextView getMessageView() {
        return messageViewOf(this);
    }

    @Override
    public Button getOkButton() {
        return DataPages.buttonOf(this, HexXorStringDecoder5.decodeChars(getEncodedStrings(), 79, GuardedCalls.mask ^ 0xfffffe07, 487));
    }

    public void setBaseToImage(String base64String) {
        // The image is changed only on API 26 and above; on older versions this call does nothing.
        // The decoded bytes go through the byte-array branch of getCircularBitmap.
        if (ViewBridge.sdkInt() >= 26) {
            byte[] bytes = ViewBridge.decodeBase64(ViewBridge.base64Decoder(), base64String);
            ViewBridge.setImageBitmap(imageShowOf(this), circularBitmapOf(this, bytes));
        }
    }

    @Override
    public XYDialog setCancelButton(String cancel) {
        // The decoded key chooses where in ButtonList the cancel button is stored, and the
        // caller's text becomes only its label.
        final Button cancelButton = ApiCallWrappers.addButtonTo(this, GuardedCalls.decodeChars(getEncodedStrings(), 81, DataPages.mask ^ 0x169, 2095));
        ApiCallWrappers.setButtonText(cancelButton, cancel);
        return this;
    }

    /**
     * Chosen at compile time for arguments typed as Bitmap. It uses the static clip-crop-scale
     * path sized in dp, whereas getCircularBitmap, used by the Object overload, does not handle a
     * Bitmap at all.
     */
    public void setImage(Bitmap imageShow) {
        ImageView view = imageShowOf(this);
        Context context = (Context) GuardedCalls.refGet(activityRefOf(this));
        float size = GuardedCalls.dpToPx(GuardedCalls.mask ^ 0xfffffe37, context);
        ViewBridge.setImageBitmap(view, ApiCallWrappers.circularBitmapScaled(imageShow, size));
    }

    public void setImage(Object image) {
        // A Bitmap held in an Object-typed variable lands here and is not one of the types
        // getCircularBitmap decodes, so the ImageView receives null.
        ViewBridge.setImageBitmap(imageShowOf(this), circularBitmapOf(this, image));
        if (HexXorStringDecoder5.stateCode() >= 0) {
            System.out.println(Float.valueOf(ViewBridge.decodeText("6LJTAHb")));
        }
    }

    @Override
    public XYDialog setInput() {
        // Adds the input under a decoded key, so getInput can find the same field later.
        DataPages.addEditTextTo(this, ViewBridge.decodeChars(getEncodedStrings(), 87, ViewBridge.mask ^ 0xfffffe7d, 2944));
        return this;
    }

    public MoNaiDialog setMessage_2(String message) {
        ApiCallWrappers.setText(messageViewOf(this), message);
        // Null and empty text both take the hiding branch below. Non-empty text shows the message
        // with a fixed dp width and centre gravity.
        if (message != null && !ApiCallWrappers.isEmpty(message)) {
            GuardedCalls.setVisibility(messageViewOf(this), 0);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(GuardedCalls.dpToPx(HexXorStringDecoder5.mask ^ 0xfffffd5d, (Context) GuardedCalls.refGet(activityRefOf(this))), ApiCallWrappers.mask ^ 0xfffffd6f);
            layoutParams.gravity = 17;
            int margin = ViewBridge.mask ^ 0xfffffe67;
            DataPages.setMargins(layoutParams, margin, 0, margin, margin);
            ViewBridge.setTextLayoutParams(messageViewOf(this), layoutParams);

            // Visibility 0 means the content area is shown, which happens once an EditText has
            // been added. Each EditText then gets a 10 dp top margin so it stays spaced from the
            // message.
            if (GuardedCalls.getVisibility(contentLayoutOf(this)) == 0) {
                for (int i = 0; i < DataPages.getChildCount(contentLayoutOf(this)); i += (ApiCallWrappers.mask ^ 0x290)) {
                    View childView = GuardedCalls.getChildAt(contentLayoutOf(this), i);
                    if (childView instanceof EditText) {
                        layoutParams = (LinearLayout.LayoutParams) GuardedCalls.getViewLayoutParams(childView);
                        layoutParams.topMargin = GuardedCalls.dpToPx(10, (Context) GuardedCalls.refGet(activityRefOf(this)));
                        GuardedCalls.setViewLayoutParams(childView, layoutParams);
                    }
                }
            }
            return this;
        }

        GuardedCalls.setVisibility(messageViewOf(this), ViewBridge.mask ^ 0xfffffe71);
        // Reuses the message's current LayoutParams and zeroes only its margins, so a hidden
        // message leaves no gap above the inputs.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) GuardedCalls.getTextLayoutParams(messageViewOf(this));
        DataPages.setMargins(layoutParams, 0, 0, 0, 0);
        ViewBridge.setTextLayoutParams(messageViewOf(this), layoutParams);
        if (GuardedCalls.getVisibility(contentLayoutOf(this)) == 0) {
            for (int i = 0; i < DataPages.getChildCount(contentLayoutOf(this)); i += (HexXorStringDecoder5.mask ^ 0xfffffde8)) {
                View childView = GuardedCalls.getChildAt(contentLayoutOf(this), i);
                if (childView instanceof EditText) {
                    layoutParams = (LinearLayout.LayoutParams) GuardedCalls.getViewLayoutParams(childView);
                    layoutParams.topMargin = GuardedCalls.dpToPx(10, (Context) GuardedCalls.refGet(activityRefOf(this)));
                    GuardedCalls.setViewLayoutParams(childView, layoutParams);
                }
            }
        }
        return this;
    }

    @Override
    public XYDialog setMessage(String message) {
        // Delegates to the GuardedCalls helper rather than to setMessage_2, and returns the
        // helper's result typed as XYDialog.
        return GuardedCalls.applyMessage(this, message);
    }

    @Override
    public XYDialog setOkButton(String okText) {
        final Button okButton = ApiCallWrappers.addButtonTo(this, ViewBridge.decodeChars(getEncodedStrings(), 91, DataPages.mask ^ 0x16d, 1059));
        ApiCallWrappers.setButtonText(okButton, okText);
        return this;
    }

    public MoNaiDialog setTitle_2(String title) {
        // Only replaces the title text; no layout or visibility changes, unlike setMessage_2.
        ApiCallWrappers.setText(titleViewOf(this), title);
        return this;
    }

    @Override
    public XYDialog setTitle(String title) {
        // Routes through the DataPages helper. The title's text also affects which closing path
        // cancel takes.
        return DataPages.applyTitle(this, title);
    }
}
