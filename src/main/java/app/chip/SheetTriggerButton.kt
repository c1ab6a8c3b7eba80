package app.chip

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** The clickable outlined surface of a sheet trigger (drawSheetTrigger). */
@Composable
fun SheetTriggerButton(
    modifier: Modifier,
    shape: Shape,
    color: Color,
    border: BorderStroke,
    enabled: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) = Surface(onClick = onClick, modifier = modifier, enabled = enabled, shape = shape, color = color, border = border, content = content)
