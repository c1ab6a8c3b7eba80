package bagcomponents

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.creditbanner.CreditBannerState
import app.locale.LocaleDataProvider
import app.pdp.state.Recommendation
import app.pdp.state2.RecommendationsState
import designsystem.Spacing
import notification.BagNotification
import shoppingbag.state.BagState
import shoppingbag.ui.DiscrepancyBanner
import shoppingbag.ui.creditBanner
import totalplatform.features.shoppingbag.viewmodel.ShoppingBagCallbacks

/**
 * The top of the bag list: the bag's notices (closed together), the line count and total, the
 * link down to the saved items and the credit banner. A credit banner that has loaded is reported to the view model,
 * which brings the list back to the top.
 */
@Composable
fun BagSummarySection(
    bagState: BagState,
    viewModel: ShoppingBagCallbacks,
    additionalBagInformation: List<BagNotification>,
    localeDataProvider: LocaleDataProvider,
    cmsCreditBannerPageId: String?,
    onSavedItemsClick: () -> Unit,
    creditBannerImageUiState: CreditBannerState,
    onCloseBanner: () -> Unit,
) {
    LaunchedEffect(creditBannerImageUiState) {
        if (creditBannerImageUiState is CreditBannerState.Content) viewModel.creditBannerFinishedLoading()
    }
    Column(Modifier.fillMaxWidth().padding(Spacing.large).testTag("bag_summary")) {
        additionalBagInformation.forEach { DiscrepancyBanner(it, 3f, onCloseBanner) }
        Text("${bagState.items.size} items")
        if (!bagState.emptyBag) Text("${bagState.currency.orEmpty()} ${bagState.finalPrice}")
        TextButton(onSavedItemsClick) { Text("Saved items") }
        creditBanner(creditBannerImageUiState)
    }
}

/**
 * The recommendations under the bag, once loaded: each list's title and its items. A page that
 * handles them passes what a tap on an item (with its list's title and place) does, and what the
 * item shows under its price (the product page's quick add).
 */
@Composable
fun BagRecommendations(
    shouldShowNextAds: Boolean,
    jalviVoUiState: RecommendationsState,
    onItemClick: ((Recommendation, String, Int) -> Unit)? = null,
    itemAction: @Composable (Recommendation, String) -> Unit = { _, _ -> },
) {
    if (jalviVoUiState !is RecommendationsState.Success) return
    Column(Modifier.fillMaxWidth().padding(Spacing.large)) {
        jalviVoUiState.recommendations.forEach { list ->
            Text(list.title)
            LazyRow {
                itemsIndexed(list.recommendations) { index, item ->
                    val tile = Modifier.padding(Spacing.small)
                    Column(onItemClick?.let { click -> tile.clickable { click(item, list.title, index) } } ?: tile) {
                        Text(item.title ?: item.description)
                        Text(item.formattedSalePrice ?: item.formattedPrice)
                        itemAction(item, list.title)
                    }
                }
            }
        }
    }
}
