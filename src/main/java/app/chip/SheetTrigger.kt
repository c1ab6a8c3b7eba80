/*
 * Draws a full-width bordered button, at least 44 dp tall, that opens a sheet. Its shape comes
 * from the theme corner radius, and its border is dimmed when it is disabled. The shape, colours
 * and a remembered click lambda go to SheetTriggerButton along with the caller's content.
 */
@file:JvmName("SheetTrigger")
package app.chip

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.theme.Corners
import app.theme.ThemeUtils.LocalPalette

@Composable
@JvmName("drawSheetTrigger")
fun drawSheetTrigger(
    modifier: Modifier,
    enabled: Boolean = true,
    borderColor: Color = LocalPalette.current.borderPrimary(),
    content: @Composable () -> Unit,
    onShowSheet: () -> Unit
) {
    val cornerRadius = Corners.radius
    val fabHeight = 44.dp

    // A radius of half or all of the height gives fully rounded ends
    val cornerSize: Shape = when {
        cornerRadius == 0.dp -> RectangleShape
        // The ratios must match exactly. A 22 dp radius against 44 dp gives 0.5 and a pill shape,
        // and 44 dp gives 1 and a circle. A radius of 21 dp falls through to a plain rounded
        // corner of that radius.
        cornerRadius / fabHeight == 0.5f -> RoundedCornerShape(50)
        cornerRadius / fabHeight == 1f -> CircleShape
        else -> RoundedCornerShape(cornerRadius)
    }

    val modifier = modifier
        .fillMaxWidth()
        .heightIn(min = fabHeight)

    val colour = LocalPalette.current.surface()
    // When disabled, the button ignores borderColor and uses the palette's disabled border colour.
    val colour2 = if (enabled) borderColor else LocalPalette.current.borderDisabled()

    val border = BorderStroke(1.dp, colour2)

    // Keyed on onShowSheet, so the same lambda instance survives recompositions until the callback
    // changes.
    val onClick = remember(onShowSheet) {
        { onShowSheet() }
    }

    SheetTriggerButton(
        modifier,
        shape = cornerSize,
        color = colour,
        border = border,
        enabled = enabled,
        onClick = onClick,
        content = { content() }
    )
}
