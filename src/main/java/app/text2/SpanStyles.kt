package app.text2

import android.os.LocaleList
import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import app.locale2.c_2
import androidx.compose.ui.unit.Density
import v5.q_2
import v5.r_2
import kotlin.math.roundToInt

object SpanStyles {
    fun resolveFontSize(fontSize: Long, baseFontSize: Float, density: Density): Float {
        // A size equal to q_2.c falls back to baseFontSize unchanged.
        if (q_2.a(fontSize, q_2.c)) {
            return baseFontSize
        }
        val typeBox = q_2.b(fontSize)
        // A 4294967296L type box converts through density, and 8589934592L multiplies
        // baseFontSize.
        if (r_2.a(typeBox, 4294967296L)) {
            return density.B0(fontSize)
        } else if (r_2.a(typeBox, 8589934592L)) {
            return baseFontSize * q_2.c(fontSize)
        }
        // Any other type box yields NaN rather than throwing.
        return Float.NaN
    }

    fun resolveScaleFactor(fontSize: Long, baseFontSize: Float, density: Density): Float {
        val typeBox = q_2.b(fontSize)
        if (r_2.a(typeBox, 4294967296L)) {
            // Above 1.05 the size is scaled by its ratio to baseFontSize's converted value: 20
            // over 10 with base 14 gives 28.
            if (density.i1() > 1.05) {
                return baseFontSize * (q_2.c(fontSize) / q_2.c(density.X(baseFontSize)))
            } else {
                return density.B0(fontSize)
            }
        } else if (r_2.a(typeBox, 8589934592L)) {
            return q_2.c(fontSize) * baseFontSize
        }
        return Float.NaN
    }

    fun setColorSpan(spannable: Spannable, colorLong: Long, start: Int, end: Int) {
        // A value of 16L adds no span.
        if (colorLong != 16L) {
            spannable.setSpan(
                ForegroundColorSpan(b00.y_2.k(colorLong)),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    fun setFontSizeSpan(spannable: Spannable, fontSize: Long, density: Density, start: Int, end: Int) {
        val typeBox = q_2.b(fontSize)
        // Type boxes other than these two set no span.
        if (r_2.a(typeBox, 4294967296L)) {
            val pixels = density.B0(fontSize)
            // Pixels are rounded to an integer, and false marks the size as pixels, not dips.
            spannable.setSpan(
                AbsoluteSizeSpan(pixels.roundToInt(), false),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else if (r_2.a(typeBox, 8589934592L)) {
            spannable.setSpan(
                RelativeSizeSpan(q_2.c(fontSize)),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    fun setLocaleSpan(spannable: Spannable, localeList: c_2?, start: Int, end: Int) {
        // A null list leaves the text untouched.
        if (localeList == null) return

        val locales = localeList.map { it.a }.toTypedArray()
        spannable.setSpan(
            LocaleSpan(LocaleList(*locales)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
