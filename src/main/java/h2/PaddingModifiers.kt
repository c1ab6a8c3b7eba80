// Bridge: h2.PaddingModifiers is androidx.compose.foundation.layout.PaddingKt under another name. padding
// takes Dp values, whose JVM name Java can't write, so the Java callers keep calling it here.
package h2

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object PaddingModifiers {
    /** padding with defaults: bit 1 of [mask] leaves [horizontal] at 0, bit 2 [vertical]. */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(if (mask and 1 != 0) 0.dp else horizontal.dp, if (mask and 2 != 0) 0.dp else vertical.dp)
}
