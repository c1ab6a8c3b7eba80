/*
 * Declares the contract between the shopping bag screen and its view model: observable bag, error,
 * banner, notification and recommendation state, plus the actions the UI calls for items, banners,
 * refresh and analytics. The mutable state flows let an implementor push values the UI collects,
 * while the read-only StateFlow members only expose state. Several members have empty default
 * bodies, so an implementor overrides them only where it needs them.
 */
package totalplatform.features.shoppingbag.viewmodel

import app.pdp.state.Recommendation
import app.pdp.state2.RecommendationsState
import app.product.model.StockOptions
import notification.BagNotification
import app.creditbanner.CreditBannerState
import locale.LocaleDataProvider
import shoppingbag.state.BagState
import app.snackbar.SnackbarType
import kotlinx.coroutines.flow.Flow as f_2
import kotlinx.coroutines.flow.StateFlow as j1_2
import kotlinx.coroutines.flow.MutableStateFlow as v0_2

interface ShoppingBagCallbacks {

    val bagState: v0_2<BagState>

    val errorMessage: f_2<String?>

    val shouldShowNextAds: v0_2<Boolean>

    val additionalBagInformation: v0_2<List<BagNotification>>

    val jalviVoUiState: j1_2<RecommendationsState>

    val localeDataProvider: LocaleDataProvider

    val creditBannerImageUiState: j1_2<CreditBannerState>

    val creditBannerLoaded: v0_2<Boolean>

    val cmsCreditBannerPageId: v0_2<String?>

    fun onItemClick(
        item: SaveForLaterActions
    )

    fun removeItem(item: SaveForLaterActions)

    fun addGiftItem(item: SaveForLaterActions)

    fun removeGiftItem(item: SaveForLaterActions)

    fun changeQuantity(item: SaveForLaterActions.EditItem, quantity: Int)

    fun changeSize(item: SaveForLaterActions.EditItem, sizeLabel: String, stockOption: StockOptions)

    fun onPromotionalItemClick(itemNumber: String)

    fun onDropDownClicked(item: SaveForLaterActions.EditItem, isDropDownExpanded: Boolean)

    fun showSnackbar(message: String, type: SnackbarType) {}

    /**
     * This second onItemClick overload is picked by argument types and handles recommendation taps
     * rather than bag items.
     */
    fun onItemClick(
        recommendation: Recommendation,
        itemNumber: String,
        position: Int
    )

    fun onProductInformationClicked(itemNumber: String) {}

    fun hideSheet() {}

    fun editItem(item: SaveForLaterActions.Item)

    fun updateItem(item: SaveForLaterActions.EditItem)

    fun closeBanner()

    fun creditBannerFinishedLoading()

    fun loadMoreSolriTia(itemNumbers: List<String>)

    /**
     * This suspends, so it must be called from a coroutine. The default body returns at once.
     */
    suspend fun listenForQuickBuyEvents() {}

    fun refresh()

    fun sendBagAppearAnalytics()

    fun onContinueShoppingClicked()
}
