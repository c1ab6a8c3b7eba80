package app.slider

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A horizontal rule, thickness dp thick, in the given colour (callers pass the palette's divider).
 */
@Composable
fun DividerComposable(modifier: Modifier = Modifier, thickness: Int = 1, color: Color) {
    HorizontalDivider(modifier = modifier, thickness = thickness.dp, color = color)
}
