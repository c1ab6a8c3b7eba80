/*
 * Shows the bag's bottom sheet from the CMS bag state, and draws nothing while pdpComponents is
 * null.
 */
package shoppingbag.ui

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.device.isLargeScreen
import app.util2.ProvideLocale
import shoppingbag.state.CmsBagState
import totalplatform.features.shoppingbag.viewmodel.BagSheetViewModel

@Composable
fun BagSheetContent(state: CmsBagState,
                    viewModel: BagSheetViewModel,
                    hideSheet: () -> Unit) {
    state.pdpComponents?.let { pdpComponents ->
        val largeScreen = isLargeScreen()
        // Large screens keep the sheet's natural height, while other screens cap it at 90 percent
        // of the available height.
        val sheetModifier = if (largeScreen) {
            Modifier
        } else {
            Modifier.fillMaxHeight(0.9F)
        }
        // Wraps the sheet so everything composed inside reads the view model's locale provider.
        ProvideLocale(provider = viewModel.localeDataProvider) {
            BagSheet(
                modifier = sheetModifier,
                sheet = pdpComponents,
                hideSheet = hideSheet,
                viewModel = viewModel
            )
        }
    }
}
