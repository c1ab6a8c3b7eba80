/*
 * Headline text of a route row: the route label in titleMedium style, colored onSurface to match
 * the row's headline color.
 */
package app.ui2

import app.debugconsole.navigation.ScreenRoute
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun TitleContent(state: ScreenRoute) {
    Text(
        text = state.label,
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.titleMedium,
    )
}
