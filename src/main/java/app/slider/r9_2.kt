// Bridge: app.slider.r9_2 is androidx.compose.material3.IconKt under its R8 name. Icon takes a Color
// value, whose JVM name (Icon-ww6aTOc) Java can't write, so the Java callers keep calling it here.
package app.slider

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

object r9_2 {
    @JvmStatic
    @Composable
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Long = LocalContentColor.current.value.toLong()) =
        Icon(painter, contentDescription, modifier, Color(tint.toULong()))

    @JvmStatic
    @Composable
    fun b(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Long = LocalContentColor.current.value.toLong()) =
        Icon(imageVector, contentDescription, modifier, Color(tint.toULong()))
}
