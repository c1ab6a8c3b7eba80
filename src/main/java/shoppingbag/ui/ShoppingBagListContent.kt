/*
 * Builds the whole shopping bag list as lazy list entries in a fixed order: notification banners,
 * top credit banner, one row per bag item, an optional bottom CMS banner, an optional OSA
 * selector, recommendations, then the save-for-later section. The with(uiState) receiver makes
 * items below refer to the bag state's items. Each condition reads state values while this content
 * is built, so a changed flag adds or removes entries when the content is rebuilt.
 */
package shoppingbag.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.cms.ui.CreditBannerState
import app.factories.Navigator
import app.pdp.state2.RecommendationsState
import shoppingbag.state.BagState
import totalplatform.features.shoppingbag.viewmodel.BagItem
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterViewModel
import totalplatform.features.shoppingbag.viewmodel.itemKey

fun LazyListScope.ShoppingBagListContent(
    uiState: BagState,
    viewModel: SaveForLaterViewModel,
    bagViewModel: SaveForLaterActions,
    navigator: Navigator,
    messagesState: State<List<SaveForLaterViewModel.Item>>,
    creditBannerDialogState: MutableState<Boolean>,
    creditBannerState: State<CreditBannerState?>,
    bannerState: State<String?>,
    savedForLaterState: State<List<BagItem>>,
    bagState: State<SaveForLaterViewModel.State>,
    isOsaEnabled: State<Boolean>,
    recommendationsState: State<RecommendationsState?>,
) = with(uiState) {
    item(key = "custom_info") {
        ShoppingBagClosableItem(
            bagViewModel,
            messagesState
        )
    }

    item(key = "credit-banner") {
        ShoppingBagHeaderItem(
            uiState,
            navigator,
            bagViewModel,
            bannerState,
            creditBannerDialogState,
            creditBannerState
        )
    }

    // Bag rows are keyed by itemKey so each row keeps its state as the list changes; lazy list
    // keys must be distinct across all entries, fixed string keys included.
    items(items, key = { itemKey(it) }) { item ->
        ShoppingBagItemRow(item, bagViewModel, viewModel, navigator, bagState)
    }

    // The bottom CMS banner uses the same flag that chooses the CMS banner at the top.
    if (uiState.showCmsCreditBanner) {
        item(key = "cms-credit-banner-bottom") {
            CreditBannerGroup(
                uiState,
                navigator,
                bannerState
            )
        }
    }

    if (isOsaEnabled.value) {
        item(key = "shopping-bag-osa") {
            ShoppingBagSelector(navigator)
        }
    }

    // Recommendations appear only when the bag holds at least one item, so an empty bag skips
    // them.
    if(items.isNotEmpty()) {
        item(key = "intel_recs") {
            ShoppingBagRecommendationsItem(
                bagViewModel,
                recommendationsState
            )
        }
    }

    // The save-for-later section is skipped entirely when disabled; when enabled, consent decides
    // between saved rows followed by an information footer and a single consent-rejected banner.
    if (bagState.value.isEnabled) {
        item(key = "save-for-later") {
            SaveForLaterHeader(
                bagState,
                savedForLaterState
            )
        }

        if (bagState.value.isConsentGiven) {
            items(savedForLaterState.value, key = { itemKey(it) }) { item ->
                SavedForLaterItemRow(item, viewModel, bagViewModel, bagState)
            }

            item(key = "save-for-later-information") {
                SaveForLaterHeaderItem(savedForLaterState)
            }
        } else {
            item(key = "save-for-later-consent-rejected") {
                ShoppingBagActionItem(viewModel)
            }
        }
    }
}
