// Bridge: h2.x2_2 is androidx.compose.foundation.layout.PaddingKt under its R8 name. These members take
// Dp values, whose JVM names Java can't write, so the Java callers keep calling them here.
package h2

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object x2_2 {
    @JvmStatic
    fun f(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** padding with defaults: bit 1 of [mask] leaves [horizontal] at 0, bit 2 [vertical]. */
    @JvmStatic
    fun h(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(if (mask and 1 != 0) 0.dp else horizontal.dp, if (mask and 2 != 0) 0.dp else vertical.dp)
}
