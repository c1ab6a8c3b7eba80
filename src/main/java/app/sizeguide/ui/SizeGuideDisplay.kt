/*
 * Fetches the size guide and renders the current size-guide state: nothing while idle, a centred
 * loader, a help page for a URL, the guide content, or an error view.
 */
package app.sizeguide.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.chip.ChipDividers
import app.help2.HelpScreen
import app.pdp.state2.SizeGuideState
import app.sizeguide2.SizeGuideScreen

@Composable
fun showSizeGuide(getSizingGuide: () -> Unit, sizeGuideUiState: SizeGuideState) {
    // Keyed on Unit, so the fetch runs once when this enters composition rather than on each
    // recomposition.
    LaunchedEffect(Unit) { getSizingGuide() }
    when (sizeGuideUiState) {
        is SizeGuideState.Idle -> Unit

        is SizeGuideState.Loading ->
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                ChipDividers.ChipDivider()
            }

        is SizeGuideState.Zendesk ->
            HelpScreen.showHelpPage(
                url = sizeGuideUiState.url, modifier = Modifier.testTag("SIZE_GUIDE_ZENDESK")
            )

        is SizeGuideState.Success ->
            SizeGuideScreen(Modifier.testTag("SIZE_GUIDE_CONTENT"), sizeGuideUiState.sizeGuide)

        is SizeGuideState.Error -> SizeGuideError(getSizingGuide)
    }
}
