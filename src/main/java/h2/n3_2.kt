// Bridge: h2.n3_2 is androidx.compose.foundation.layout.SizeKt under its R8 name. These members take
// Dp values, whose JVM names Java can't write, so the Java callers keep calling them here.
package h2

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object n3_2 {
    private fun dpOrUnset(value: Float, mask: Int, bit: Int): Dp = if (mask and bit != 0) Dp.Unspecified else value.dp

    /** heightIn with defaults: bit 1 of [mask] leaves [min] unset, bit 2 [max]. */
    @JvmStatic
    fun i(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.heightIn(dpOrUnset(min, mask, 1), dpOrUnset(max, mask, 2))

    @JvmStatic
    fun p(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** sizeIn with defaults (maxHeight always unset): bits 1, 2, 4 of [mask] leave each value unset. */
    @JvmStatic
    fun s(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, mask: Int): Modifier =
        modifier.sizeIn(dpOrUnset(minWidth, mask, 1), dpOrUnset(minHeight, mask, 2), dpOrUnset(maxWidth, mask, 4))

    @JvmStatic
    fun t(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
}
