/*
 * Builds the error screen from a FabLayout with the error top bar and icon, passing the back and
 * reload callbacks to the floating action button content.
 */
package app.product

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.buttons.FabLayout

@Composable
fun ErrorScreen(
    modifier: Modifier,
    onBackClicked: () -> Unit,
    onReload: () -> Unit
) {
    FabLayout(
        modifier = modifier,
        topBar = { PdpErrorTopBar() },
        topBarIcon = { PdpErrorIcon() },
        floatingActionButton = { PdpErrorContent(onBackClicked, onReload) }
    )
}
