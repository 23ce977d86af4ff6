/*
 * Builds styled text in which one substring is both coloured and tappable.
 */
package e;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

public final class SpanUtil {

    private SpanUtil() {
    }

    /** The text with its clickable part coloured and answering taps. */
    public static SpannableString createClickable(int color, String text, String clickable, ClickableSpan span) {
        SpannableString spannable = new SpannableString(text);
        // Only the first occurrence is styled; when the clickable text is absent, indexOf gives -1
        // and the text comes back with no spans.
        int start = text.indexOf(clickable);
        if (start >= 0) {
            spannable.setSpan(span, start, start + clickable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(color), start, start + clickable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
