// Bridge: h2.g_2 is androidx.compose.foundation.layout.Arrangement under its R8 name. spacedBy takes a Dp
// value, whose JVM name Java can't write, so the Java callers keep calling it here.
package h2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object g_2 {
    @JvmStatic
    fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
