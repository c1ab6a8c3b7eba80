/*
 * Forwards the top bar's loading flag and colour to the help screen's loading indicator, which
 * draws nothing when the flag is false.
 */
package app.help2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun RowScope.TopBarContent(
    showWebLoader: Boolean,
    webProgressSecondaryText: Color
) {
    HelpScreen.showLoadingIndicator(showWebLoader, webProgressSecondaryText)
}
