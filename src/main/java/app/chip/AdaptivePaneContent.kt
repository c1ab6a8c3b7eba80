/*
 * Shows either one full-width layout or two panes side by side, depending on flags passed on each
 * call. Build it once with three composable lambdas, then call the instance like a function.
 */
package app.chip

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

class AdaptivePaneContent(
    val singlePane: @Composable () -> Unit,
    val primaryPane: @Composable RowScope.(Boolean) -> Unit,
    val secondaryPane: @Composable RowScope.(Boolean) -> Unit
) {

    /**
     * threePane only matters when twoPane is true. For example, (false, true) still shows
     * singlePane alone.
     */
    @Composable
    operator fun invoke(
        twoPane: Boolean,
        threePane: Boolean
    ) {
        if (!twoPane) {
            singlePane()
        } else {
            // Both panes side by side, each receiving the second flag
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("ADAPTIVE_DUAL_PANE_LAYOUT")
            ) {
                // Both panes are RowScope extensions, so each can size itself with weight inside
                // the full-size Row. The primary pane is placed first, on the start side.
                primaryPane(threePane)
                secondaryPane(threePane)
            }
        }
    }
}
