/*
 * Checks a countdown view built from XML attributes: a 2 s countdown, a stroke width and a
 * progress colour. After the clock runs past the countdown, the view is drawn, and the test checks
 * the countdownActive flag, the colours of the two arcs and the values reported to the listener. A
 * restart cancelled at once reports 2 and then 1.
 */
package com.example.activity.chessgame.media.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.AttributeSet;

import com.calnorio.sleeptimer.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import k.TimerFlags;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountDownViewTest {

    @Test
    public void countsDownFromItsXmlTimeAndReportsEndAndCancel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.v0_countdownTime, "2")
                .addAttribute(R.attr.v4_strokeWidth, "6.0")
                .addAttribute(R.attr.v3_progressColor, "#ff0000")
                .build();
        CountDownView view = new CountDownView(activity, attrs);
        // The raw 100 is a MeasureSpec with mode UNSPECIFIED and size 100; layout then fixes the
        // 100x100 bounds the arcs are drawn in.
        view.measure(100, 100);
        view.layout(0, 0, 100, 100);
        List<Integer> states = new ArrayList<>();
        // Every value the listener reports is collected in order.
        view.setAddCountDownListener(states::add);

        view.startCountdown();
        assertTrue(states.isEmpty());
        // Three seconds of clock time pass the 2 s set in XML; nothing was reported at the start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        assertTrue(TimerFlags.countdownActive);
        // the track is drawn apart from the progress colour
        assertEquals(0xffff0000, shadowOf(canvas).getDrawnArc(1).paint.getColor());
        // Arc 1 carries the XML's #ff0000 as 0xffff0000, while arc 0, the track, is drawn with
        // colour 0.
        assertEquals(0, shadowOf(canvas).getDrawnArc(0).paint.getColor());
        assertEquals(List.of(1), states);

        states.clear();
        view.startCountdown();
        view.cancelAnimation();
        // Restarting reports 2, and cancelling then reports 1, the same value the natural end
        // gave.
        assertEquals(List.of(2, 1), states);
    }
}
