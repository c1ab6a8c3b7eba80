/*
 * Draws one debug screen entry as a transparent list row, with the label as headline and the icon
 * in front; a click reports the entry's destination screen to the caller.
 */
package app.ui2

import app.debugconsole.navigation.DebugConsoleScreens as Screen
import app.debugconsole.navigation.ScreenRoute
import androidx.compose.foundation.clickable
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag

@Composable
fun ScreenCardContent(onScreenClicked: (Screen) -> Unit, state: ScreenRoute) {
    // Remembering keyed on both inputs keeps one click handler per row across recompositions, and
    // builds a new one only when the callback or the route changes.
    val onClick = remember(onScreenClicked, state) { ScreenClickAction(onScreenClicked, state) }
    ListItem(
        headlineContent = { TitleContent(state) },
        modifier = Modifier.clickable(onClick = onClick).testTag(state.label),
        leadingContent = { SubtitleContent(state) },
        colors = ListItemDefaults.colors(
            containerColor = Color.Transparent,
            headlineColor = MaterialTheme.colorScheme.onSurface,
            leadingIconColor = MaterialTheme.colorScheme.primary,
        ),
    )
}
