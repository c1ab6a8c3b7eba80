/*
 * Applies an annotation's font settings as a typeface span over one text range. Each call reads
 * the family, weight, style and synthesis, passes them to intrinsics.e.b, and may push a new entry
 * onto intrinsics.j before setting the span.
 */
package app.text2

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import render2.a2_2
import androidx.compose.ui.text.font.FontWeight
import app.core.u0_2
import r5.n_2

class TypefaceSpanApplier(
    val spannable: Spannable,
    val fontResolver: r5.b_2
) : (a2_2, Int, Int) -> Unit {
    override fun invoke(annotation: a2_2, start: Int, end: Int) {
        val family = annotation.f
        val weight = annotation.c ?: FontWeight.Normal
        val style = annotation.d?.a ?: 0
        // Absent weight, style and synthesis fall back to FontWeight.Normal, 0 and 65535.
        val synthesis = annotation.e?.a ?: 65535
        val intrinsics = fontResolver.a
        val result = intrinsics.e.b(family, weight, style, synthesis)
        // Both branches cast to Typeface, which throws ClassCastException for any other value.
        val typeface: Typeface
        if (result !is u0_2.b_2) {
            // Non-immutable results are tracked so they can be checked for changes later
            val entry = n_2(result, intrinsics.j)
            // The new entry holds the previous intrinsics.j, so each call links its entry to the
            // earlier one.
            intrinsics.j = entry
            typeface = entry.c as Typeface
        } else {
            typeface = result.a as Typeface
        }
        // The span is exclusive at both ends, so text inserted at the range edges does not take
        // this typeface.
        spannable.setSpan(
            m5.m_2(typeface),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
