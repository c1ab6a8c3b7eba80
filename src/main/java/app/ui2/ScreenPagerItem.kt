/*
 * Renders one route row on a white full-width surface, followed by a thin divider unless the row
 * is the list's last.
 */
package app.ui2

import app.debugconsole.navigation.DebugConsoleScreens as Screen
import app.debugconsole.navigation.ScreenRoute
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun ScreenPagerItem(
    screens: List<ScreenRoute>,
    selected: List<ScreenRoute>,
    onScreenClicked: (Screen) -> Unit,
    index: Int,
) {
    val screen = screens[index]
    Surface(modifier = Modifier.fillMaxWidth(), color = Color.White) {
        ScreenCardContent(onScreenClicked, screen)
    }
    // Rows are separated by a divider; none follows the last row.
    if (selected.last() != screen) {
        // The check uses equals, so any route equal to the last one also gets no divider; last()
        // is only reached when a row exists, so the list is not empty here.
        HorizontalDivider(Modifier, 0.5.dp, MaterialTheme.colorScheme.outlineVariant)
    }
}
