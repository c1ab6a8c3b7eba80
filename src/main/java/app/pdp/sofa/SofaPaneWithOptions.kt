/*
 * Shows the product section for the sofa tab inside a row pane that takes weight 1f. Its option
 * click and view event callbacks are wired to the view model.
 */
package app.pdp.sofa

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.RowScope
import sofa.models.SofaChangeItemDetails
import sofa.models.SofaOptions
import pdp.sofa.ui.PdpSofaActionReference
import totalplatform.features.pdp.viewmodel.PdpSofaViewModel

@Composable
fun RowScope.SofaPaneWithOptions(
    modifier: Modifier,
    uiState: SofaChangeItemDetails,
    content: SofaOptions,
    viewModel: PdpSofaViewModel
) {
    Box(
        modifier = modifier.weight(1f),
        contentAlignment = Alignment.TopStart
    ) {
        // Both callbacks are remembered with viewModel as the key, so the same instances survive
        // recomposition and are rebuilt only when the view model changes. isSelectedTabSofa is
        // always true.
        showProductSection(
            modifier = Modifier.fillMaxWidth(),
            uiState = uiState,
            sofaOptions = content,
            isSelectedTabSofa = true,
            onSelectOptionButtonClicked = remember(viewModel) { OptionClickAction(viewModel) },
            viewEventListener = remember(viewModel) { PdpSofaActionReference(0, viewModel) },
            localeDataProvider = viewModel.localeDataProvider,
        )
    }
}
