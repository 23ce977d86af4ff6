/*
 * Shows single-line text that scrolls endlessly as a marquee, even when the view has no real
 * focus.
 */
package com.example.activity.chessgame.media.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MarqueeTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        //重要，必须添加
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        //-1代表无限滚动
        setMarqueeRepeatLimit(-1);
        setHorizontallyScrolling(false);
        setSingleLine();
    }

    /**
     * Marquee text scrolls only while the view reports focus, so returning true every time keeps
     * it moving.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
