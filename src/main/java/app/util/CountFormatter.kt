/*
 * Abbreviates a count as a b, m or k prefix followed by at most one truncated decimal.
 */
package app.util

import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.abs

fun Long.formatCount(): String {
    val decimalFormat = DecimalFormat("##.#")
    decimalFormat.roundingMode = RoundingMode.DOWN

    // Integer division picks the largest unit reaching one, so 1_999 gives "k1.9" because of
    // RoundingMode.DOWN, and 2_000 gives "k2".
    if (abs(this / 1_000_000_000) >= 1) {
        return "b" + decimalFormat.format(this.toFloat() / 1_000_000_000)
    }

    if (abs(this / 1_000_000) >= 1) {
        return "m" + decimalFormat.format(this.toFloat() / 1_000_000)
    }

    if (abs(this / 1_000) >= 1) {
        return "k" + decimalFormat.format(this.toFloat() / 1_000)
    }

    return this.toString()
}
