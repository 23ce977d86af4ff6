/*
 * Draws a circular countdown: a track ring, a progress arc that shrinks from a full circle to
 * nothing, and a fixed text centred inside. startCountdown builds a linear 0-to-100 ValueAnimator
 * whose update listener turns each value into sweepAngle and invalidates, so onDraw repaints from
 * that shared field. onLayout must run before onDraw, because it creates arcBounds. Cancelling or
 * finishing the animator reports through the single CountDownListener.
 */
package com.example.activity.chessgame.media.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.example.a77304.chessgame.R;

import utils.DensityUtils;

import k.TimerFlags;

/*圈倒计时的View*/
public class CountDownView extends View {

    // 进度条颜色
    private int progressColor;
    // 轨道颜色
    private int trackColor;
    // 线的宽度
    private float strokeWidth;
    // 文字大小
    private int textSize;
    // 文字颜色
    private int textColor;
    // 倒计时动画
    private ValueAnimator animator;

    // 绘制圆弧的Paint
    private Paint progressPaint;
    // 绘制轨道的Paint
    private Paint trackPaint;
    // 绘制圆弧的矩形定界
    private RectF arcBounds;
    // view的宽高
    private int viewWidth, viewHeight;
    // 进度扫过的角度
    private float sweepAngle;

    /**
     * 动画持续时间（秒）
     */
    private int countdownTime;
    private CountDownListener countDownListener;

    /**
     * Gets 2 when the animator is cancelled and 1 when it ends; because ValueAnimator.cancel also
     * fires onAnimationEnd, a cancel delivers 2 and then 1.
     */
    public interface CountDownListener {
        void onStateChanged(int state); // 1为结束，2为取消
    }
    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Missing attributes fall back to defaults: 60 seconds, a stroke width of 4.0 read as a
        // plain float and used as pixels, and a 14 dp text size passed through DensityUtils.dp2px.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.V);
        progressColor = typedArray.getColor(R.styleable.V_v3_progressColor,
                context.getResources().getColor(com.calnorio.sleeptimer.R.color.colorPrimary));
        //圈线宽度
        strokeWidth = typedArray.getFloat(R.styleable.V_v4_strokeWidth, 4.0f);
        //文字大小
        textSize = typedArray.getDimensionPixelSize(R.styleable.V_v2_textSize, DensityUtils.dp2px(context, 14.0f));
        //文字颜色
        textColor = typedArray.getColor(R.styleable.V_v1_textColor,
                context.getResources().getColor(com.calnorio.sleeptimer.R.color.colorPrimary));

        countdownTime = typedArray.getInteger(R.styleable.V_v0_countdownTime, 60);

        trackColor = typedArray.getColor(R.styleable.V_v5_trackColor,
                context.getResources().getColor(com.calnorio.sleeptimer.R.color.colorTransparent));

        // The TypedArray may be recycled only after every attribute has been read from it.
        typedArray.recycle();
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setAntiAlias(true);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setAntiAlias(true);

        // Clears the will-not-draw flag so that onDraw is called.
        setWillNotDraw(false);
    }

    /**
     * 创建动画
     *
     * @param duration 持续时间
     */
    private ValueAnimator createAnimator(long duration) {
        // The value is a percentage that runs from 0 to 100 linearly, exactly once, over the given
        // milliseconds.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 100.0f);
        valueAnimator.setDuration(duration);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setRepeatCount(0);
        return valueAnimator;
    }

    /**
     * Only a running animator is cancelled, and that reports state 2 and then state 1 to the
     * listener.
     */
    public void cancelAnimation() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();

        }
    }

    public void startCountdown() {
        // The seconds are converted to milliseconds in long arithmetic, so 60 becomes 60000L. Each
        // call stops the previous animator quietly and replaces the field.
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        animator = createAnimator(countdownTime * 1000L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated Float is read back through its string form, so result stays within
                // 0 to 100.
                float result = Float.parseFloat(String.valueOf(animation.getAnimatedValue()));
                // 根据百分比获取扫过的弧度
                sweepAngle = (int) ((result / 100) * 360);
                // The shared flag is set to true on every frame and is never reset here.
                TimerFlags.countdownActive = true;
                invalidate();
            }
        });
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                if (countDownListener != null) {
                    countDownListener.onStateChanged(2);//监听倒计时数据，然后做操作
                }

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (countDownListener != null) {
                    countDownListener.onStateChanged(1);//监听倒计时数据，然后做操作
                }
            }
        });
    }
    public void finishCountdown() {
        if (animator != null && animator.isRunning()) {
            // end jumps to the final value, so sweepAngle becomes 360 and the listener gets 1
            // without a cancel.
            animator.end();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The paints are set up again from the fields on every draw, so a new color or width shows
        // at the next invalidate.
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(trackColor);
        trackPaint.setStyle(Paint.Style.STROKE);
        // Below, the track is a full ring, and the progress arc starts at the top (-90) with a
        // negative, counter-clockwise sweep: sweepAngle 0 gives -360, a full ring; 135 gives -225;
        // 360 gives 0, an empty arc.
        trackPaint.setStrokeWidth(strokeWidth);

        // 绘制轨道圆弧
        canvas.drawArc(arcBounds, 360f, 360f, false, trackPaint);
        // 绘制进度条
        canvas.drawArc(arcBounds, -90f, sweepAngle - 360, false, progressPaint);

        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setStrokeWidth(6);
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // This centres the text vertically in the bounds: with top 2, bottom 98, fontMetrics.top
        // -30 and bottom 8, the baseline is (100 - 8 + 30) / 2 = 61.
        int baseline = (int) ((arcBounds.bottom + arcBounds.top - fontMetrics.bottom - fontMetrics.top) / 2);
        // Align.CENTER makes the x coordinate the horizontal centre of the text.
        canvas.drawText("\u662f",arcBounds.centerX(),baseline,textPaint);
    }

    // 布局发生了改变
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // The bounds are inset by half the stroke so the ring is not clipped: a 100x100 view with
        // stroke 4 gives (2, 2, 98, 98), and a view that is not square gives an oval.
        arcBounds = new RectF(strokeWidth / 2, strokeWidth / 2, viewWidth - strokeWidth / 2, viewHeight - strokeWidth / 2);
    }

    public void setAddCountDownListener(CountDownListener countDownListener) {
        // One listener is kept; a new one replaces the old and is read only when a callback fires,
        // so it can be set after starting.
        this.countDownListener = countDownListener;
    }

    public void setCountdownTime(int countdownTime) {
        // The new time takes effect at the next startCountdown; a running animator keeps its old
        // duration.
        this.countdownTime = countdownTime;
    }
}
