/*
 * Stacks a required content slot and up to two optional icon slots in a horizontally centered
 * column inside a centered box, spacing them by the elevation value.
 */
@file:JvmName("FabLayoutKt")

package app.ui.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
@JvmName("FabLayout")
fun FabLayout(
    modifier: Modifier,
    content: @Composable () -> Unit,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)?,
    elevation: Dp = 10.dp
) {
    // Container
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The spacing goes only between children that are present: all three slots with the
        // default 10.dp give two gaps, 20 dp in total.
        Column(
            verticalArrangement = Arrangement.spacedBy(elevation),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Main body content
            content()

            // Leading icon (optional)
            if (leadingIcon != null) {
                // Placed below the main content.
                leadingIcon()
            }

            // Trailing icon (optional)
            if (trailingIcon != null) {
                // Always the last item, below the leading icon when both are present.
                trailingIcon()
            }
        }
    }
}
