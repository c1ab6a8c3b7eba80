// Bridge: foundation.ModifierFactory is androidx.compose.foundation.layout.SizeKt under another name. size takes
// a Dp value, whose JVM name Java can't write, so the Java callers keep calling it here.
package foundation

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ModifierFactory {
    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}
