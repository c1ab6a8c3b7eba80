/*
 * Lays out the screen routes under a gray top divider as a lazy list, padded by the scaffold's
 * insets, with one row per route.
 */
package app.ui2

import app.debugconsole.navigation.DebugConsoleScreens as Screen
import app.debugconsole.navigation.ScreenRoute
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun ScreenListContent(
    innerPadding: PaddingValues,
    screens: List<ScreenRoute>,
    onScreenClicked: (Screen) -> Unit,
) {
    Column {
        HorizontalDivider(Modifier, 1.dp, Color.Gray)
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(innerPadding),
        ) {
            // The count is the list size, so each index handed to a row is in range; the content
            // type lookup gives null for every row.
            items(
                count = screens.size,
                contentType = ScreenLookup(screens),
            ) { index ->
                ScreenPagerItem(screens, screens, onScreenClicked, index)
            }
        }
    }
}
