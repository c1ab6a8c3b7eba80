/*
 * Centers an AppProgressIndicator in a box that fills the available space, tagged so UI tests can
 * find it.
 */
package app.chip

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

@Composable
fun showProgressIndicator(modifier: Modifier = Modifier) {
    // The caller's modifier comes before fillMaxSize, so padding passed in shrinks the filled
    // area.
    Box(
        modifier = modifier
            .fillMaxSize()
            .testTag("FULL_SCREEN_PROGRESS_INDICATOR"),
        contentAlignment = Alignment.Center
    ) {
        AppProgressIndicator()
    }
}
