package text;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

public final class SpanUtils {

    /**
     * Sets the specified span on the given range with {@link Spanned#SPAN_EXCLUSIVE_EXCLUSIVE}.
     * <p>
     * Spans of the same type that cover exactly this range with the same flags are removed
     * first, so they are replaced by the provided span.
     *
     * @param spannable  the spannable string builder where the span will be set
     * @param span       the span to apply to the spannable
     * @param start      the start index of the span range
     * @param end        the end index of the span range
     */
    public static void setSpanExclusive(SpannableStringBuilder spannable, Object span, int start, int end) {
        // Remove existing spans of the same type with exactly this range and flags
        Object[] spans = spannable.getSpans(start, end, span.getClass());
        for (Object existingSpan : spans) {
            if (spannable.getSpanStart(existingSpan) == start &&
                spannable.getSpanEnd(existingSpan) == end &&
                spannable.getSpanFlags(existingSpan) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
                spannable.removeSpan(existingSpan);
            }
        }
        // Set the new span
        spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
