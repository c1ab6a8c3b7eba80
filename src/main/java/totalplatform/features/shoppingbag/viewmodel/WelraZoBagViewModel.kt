/*
 * Turns the sync agent's item and bag-content flows into screen state, and turns user edits into
 * agent calls and analytics events. Five collectors started in init keep the shared flows in step.
 * itemsStates feeds bagState.items, and bagState.items in turn feeds additionalBagInformation. An
 * item's state moves from Item to EditItem through editItem, then changeQuantity and changeSize
 * adjust it. updateItem then turns it back into an Item, or into an UpdatingItem that also calls
 * createRecord. The last three methods act only on EditItem entries, so editItem must run first
 * for them to have any effect.
 */
package totalplatform.features.shoppingbag.viewmodel

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.bag.ShoppingBagListener
import notification.BagNotification
import app.bag2.BagItemData
import app.bag2.StockStatusColour
import app.evvoro.api.FeatureFlags
import app.creditbanner.CreditBannerState
import app.locale.LocaleDataProvider
import app.pdp.state.Recommendation
import app.pdp.state2.RecommendationsState
import app.product.model.StockOptions
import app.shoppingbag.dto.ShoppingBagContentDTO
import app.shoppingbag.dto.ShoppingBagItemDTO
import app.sync.SyncOperations
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation3.NavigationManager
import navigation3.Screen
import navigation3.ServiceLocator
import shoppingbag.state.BagState

/**
 * Many action methods here are empty, and shouldShowCmsCreditBanner always returns false.
 */
