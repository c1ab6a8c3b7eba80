/*
 * Turns Compose font sizes into pixel values and applies colour, size and locale styling as
 * Android spans. The two resolve functions convert an Sp or Em TextUnit against a base size and
 * return NaN for other unit types. Each set function attaches at most one span over start to end
 * with exclusive-exclusive flags, so text typed at either edge stays unstyled. It attaches nothing
 * when the input is null, sentinel or of another unit type. No state is kept between calls.
 */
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
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import kotlin.math.roundToInt

object SpanStyles {
    fun resolveFontSize(fontSize: TextUnit, baseFontSize: Float, density: Density): Float {
        // An unspecified size falls back to baseFontSize unchanged.
        if (fontSize == TextUnit.Unspecified) {
            return baseFontSize
        }
        val typeBox = fontSize.type
        // An Sp size converts through density, and an Em size multiplies
        // baseFontSize.
        if (typeBox == TextUnitType.Sp) {
            return with(density) { fontSize.toPx() }
        } else if (typeBox == TextUnitType.Em) {
            return baseFontSize * fontSize.value
        }
        // Any other unit type yields NaN instead of throwing.
        return Float.NaN
    }

    /**
     * Unlike resolveFontSize, an unspecified size reaches the final NaN, and Sp sizes are handled
     * differently once font scaling passes 1.05.
     */
    fun resolveScaleFactor(fontSize: TextUnit, baseFontSize: Float, density: Density): Float {
        val typeBox = fontSize.type
        if (typeBox == TextUnitType.Sp) {
            if (density.fontScale > 1.05) {
                // Scales baseFontSize by fontSize over baseFontSize expressed in sp, so a fontSize
                // equal to that sp value returns baseFontSize exactly.
                return baseFontSize * (fontSize.value / with(density) { baseFontSize.toSp() }.value)
            } else {
                return with(density) { fontSize.toPx() }
            }
        } else if (typeBox == TextUnitType.Em) {
            return fontSize.value * baseFontSize
        }
        return Float.NaN
    }

    fun setColorSpan(spannable: Spannable, colorLong: Long, start: Int, end: Int) {
        // A colorLong of exactly 16 adds no span; any other value goes through b00.y_2.k for the
        // span colour.
        if (colorLong != 16L) {
            spannable.setSpan(
                ForegroundColorSpan(b00.y_2.k(colorLong)),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    fun setFontSizeSpan(spannable: Spannable, fontSize: TextUnit, density: Density, start: Int, end: Int) {
        val typeBox = fontSize.type
        if (typeBox == TextUnitType.Sp) {
            val pixels = with(density) { fontSize.toPx() }
            // Pixels are rounded to the nearest whole pixel, and false marks the size as pixels
            // rather than dips.
            spannable.setSpan(
                AbsoluteSizeSpan(pixels.roundToInt(), false),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else if (typeBox == TextUnitType.Em) {
            // The Em value is a proportion of the surrounding size, so 1.5.em draws text at 1.5
            // times that size; other unit types add no span.
            spannable.setSpan(
                RelativeSizeSpan(fontSize.value),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    fun setLocaleSpan(spannable: Spannable, localeList: c_2?, start: Int, end: Int) {
        if (localeList == null) return

        // The a value of each entry, kept in order, goes into the LocaleList.
        val locales = localeList.map { it.a }.toTypedArray()
        spannable.setSpan(
            LocaleSpan(LocaleList(*locales)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
