// Bridge: app.slider.m7_2 is androidx.compose.material3.DividerKt under its R8 name. The divider takes Dp
// and Color values, whose JVM names Java can't write, so the Java callers keep calling it here.
package app.slider

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object m7_2 {
    @JvmStatic
    @Composable
    fun a(modifier: Modifier = Modifier, thickness: Float = DividerDefaults.Thickness.value, color: Long = DividerDefaults.color.value.toLong()) =
        HorizontalDivider(modifier, thickness.dp, Color(color.toULong()))
}
