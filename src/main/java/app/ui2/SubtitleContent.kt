/*
 * Leading icon of a route row, tinted primary, with the route label as its accessibility
 * description.
 */
package app.ui2

import app.debugconsole.navigation.ScreenRoute
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun SubtitleContent(state: ScreenRoute) {
    Icon(
        state.icon,
        state.label,
        tint = MaterialTheme.colorScheme.primary,
    )
}
