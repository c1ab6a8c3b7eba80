/*
 * Picks the top credit banner for the bag list: the CMS-driven banner when the bag state asks for
 * it, otherwise the plain credit banner fed from its own state.
 */
package shoppingbag.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.cms.model.CreditBannerPlacement
import app.cms.ui.CreditBannerScreen
import app.cms.ui.CreditBannerState
import app.factories.Navigator
import app.plp.CreditBannerClickAction
import shoppingbag.state.BagState
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions

@Composable
fun LazyItemScope.ShoppingBagHeaderItem(
    uiState: BagState,
    navigator: Navigator,
    viewModel: SaveForLaterActions,
    bannerState: State<String?>,
    creditBannerDialogState: MutableState<Boolean>,
    creditBannerState: State<CreditBannerState?>,
) {
    if (uiState.showCmsCreditBanner) {
        // The LazyItemScope receiver is what makes Modifier.animateItem available here; a null
        // banner value falls back to an empty string, and info and banner clicks go to actions
        // built from the dialog flag and the view model.
        CreditBannerScreen(
            bannerState.value ?: "",
            CreditBannerPlacement.TOP.value,
            uiState.cmsCreditBannerVariables,
            Modifier.animateItem(),
            uiState.masId,
            navigator,
            CreditBannerInfoAction(creditBannerDialogState),
            CreditBannerClickAction(viewModel)
        )
    } else {
        // The credit banner state may be null here and is passed through unchanged.
        CreditBanner(creditBannerState.value)
    }
}
