/*
 * Shows a full-size web page whose URL and loading flag come from the shared uiState, with page
 * callbacks that send navigation requests and web analytics events to the view model. While
 * isLoading is true, ChipDivider is shown above the page.
 */
package app.cms.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.peltedor.viewmodel.SaleWebViewUiState
import app.peltedor.viewmodel.SlotManagementViewModel
import app.chip.ChipDivider

internal class CmsScreenContent(
    private val viewModel: SlotManagementViewModel,
    private val uiState: MutableState<SaleWebViewUiState>
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Box(Modifier.padding(paddingValues).fillMaxSize(), contentAlignment = Alignment.Center) {
            // Reading uiState.value here subscribes this composable, so a new URL or loading flag
            // recomposes the page.
            val url = uiState.value.url
            ConsentWebPage(
                url,
                null,
                WebPageCallback(viewModel),
                viewModel::navigateRequest,
                viewModel::handleWebAnalyticsEvent
            )
            // Loading indicator drawn on top of the page while it loads
            if (uiState.value.isLoading) {
                ChipDivider()
            }
        }
    }
}