@Keep
class WelraZoBagViewModel(
    private val shoppingBagAgent: SyncOperations,
    private val featureFlags: FeatureFlags,
    private val shoppingBagAnalyticsDelegate: ShoppingBagListener,
    private val featureTabResolver: ServiceLocator,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    val navigationManager: NavigationManager,
    override val localeDataProvider: LocaleDataProvider
) : ViewModel(),
    WelraZoBagActions {

    /**
     * Each emission is rebuilt into itemsStates by the first init collector.
     */
    override val shoppingBagItems = shoppingBagAgent.getItems()
    /**
     * Holds one entry per bag DTO, in bag order. Entries are matched across emissions, so an item
     * being edited keeps its edit state when the bag reloads.
     */
    override val itemsStates = MutableStateFlow<List<SaveForLaterActions>>(emptyList())
    override val bag = shoppingBagAgent.getState()
    /**
     * Several writers share this state: bag totals, the item list, VAT settings and the pending
     * notification. Each writer uses update with copy, so the fields set by the other writers are
     * kept.
     */
    override val bagState = MutableStateFlow(BagState())
    /**
     * Holds the type notification of each item in bagState.items, in item order, with NONE left
     * out and duplicates kept.
     */
    override val additionalBagInformation = MutableStateFlow<List<BagNotification>>(emptyList())
    /**
     * This is private and starts at Loading; nothing in this class moves it on.
     */
    private val _jalviVoUiState =
        MutableStateFlow<RecommendationsState>(RecommendationsState.Loading)
    override val jalviVoUiState: StateFlow<RecommendationsState>
        get() = _jalviVoUiState

    /**
     * This is private and starts at Loading; nothing in this class moves it on.
     */
    private val _creditBannerUiState =
        MutableStateFlow<CreditBannerState>(CreditBannerState.Loading)
    override val creditBannerImageUiState: StateFlow<CreditBannerState>
        get() = _creditBannerUiState

    override val shouldShowNextAds = MutableStateFlow(false)
    /**
     * Set once in init from a feature flag, which defaults to false when the flag is absent.
     */
    override val shouldShowVatIncluded: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val vatIncludedTranslation: MutableStateFlow<String> = MutableStateFlow("")
    override val cmsCreditBannerPageId = MutableStateFlow<String?>(null)
    override val creditBannerLoaded = MutableStateFlow(false)
    override val errorMessage = MutableStateFlow<String?>(null)

    /**
     * Starts five independent coroutines in viewModelScope, which stop when the view model is
     * cleared. No order among them is guaranteed.
     */
    init {
        viewModelScope.launch {
            // Uses collect so that every item list is processed. update keeps this
            // read-modify-write atomic against edits made on the dispatcher.
            shoppingBagItems.collect { items ->
                itemsStates.update { oldStates ->
                    buildItemStates(items, oldStates)
                }
            }
        }
        viewModelScope.launch {
            // Neither call suspends, so each emission runs both calls in full. stopTimer fires
            // only after the totals are mapped.
            this@WelraZoBagViewModel.bag.collectLatest { state ->
                updateBagState(state)
                shoppingBagAnalyticsDelegate.stopTimer()
            }
        }
        viewModelScope.launch {
            // The copy must come first, because updateBagNotification reads bagState.value.items
            // rather than list.
            itemsStates.collectLatest { list ->
                bagState.update { it.copy(items = list) }
                updateBagNotification()
            }
        }
        viewModelScope.launch {
            // The flags are read once. A later flag change is not picked up until the view model
            // is recreated.
            shouldShowVatIncluded.value =
                featureFlags.getBoolean("app.showvatincluded.is-enabled", false)
            vatIncludedTranslation.value =
                featureFlags.getString("app.configuration.vatincludedlocalisation", "")
            bagState.update {
                it.copy(
                    shouldShowVatIncluded = shouldShowVatIncluded.value,
                    vatIncludedTranslation = vatIncludedTranslation.value
                )
            }
        }
        viewModelScope.launch {
            // Each pending notification from the agent replaces bagState.notificationType.
            shoppingBagAgent.getPendingFlow().collect { pendingNotification ->
                bagState.update { it.copy(notificationType = pendingNotification as BagNotification) }
            }
        }
    }

    /**
     * Each DTO is paired with its old state, if there is one. The old BagItemData is reused, or a
     * new one is built from the DTO. Example: old list [EditItem(A, qty 2)] and new DTOs [A, B]
     * give [EditItem(A, qty 2), Item(B)]. Wrapping each result in listOf inside flatMap yields
     * exactly one entry per DTO.
     */
    private fun buildItemStates(
        newItems: List<ShoppingBagItemDTO>,
        oldStates: List<SaveForLaterActions>,
    ): List<SaveForLaterActions> = newItems.flatMap { item ->
        val oldState = findOldState(oldStates, item)
        // An EditItem keeps its old BagItemData, so DTO price and quantity are not applied to it
        // while it is being edited.
        val bagItem = extractBagItem(oldState, item)
        listOf(computeBaseState(oldState, item, bagItem))
    }

    /**
     * An EditItem keeps the user's pending quantity, size, option and itemNumber. Null,
     * UpdatingItem, Item and SavedItem are all rebuilt as a plain Item. This means an UpdatingItem
     * falls back to Item on the next bag emission.
     */
    private fun computeBaseState(
        oldState: SaveForLaterActions?,
        item: ShoppingBagItemDTO,
        bagItem: BagItemData,
    ): SaveForLaterActions = when (oldState) {
        is SaveForLaterActions.EditItem ->
            SaveForLaterActions.EditItem(
                item = bagItem,
                quantity = oldState.quantity,
                selectedSize = oldState.selectedSize,
                optionId = oldState.optionId,
                itemNumber = oldState.itemNumber
            )
        null,
        is SaveForLaterActions.UpdatingItem,
        is SaveForLaterActions.Item,
        is SaveForLaterActions.SavedItem -> {
            val updatedBagItem = bagItem.copy(
                formattedPrice = item.totalPriceFormatted,
                quantity = item.quantity,
                stockStatus = item.stockMessage,
                stockStatusColour = StockStatusColour.values().firstOrNull {
                    it.name.lowercase() == item.stockStatus?.lowercase()
                } ?: StockStatusColour.Unhandled
            )
            SaveForLaterActions.Item(updatedBagItem)
        }
        else -> SaveForLaterActions.Item(bagItem)
    }

    /**
     * Reusing the old BagItemData keeps fields that only editItem fills, such as selectableSizes
     * and selectableOptions.
     */
    private fun extractBagItem(oldState: SaveForLaterActions?, item: ShoppingBagItemDTO): BagItemData = oldState?.bagItem ?: BagItemData(item)

    /**
     * All three keys must match. If several entries match, the first one wins.
     */
    private fun findOldState(oldStates: List<SaveForLaterActions>, item: ShoppingBagItemDTO) = oldStates.firstOrNull {
        it.bagItem.itemId == item.itemId &&
                it.bagItem.optionId == item.optionNo &&
                it.bagItem.itemNumber == item.itemNumber
    }

    /**
     * emptyBag is true only when itemCount is exactly 0. freeGiftPromotions is always cleared.
     * Fields not listed here, such as items and the VAT settings, are kept.
     */
    private fun mapBagToState(oldState: BagState, bag: ShoppingBagContentDTO) = oldState.copy(
        emptyBag = bag.itemCount == 0,
        totalPrice = bag.orderGoodsValue,
        totalDiscount = bag.multiBuyDiscount,
        finalPrice = bag.finalOrderValue,
        currency = bag.currency,
        freeGiftPromotions = emptyList()
    )

    override fun shouldShowCmsCreditBanner(showCreditBanner: Boolean?) = false

    override fun setCmsCreditBannerPageId(showShoppingBagBanner: Boolean) {
        // Do nothing
    }

    override fun addGiftItem(itemState: SaveForLaterActions) {
        // Do nothing
    }

    /**
     * Runs on the caller's thread, unlike changeSize, which launches on the dispatcher.
     */
    override fun changeQuantity(
        item: SaveForLaterActions.EditItem,
        quantity: Int,
    ) {
        val bagItem = item.bagItem
        itemsStates.update { list ->
            // Try identity first, else match by itemNumber + optionId
            val index = list.indexOf(item).takeIf { it >= 0 } ?: list.indexOfFirst {
                it.bagItem.itemNumber == bagItem.itemNumber &&
                        it.bagItem.optionId == bagItem.optionId
            }
            // Returning the same list leaves the value equal, so StateFlow emits nothing.
            if (index < 0) return@update list
            val current = list[index]
            if (current is SaveForLaterActions.EditItem) {
                // Builds a new list instead of mutating the old one, so the flow receives a
                // distinct value.
                list.toMutableList().apply {
                    this[index] = current.copy(quantity = quantity)
                }.toList()
            } else {
                list
            }
        }

        // Sent even when no matching entry was found.
        shoppingBagAnalyticsDelegate.onItemQuantityChanged(item, quantity)
    }

    /**
     * Unlike changeQuantity, the fallback keys here are itemId and optionId. The new option number
     * goes into EditItem.optionId, while bagItem.optionId is left unchanged.
     */
    override fun changeSize(
        item: SaveForLaterActions.EditItem,
        selectedSize: String,
        option: StockOptions,
    ) {
        viewModelScope.launch(dispatcher) {
            itemsStates.update { list ->
                // Try identity first, else match by itemId + optionId
                val index = list.indexOf(item).takeIf { it >= 0 } ?: list.indexOfFirst {
                    it.bagItem.itemId == item.bagItem.itemId &&
                            it.bagItem.optionId == item.bagItem.optionId
                }
                if (index < 0) return@update list
                val current = list[index]
                if (current is SaveForLaterActions.EditItem) {
                    list.toMutableList().apply {
                        // The stock message is the part of option.itemName after the first " - ",
                        // or the whole name if there is no separator. For example, "X - Y" gives
                        // "Y".
                        this[index] = current.copy(
                            item = current.bagItem.copy(
                                stockStatus = option.itemName.substringAfter(" - "),
                                stockStatusColour = StockStatusColour.values()
                                    .firstOrNull { status ->
                                        status.name.lowercase() == option.optionStatus?.lowercase()
                                    } ?: StockStatusColour.Unhandled
                            ),
                            selectedSize = selectedSize,
                            optionId = option.optionNumber
                        )
                    }.toList()
                } else {
                    list
                }
            }

            // Reports the original item passed in, not the updated entry.
            shoppingBagAnalyticsDelegate.onItemDetailChanged(item, selectedSize)
        }
    }

    override fun closeBanner() {
        // Closing the banner clears the sync agent's bag notice; its pending operations go on.
        shoppingBagAgent.closeBanner()
    }

    override fun creditBannerFinishedLoading() {
        // Do nothing
    }

    /**
     * Only an Item entry is turned into an EditItem. That EditItem is seeded from the item's
     * current quantity, size and option, with null values replaced by "". A null itemNumber is
     * looked up as "".
     */
    override fun editItem(itemState: SaveForLaterActions.Item) {
        viewModelScope.launch(dispatcher) {
            // Fetched before update, because update may run its lambda more than once.
            val sizes = shoppingBagAgent.getPendingFlow(itemState.bagItem.itemNumber.orEmpty())
            itemsStates.update { list ->
                val index = list.indexOf(itemState).takeIf { it >= 0 } ?: list.indexOfFirst {
                    it.bagItem.itemNumber == itemState.bagItem.itemNumber &&
                            it.bagItem.optionId == itemState.bagItem.optionId
                }
                if (index < 0) return@update list // early return
                val current = list[index]
                if (current is SaveForLaterActions.Item) {
                    val updatedBagItem = current.bagItem.copy(
                        selectableSizes = sizes.map { it.itemName },
                        selectableOptions = sizes
                    )
                    list.toMutableList().apply {
                        this[index] = SaveForLaterActions.EditItem(
                            item = updatedBagItem,
                            quantity = updatedBagItem.quantity,
                            selectedSize = updatedBagItem.selectedSize.orEmpty(),
                            optionId = updatedBagItem.optionId.orEmpty(),
                            itemNumber = updatedBagItem.itemNumber
                        )
                    }.toList()
                } else {
                    list
                }
            }
            // Sent whether or not an entry was converted.
            shoppingBagAnalyticsDelegate.onItemSaved(itemState)
        }
    }

    override fun hideSheet() {
        // Do nothing
    }

    override suspend fun listenForQuickBuyEvents() {
        // Do nothing
    }

    override fun loadMoreSolriTia(itemNumbers: List<String>) {
        // Do nothing
    }

    override fun onContinueShoppingClicked() {
        // Switches to the tab resolved for Search and pops the current screen.
        navigationManager.navigate(
            tab = featureTabResolver.resolve(Screen.Search::class.java),
            popCurrent = true
        )
    }

    override fun onDropDownClicked(
        itemState: SaveForLaterActions.EditItem,
        expanded: Boolean,
    ) {
        shoppingBagAnalyticsDelegate.onItemSelectionChanged(itemState, expanded)
    }

    override fun onItemClick(item: Recommendation, title: String, index: Int) {
        // Do nothing
    }

    override fun onPromotionalItemClick(url: String) {
        // Do nothing
    }

    /**
     * Fire-and-forget. New data arrives through the bag and item flows.
     */
    override fun refresh() {
        viewModelScope.launch(dispatcher) {
            shoppingBagAgent.refresh()
        }
    }

    override fun removeGiftItem(itemState: SaveForLaterActions) {
        // do nothing
    }

    /**
     * itemsStates is not touched here. The entry disappears only when the agent's items flow emits
     * without it.
     */
    override fun removeItem(itemState: SaveForLaterActions) {
        val bagItem = itemState.bagItem
        viewModelScope.launch(dispatcher) {
            shoppingBagAgent.removeItem(
                bagItem.itemId,
                bagItem.title,
                deliveryIsFlower = false,
                colourName = null,
                itemName = bagItem.itemNumber.orEmpty(),
                reference = bagItem.customItemReference
            )
        }
        // Runs on the caller's thread right away, so it does not wait for the launched removal.
        sendRemoveAnalytics(itemState)
    }

    private fun sendRemoveAnalytics(itemState: SaveForLaterActions) {
        // Matches on itemId alone and gives -1 when the item is absent.
        val index = itemsStates.value.indexOfFirst { it.bagItem.itemId == itemState.bagItem.itemId }
        shoppingBagAnalyticsDelegate.onItemVariantChanged(
            old = itemState,
            index = index,
            new = null,
            isSimilarItemClick = false
        )
    }

    override fun sendBagAppearAnalytics() {
        shoppingBagAnalyticsDelegate.sendBagAppearAnalytics()
        // Reads snapshots of the current items and finalPrice.
        shoppingBagAnalyticsDelegate.onBagUpdated(itemsStates.value, bagState.value.finalPrice, false)
    }

    private fun updateBagNotification() {
        val notifications = mutableListOf<BagNotification>()
        bagState.value.items.forEach { item ->
            if (item.bagItem.shoppingBagItemType.notification != BagNotification.NONE) {
                notifications.add(item.bagItem.shoppingBagItemType.notification)
            }
        }
        // filterNot repeats the NONE check made in the loop above.
        additionalBagInformation.update { notifications.filterNot { it == BagNotification.NONE }.toList() }
    }

    private fun updateBagState(bag: ShoppingBagContentDTO) {
        bagState.update { mapBagToState(it, bag) }
    }

    /**
     * Analytics run in this order: onBagCleared, then the state change, then createRecord when
     * needed, then onItemDeleted. An edited EditItem becomes an UpdatingItem and creates a record.
     * An unedited one simply returns to Item with no agent call.
     */
    override fun updateItem(item: SaveForLaterActions.EditItem) {
        val bagItem = item.bagItem
        shoppingBagAnalyticsDelegate.onBagCleared()
        var toCreate: SaveForLaterActions.EditItem? = null
        itemsStates.update { list ->
            toCreate = null
            val index = list.indexOf(item).takeIf { it >= 0 } ?: list.indexOfFirst {
                it.bagItem.itemNumber == bagItem.itemNumber &&
                        it.bagItem.optionId == bagItem.optionId
            }
            if (index < 0) return@update list // early return
            val current = list[index]
            if (current is SaveForLaterActions.EditItem) {
                if (current.isEdited()) {
                    toCreate = current
                    list.toMutableList().apply { this[index] = current.toUpdatingItem() }.toList()
                } else {
                    list.toMutableList().apply { this[index] = SaveForLaterActions.Item(current.bagItem) }.toList()
                }
            } else {
                list
            }
        }
        // Launched outside update, so a retried lambda cannot start createRecord twice. The edited
        // quantity, option and itemNumber come from the EditItem, not from bagItem.
        toCreate?.let { current ->
            viewModelScope.launch(dispatcher) {
                shoppingBagAgent.createRecord(
                    current.bagItem.itemId,
                    current.quantity,
                    current.bagItem.title.orEmpty(),
                    current.optionId,
                    current.itemNumber
                )
            }
        }
        shoppingBagAnalyticsDelegate.onItemDeleted(item)
    }

    /**
     * Does nothing, like the other onItemClick overload.
     */
    override fun onItemClick(itemState: SaveForLaterActions) {
        // Do nothing
    }
}
