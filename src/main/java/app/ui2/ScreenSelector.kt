/*
 * Full-screen scaffold for picking a debug screen: the top bar gets the collapse callback and the
 * body lists the routes, passing the clicked screen back to the caller. The scaffold's inner
 * padding keeps rows clear of the top bar.
 */
package app.ui2

import app.debugconsole.navigation.DebugConsoleScreens as Screen
import app.debugconsole.navigation.ScreenRoute
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ShowScreenSelector(modifier: Modifier, collapse: () -> Unit, screens: List<ScreenRoute>, onScreenClicked: (Screen) -> Unit) {
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = { ScreenSelectorTopBar(collapse) },
        containerColor = MaterialTheme.colorScheme.surface,
    ) { innerPadding ->
        ScreenListContent(innerPadding, screens, onScreenClicked)
    }
}
