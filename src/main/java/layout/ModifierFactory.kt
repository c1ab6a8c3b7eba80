// Bridge: layout.ModifierFactory is androidx.compose.foundation.layout.SizeKt under another name. These
// members take Dp values, whose JVM names Java can't write, so the Java callers keep calling them here.
package layout

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ModifierFactory {
    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** heightIn with defaults: bit 1 of [mask] leaves [min] unset, bit 2 [max]. */
    @JvmStatic
    fun height(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.heightIn(if (mask and 1 != 0) Dp.Unspecified else min.dp, if (mask and 2 != 0) Dp.Unspecified else max.dp)

    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
}
