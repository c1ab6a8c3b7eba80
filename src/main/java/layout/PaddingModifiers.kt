// Bridge: layout.PaddingModifiers is androidx.compose.foundation.layout.PaddingKt under another name.
// These members take Dp values, whose JVM names Java can't write, so the Java callers keep calling them here.
package layout

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object PaddingModifiers {
    private fun dpOrZero(value: Float, mask: Int, bit: Int): Dp = if (mask and bit != 0) 0.dp else value.dp

    /** padding with defaults: bit 1 of [mask] leaves [horizontal] at 0, bit 2 [vertical]. */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(dpOrZero(horizontal, mask, 1), dpOrZero(vertical, mask, 2))

    /** padding with defaults: bits 1, 2, 4, 8 of [mask] leave start, top, end, bottom at 0. */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(dpOrZero(start, mask, 1), dpOrZero(top, mask, 2), dpOrZero(end, mask, 4), dpOrZero(bottom, mask, 8))

    @JvmStatic
    fun paddingFromEdges(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        padding(modifier, start, top, end, bottom, mask)
}
