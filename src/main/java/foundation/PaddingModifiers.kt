// Bridge: foundation.PaddingModifiers is androidx.compose.foundation.layout.PaddingKt under another name.
// padding takes a Dp value, whose JVM name Java can't write, so the Java callers keep calling it here.
package foundation

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object PaddingModifiers {
    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
}
