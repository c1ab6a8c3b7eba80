/*
 * Turns the bag agent's item list and bag content into screen state: each item becomes a
 * SaveForLaterActions line kept in itemsStates and copied into bagState.items, while totals,
 * promotions and banner data are mapped into the same bagState. User actions such as edit,
 * quantity or size change, update, remove and gift changes rewrite the matching line in
 * itemsStates and send requests to the agent on the injected dispatcher, with analytics calls
 * beside them. Quick buy actions from recommendationItemActionDelegate go through a style
 * configuration fetch and PdpStateResolver, which decides whether to open a sheet, navigate or add
 * to bag. Recommendation and credit banner calls are forwarded to recommendationsDelegate. The
 * collectors started in init link these flows, so state only stays in step while viewModelScope is
 * active.
 */
package totalplatform.features.shoppingbag.viewmodel

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.bag.ShoppingBagListener
import app.analytics4.NextAdsTracker
import app.bag2.BagItemData
import app.bag2.ShoppingBagItemType
import app.bag2.StockStatusColour
import app.evvoro.api.ConfigFetcher
import app.evvoro.api.FeatureFlags
import app.appcontrol.AppControlState
import app.creditbanner.CreditBannerState
import itemnumber.formatItemNumber
import app.locale.LocaleDataProvider
import app.pdp.state.PdpState
import app.pdp.state.QuickBuyAction
import app.pdp.state.SheetAction
import app.compose.Selection
import app.pdp.state.Recommendation as RecommendationRecord
import product.category.ProductCategory
import app.product.model.StockOptions
import app.quickbuy.tracking.PdpStateResolver
import app.quickbuy.tracking.QuickBuyService
import app.quickbuy.tracking.QuickBuyTracker
import app.recommendations.RecommendationsRepository
import recommendations.ConfigSource
import app.recommendations.model.JalviVoInfo
import app.recommendations.model.RecommendationPlacement
import app.pdp.state2.RecommendationsState
import recommendations.RecommendationTracking
import app.route.UrlRouter
import app.shoppingbag.dto.ShoppingBagCmsBannerVariables
import app.shoppingbag.dto.ShoppingBagContentDTO
import app.shoppingbag.dto.ShoppingBagItemDTO
import app.shoppingbag.dto.PromotionDto
import app.sizeguide.data.SizeGuideRepository
import app.snackbar.SnackbarAgent
import app.snackbar.SnackbarType
import app.sync.SyncOperations
import navigation3.NavigationManager
import navigation3.Screen
import navigation3.ServiceLocator
import pricing.local.StyleConfiguration
import shoppingbag.state.BagState
import shoppingbag.state.FreeGiftPromotion
import shoppingbag.state.QuickBuyJalviVoSheet
import notification.BagNotification
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The view model implements ShoppingBagCallbacks and RecommendationsRepository itself, forwarding
 * the recommendation calls to recommendationsDelegate, so it can be handed to code that needs
 * either interface, including quickBuyDelegate.addToBag. The dispatcher defaults to Dispatchers.IO
 * and is used for agent requests and stock lookups.
 */
@Keep
class ShoppingBagViewModel(
    internal val shoppingBagAgent: SyncOperations,
    private val urlManager: UrlRouter,
    val featureFlags: FeatureFlags,
    val shoppingBagAnalyticsDelegate: ShoppingBagListener,
    internal val recommendationsDelegate: RecommendationsRepository,
    private val featureTabResolver: ServiceLocator,
    val recommendationItemActionDelegate: SizeGuideRepository,
    val quickBuyDelegate: QuickBuyService,
    private val quickBuyActionDelegate: PdpStateResolver,
    val quickBuyAnalyticsDelegate: QuickBuyTracker,
    val snackbarAgent: SnackbarAgent,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val navigationManager: NavigationManager,
    override val localeDataProvider: LocaleDataProvider,
    internal val earlyAccessProvider: ConfigFetcher,
    val nextAdsAnalyticsDelegate: NextAdsTracker
) : ViewModel(), ShoppingBagCallbacks, RecommendationsRepository {

    /**
     * Obtained once, when the view model is built. The item collector in init, jalviVoUiState and
     * creditBannerImageUiState all build on this same flow.
     */
    internal val shoppingBagItems: Flow<List<ShoppingBagItemDTO>> = shoppingBagAgent.getItems()

    /**
     * Holds the per-line UI state in the order of the last item list and is where pending user
     * edits live. It is rebuilt from each new item list and copied into bagState.items. Every
     * change goes through update, so a concurrent rebuild and a user edit don't overwrite each
     * other.
     */
    internal val itemsStates = MutableStateFlow<List<SaveForLaterActions>>(emptyList())

    /**
     * Bag-level content such as totals, promotions and banners, which updateBagState maps into
     * bagState.
     */
    internal val bag: Flow<ShoppingBagContentDTO> = shoppingBagAgent.getState()

    /**
     * Single screen state with three writers: bag content, item states and the feature flag reads.
     * Each writer changes only its own fields through copy, so none of them resets the others.
     */
    override val bagState = MutableStateFlow(BagState())

    /**
     * Distinct notices built from item types and the bag's own notification type.
     * updateBagNotification rebuilds it after every item state change.
     */
    override val additionalBagInformation: MutableStateFlow<List<BagNotification>> =
        MutableStateFlow(listOf())

    /**
     * Null until setCmsCreditBannerPageId sets it. shouldShowCmsCreditBanner treats a null or
     * blank id as "hide the banner".
     */
    override val cmsCreditBannerPageId: MutableStateFlow<String?> = MutableStateFlow<String?>(null)
    override val creditBannerLoaded: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Channel() without a capacity is a rendezvous channel, so send suspends until the UI takes
     * the message. receiveAsFlow hands each message to only one collector.
     */
    internal val _errorMessage = Channel<String>()
    override val errorMessage: Flow<String> = _errorMessage.receiveAsFlow()

    /**
     * Read-only view of bagState, used by setCmsCreditBannerPageId.
     */
    internal val bagStateItems: StateFlow<BagState> = bagState.asStateFlow()

    /**
     * Each new item list from the bag restarts collection of the recommendations state, and a
     * non-empty one loads the bag's recommendations (recommendationsFlow). WhileSubscribed keeps the upstream active only while the UI collects,
     * and Idle is shown until the first value. This also relies on shoppingBagItems being declared
     * above.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override val jalviVoUiState: StateFlow<RecommendationsState> =
        recommendationsFlow(getShoppingBagItems()).stateIn(
            viewModelScope, SharingStarted.WhileSubscribed(), RecommendationsState.Idle
        )

    /**
     * Same shape as jalviVoUiState: a change to the bag items restarts collection of the credit
     * banner state, with Idle shown until it emits.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override val creditBannerImageUiState: StateFlow<CreditBannerState> =
        getShoppingBagItems().flatMapLatest { getCreditBannerUiState() }.stateIn(
            viewModelScope, SharingStarted.WhileSubscribed(), CreditBannerState.Idle
        )

    /**
     * False until the flag is read in init. sendBagAppearAnalytics checks it, so a call before
     * that read tracks nothing.
     */
    override val shouldShowNextAds: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Copied into bagState together with vatIncludedTranslation once both flags are read.
     */
    internal val shouldShowVatIncluded = MutableStateFlow<Boolean>(false)

    internal val vatIncludedTranslation = MutableStateFlow<String>("")

    /**
     * Each stream runs in its own viewModelScope coroutine, so every collector stops when the view
     * model is cleared.
     */
    init {
        viewModelScope.launch {
            // None of these collects returns on its own, so each stream gets its own coroutine.
            // Old states are passed in so user edits survive a bag refresh. The lines are built
            // again when the bag's free gift promotions change, as they may come after the lines.
            shoppingBagItems.combine(bagState.map { it.freeGiftPromotions }.distinctUntilChanged()) { items, _ -> items }.collect { items ->
                itemsStates.update { oldStates -> buildItemStates(items, bagState.value, oldStates) }
            }
        }
        // Each new bag content replaces the bag-level fields of bagState. When the free gift
        // promotions change, this also triggers the item collector above to rebuild the lines.
        viewModelScope.launch {
            bag.collect { updateBagState(it) }
        }
        // The items must be in bagState before updateBagNotification runs, because it reads the
        // notices from bagState.value.items.
        viewModelScope.launch {
            itemsStates.collect { items ->
                bagState.update { it.copy(items = items) }
                updateBagNotification()
            }
        }
        // listenForQuickBuyEvents keeps collecting the action stream, so it needs a coroutine of
        // its own.
        viewModelScope.launch {
            listenForQuickBuyEvents()
        }
        viewModelScope.launch {
            // The bag-level notice that a website page raised, until the banner is closed.
            collectBagAgent(this@ShoppingBagViewModel)
        }
        // The page id is read once, from whatever bagState holds when getCreditBanner returns.
        // Later bag content does not update cmsCreditBannerPageId through this call.
        viewModelScope.launch {
            setCmsCreditBannerPageId(getCreditBanner())
        }
        // The flags are read one after another with false and "" passed as defaults. bagState gets
        // both VAT values in a single update after the reads.
        viewModelScope.launch {
            shouldShowNextAds.value = featureFlags.getBoolean("app.nextadsshoppingbag.is-enabled", false)
            shouldShowVatIncluded.value = featureFlags.getBoolean("app.showvatincluded.is-enabled", false)
            vatIncludedTranslation.value = featureFlags.getString("app.configuration.vatincludedlocalisation", "")
            bagState.update { it.copy(shouldShowVatIncluded = shouldShowVatIncluded.value, vatIncludedTranslation = vatIncludedTranslation.value) }
        }
    }

    fun getBag(): Flow<ShoppingBagContentDTO> {
        return bag
    }

    /**
     * Returns the mutable flow itself, so callers can change the item states directly.
     */
    fun getItemsStates(): MutableStateFlow<List<SaveForLaterActions>> {
        return itemsStates
    }

    fun getNavigationManager(): NavigationManager {
        return navigationManager
    }

    fun getShoppingBagItems(): Flow<List<ShoppingBagItemDTO>> {
        return shoppingBagItems
    }

    fun getVatIncludedTranslation(): MutableStateFlow<String> {
        return vatIncludedTranslation
    }

    /**
     * Sends the removal on the dispatcher and sends analytics right away, without waiting for the
     * request. itemsStates is not changed here; the line goes away only when the agent's item list
     * emits without it.
     */
    override fun removeItem(itemState: SaveForLaterActions) {
        val item = itemState.item
        viewModelScope.launch(dispatcher) {
            // A missing item number is sent as "", and colourName is always null on this path.
            shoppingBagAgent.removeItem(
                bagId = item.itemId,
                productId = item.title,
                deliveryIsFlower = item.shoppingBagItemType == ShoppingBagItemType.FLOWER,
                colourName = null,
                itemName = item.itemNumber ?: "",
                reference = item.customItemReference
            )
        }
        sendRemoveAnalytics(itemState, isDueToTimeout = false)
    }

    /**
     * update applies the mapping to the latest state, which keeps items, the quick buy sheet and
     * the VAT fields as they are.
     */
    internal fun updateBagState(bag: ShoppingBagContentDTO) {
        bagState.update { state -> mapBagToState(state, bag) }
    }

    /**
     * Resolves the home tab and navigates there, removing the bag screen from the stack.
     */
    override fun onContinueShoppingClicked() {
        val direction = featureTabResolver.resolve(Screen.HomePage::class.java)
        navigationManager.navigate(
            tab = direction,
            popCurrent = true
        )
    }

    override fun onItemClick(itemState: SaveForLaterActions) {
        // Dashes are removed, so "12-345" becomes "12345". A missing number, title or URL becomes
        // "".
        val itemNumber = itemState.item.itemNumber?.replace("-", "") ?: ""
        val title = itemState.item.title ?: ""
        val itemUrl = itemState.item.url ?: ""
        // Only isSofa == true opens the sofa category; any other value opens the product category.
        val category = when (itemState.item.isSofa) {
            true -> ProductCategory.SOFA
            else -> ProductCategory.PRODUCT
        }
        val screen = Screen.ProductDetailScreen(
            itemNumber = itemNumber,
            itemUrl = itemUrl,
            itemType = category,
            title = title,
        )
        navigationManager.navigate(screen = screen)
    }

    /**
     * Null fields become "", and only the first itemsNumberOption entry is kept. computeBaseState
     * compares that entry with the item number plus the option number.
     */
    private fun mapFreeGiftPromotion(promo: PromotionDto) =
        FreeGiftPromotion(
            displayMessage = promo.displayMessage ?: "",
            promotionUrl = promo.promotionURL ?: "",
            promotionCode = promo.promotionCode ?: "",
            itemBrand = promo.itemBrand ?: "",
            itemsNumberOption = promo.itemsNumberOption.firstOrNull() ?: "",
        )

    private fun mapFreeGiftPromotions(promotions: List<PromotionDto>): List<FreeGiftPromotion> =
        promotions.map { mapFreeGiftPromotion(it) }

    /**
     * Reads the current cmsCreditBannerPageId and bagState.value.items through
     * shouldShowCmsCreditBanner, not through oldState. Only the first shopping bag banner is used;
     * with no banner, the mas id, page id and variables become null or empty, and the banner is
     * hidden.
     */
    private fun mapBagToState(oldState: BagState, bag: ShoppingBagContentDTO): BagState {
        val emptyBag = bag.itemCount == 0

        val freeGiftPromotions = mapFreeGiftPromotions(bag.potentialFreeGiftPromotions)

        val cms = bag.shoppingBagBanner.firstOrNull()
        val masId = cms?.userMasId
        val pageId = cms?.fragmentId

        val bannerVariables = mapCreditBannerVariables(cms?.bannerVariables)
        val showBanner = shouldShowCmsCreditBanner(cms?.visible)

        return oldState.copy(
            emptyBag = emptyBag,
            totalPrice = bag.orderGoodsValue,
            totalDiscount = bag.multiBuyDiscount,
            finalPrice = bag.finalOrderValue,
            currency = bag.currency,
            freeGiftPromotions = freeGiftPromotions,
            masId = masId,
            cmsCreditBannerPageId = pageId,
            cmsCreditBannerVariables = bannerVariables,
            showCmsCreditBanner = showBanner,
            chargesAndIncentives = bag.chargesAndIncentives
        )
    }

    /**
     * Maps htmlKey to value. With duplicate keys, associate keeps the last value. A null or empty
     * list gives an empty map.
     */
    private fun mapCreditBannerVariables(cmsBannerVariables: List<ShoppingBagCmsBannerVariables>?): Map<String, String>{
       return if(cmsBannerVariables.isNullOrEmpty()){
            emptyMap()
        } else {
           cmsBannerVariables.associate {
                val bannerId = it.htmlKey
               bannerId to it.value
            }
        }
    }

    /**
     * Gathers the item notices in item order, then the bag's notification type. Example: two lines
     * with notice X plus a bag notification X give the single entry [X]. NONE is never added.
     */
    internal fun updateBagNotification() {
        val state = bagState.value
        // A set, so every notification is shown only once
        val notifications = buildSet {
            state.items.forEach { itemState ->
                val notification = itemState.item.shoppingBagItemType.notification
                if (notification != BagNotification.NONE) {
                    add(notification)
                }
            }
            if (state.notificationType != BagNotification.NONE) {
                add(state.notificationType)
            }
        }

        additionalBagInformation.update { notifications.toList() }
    }

    /**
     * Based on flag we update Ui appropriately
     */
    fun setCmsCreditBannerPageId(showShoppingBagBanner: Boolean) {
        // The id is set only when the banner flag is true and isNotGbCountry() returns false.
        // Otherwise the value stays as it was, null at first.
        if (showShoppingBagBanner && !AppControlState.isNotGbCountry()) {
            cmsCreditBannerPageId.value = bagStateItems.value.cmsCreditBannerPageId
        }
    }

    /**
     * All three must hold: a non-blank page id, visible == true (null counts as false), and at
     * least one line. Example: id "p1" with visible null gives false.
     */
    fun shouldShowCmsCreditBanner(showCreditBanner: Boolean?): Boolean {
        return cmsCreditBannerPageId.value.orEmpty().isNotBlank() &&
                (showCreditBanner ?: false) &&
                (bagState.value.items.isNotEmpty() == true)
    }

    /**
     * Builds the item states for the new bag items, keeping the changes the user
     * made in the old states (quantity, size and so on).
     */
    internal fun buildItemStates(
        newItems: List<ShoppingBagItemDTO>,
        bagState: BagState,
        oldStates: List<SaveForLaterActions>
    ): List<SaveForLaterActions> {
        // Lines follow the order of newItems. Each line reuses its old state when itemId, option
        // and item number all match, so pending edits survive a refresh.
        return newItems.map { newItem ->
            val oldState = findOldState(oldStates, newItem)
            val bagItem = extractBagItem(oldState, newItem)
            computeBaseState(oldState, newItem, bagState, bagItem)
        }.filterNotNull()
    }

    /**
     * Stays true once set, because nothing in this class resets it.
     */
    override fun creditBannerFinishedLoading() {
        creditBannerLoaded.value = true
    }

    /**
     * The sheet is cleared from the state at once. The delegate is then told to hide it in a
     * coroutine.
     */
    override fun hideSheet() {
        bagState.update { it.copy(quickBuyJalviVoSheet = null) }
        viewModelScope.launch {
            recommendationItemActionDelegate.hideSheet()
        }
    }

    override suspend fun fetchRecommendationsForPage(
        pageType: RecommendationPlacement,
        itemNumber: String?,
        department: String?
    ) {
        recommendationsDelegate.fetchRecommendationsForPage(pageType, itemNumber, department)
    }

    /**
     * The item select analytics are sent before navigation, in the same coroutine.
     */
    override fun onItemClick(
        item: RecommendationRecord,
        title: String,
        index: Int
    ) {
        val itemnumber = formatItemNumber(item.itemNumber)
        viewModelScope.launch {
            sendItemSelectAnalytics(item, title, index)
            quickBuyDelegate.navigateToProduct(itemnumber, category = ProductCategory.PRODUCT)
        }
    }

    /**
     * Only reports the dropdown state to analytics; no state changes here.
     */
    override fun onDropDownClicked(
        itemState: SaveForLaterActions.EditItem,
        expanded: Boolean
    ) {
        shoppingBagAnalyticsDelegate.onItemSelectionChanged(itemState, expanded)
    }

    /**
     * Loads fresh stock options off the main thread, then turns the line into its edit form with
     * those options attached.
     */
    override fun editItem(
        itemState: SaveForLaterActions.Item
    ) {
        viewModelScope.launch(dispatcher) {
            val item = itemState.item

            val itemNumber = item.itemNumber ?: ""
            val stockOptions = refreshStockOptions(itemNumber, item.isMarkedDownItem)
            // These labels come from refreshStockOptions and may carry a status suffix.
            val sizeList = stockOptions.map { it.itemName }

            getItemsStates().update { states ->
                val newItems = states.toMutableList()
                // The line is looked up by equality first. If that exact state is no longer in the
                // list, the lookup falls back to a promotional line with the same item number and
                // option id. If neither is found, the list is returned unchanged.
                var index = newItems.indexOf(itemState)
                if (index < 0) {
                    index = newItems.indexOfFirst {
                        it is SaveForLaterActions.PromotionalItem &&
                                it.item.itemNumber == item.itemNumber &&
                                it.item.optionId == item.optionId
                    }
                }

                if (index >= 0) {
                    when (val current = newItems[index]) {
                        is SaveForLaterActions.Item -> {
                            // The current quantity, size and option become the starting values of
                            // the edit.
                            val bagItem = current.item.copy(selectableSizes = sizeList, selectableOptions = stockOptions)
                            newItems[index] = SaveForLaterActions.EditItem(
                                bagItem,
                                bagItem.quantity,
                                bagItem.selectedSize ?: "",
                                bagItem.optionId ?: "",
                                bagItem.itemNumber
                            )
                        }
                        is SaveForLaterActions.PromotionalItem -> {
                            // The baseline fields keep the values from before the edit. updateItem
                            // compares the edited item with them to decide whether a request is
                            // needed. The quantity here comes from the passed itemState, not from
                            // the list entry.
                            val bagItem = current.item.copy(
                                selectableSizes = sizeList,
                                selectableOptions = stockOptions,
                                quantity = item.quantity
                            )
                            val oldItem = current.item
                            newItems[index] = SaveForLaterActions.EditPromotionalItem(
                                current.freeGiftPromotion,
                                oldItem,
                                oldItem.quantity,
                                oldItem.selectedSize,
                                oldItem.optionId,
                                oldItem.itemNumber
                            ).copy(item = bagItem)
                        }
                        else -> Unit
                    }
                }

                newItems.toList()
            }

            // Sent even when no line matched.
            shoppingBagAnalyticsDelegate.onItemSaved(itemState)
        }
    }

    /**
     * Builds the size labels from the item's pending options. Example: status "Delayed" with early
     * access live on a marked-down item gives "Size 10 - Currently Unavailable". "LowStock" with
     * the message "Only 2 left" gives "Size 10 - Only 2 left". Any status outside the three listed
     * ones keeps the plain name.
     */
    internal suspend fun refreshStockOptions(
        itemNumber: String,
        isItemOnSale: Boolean
    ): List<StockOptions> {

        val stockOptions = shoppingBagAgent.getPendingFlow(
           itemNumber
        )

        // Fetched once per call and applied to every option.
        val isEarlyAccessLiveForPurchase = earlyAccessProvider.fetchConfig()

        return stockOptions.map { productMapper ->
            val itemName = if (isEarlyAccessLiveForPurchase && isItemOnSale && productMapper.optionStatus == "Delayed") {
                "${productMapper.itemName} - Currently Unavailable"
            } else {
                // A "Delayed" option that misses the early access case also lands here and gets
                // its message appended. The status strings are compared exactly, including case.
                if (productMapper.optionStatus in listOf("Delayed", "LowStock", "SoldOut")) {
                    "${productMapper.itemName} - ${productMapper.optionMessage}"
                } else {
                    productMapper.itemName
                }
            }

            StockOptions(
                optionNumber = productMapper.optionNumber,
                optionStatus = productMapper.optionStatus,
                optionMessage = productMapper.optionMessage,
                itemName = itemName
            )
        }
    }

    /**
     * The bag analytics are sent at once. Next Ads availability is tracked only if the flag was
     * already true when this runs.
     */
    override fun sendBagAppearAnalytics() {
       shoppingBagAnalyticsDelegate.sendBagAppearAnalytics()
        viewModelScope.launch {
            if (shouldShowNextAds.value) nextAdsAnalyticsDelegate.trackNextAdsAvailable("shoppingBagOsa", "NEXT-ADS-SB", false)
        }
    }

    /**
     * Nothing is returned; new data reaches the screen through the agent's items and bag flows.
     */
    override fun refresh() {
        viewModelScope.launch(dispatcher) {
            shoppingBagAgent.refresh()
        }
    }

    override fun sendItemSelectAnalytics(
        item: RecommendationRecord,
        title: String,
        index: Int
    ) {
        recommendationsDelegate.sendItemSelectAnalytics(item, title, index)
    }

    /**
     * Acts on the next step chosen from the components. ShowQuickBuy opens the sheet for the
     * requested itemNumber. Empty navigates to the product and hides the sheet. AddToBag asks the
     * delegate to add the item, passing this view model as callbacks.
     */
    private fun handleQuickBuyAction(
        styleConfig: StyleConfiguration,
        pdpState: List<PdpState>,
        itemNumber: String
    ) {
        val result = quickBuyActionDelegate.determineNextAction(pdpState)
        // The first ProductSummary, or null when there is none. Its item number, with dashes
        // removed, is the value named stockOptions, and it is "" without a summary.
        val productSummary = pdpState.filterIsInstance<PdpState.ProductSummary>().firstOrNull()
        val stockOptions = productSummary?.itemNumber
            ?.replace("-", "") ?: ""

        when (result) {
            is QuickBuyAction.ShowQuickBuy -> {
                bagState.update {
                    it.copy(
                        quickBuyJalviVoSheet = QuickBuyJalviVoSheet(
                            itemNumber = itemNumber,
                            pdpComponents = pdpState
                        )
                    )
                }
            }
            is QuickBuyAction.Empty -> {
                viewModelScope.launch {
                    quickBuyDelegate.navigateToProduct(
                        itemNumber = stockOptions,
                        category = ProductCategory.PRODUCT
                    )
                }
                // Hides the sheet right after launching navigation, without waiting for it to
                // finish.
                hideSheet()
            }

            is QuickBuyAction.AddToBag -> {
                viewModelScope.launch(dispatcher) {
                    quickBuyDelegate.addToBag(pdpState, productSummary, this@ShoppingBagViewModel, stockOptions, styleConfig)
                }
            }
        }
    }

    fun getShouldShowVatIncluded(): MutableStateFlow<Boolean> {
        return shouldShowVatIncluded
    }

    /**
     * The sheet is hidden without waiting for navigation to finish.
     */
    override fun onProductInformationClicked(itemNumber: String) {
        viewModelScope.launch {
            quickBuyDelegate.navigateToProduct(itemNumber, category = ProductCategory.PRODUCT)
        }
        hideSheet()
    }

    override suspend fun loadSolriTia(itemNumbers: List<String>) {
        recommendationsDelegate.loadSolriTia(itemNumbers)
    }

    override fun getSlicedRecommendations(
        uiState: RecommendationsState,
        mode: RecommendationTracking?,
        isSocialFlagPdpEnabled: Boolean
    ): RecommendationsState {
        return recommendationsDelegate.getSlicedRecommendations(uiState, mode, isSocialFlagPdpEnabled)
    }

    /**
     * A non-suspending form of loadSolriTia, for callers outside a coroutine.
     */
    override fun loadMoreSolriTia(itemNumbers: List<String>) {
        viewModelScope.launch {
            recommendationsDelegate.loadSolriTia(itemNumbers)
        }
    }

    override fun trackJalviVoEvent(
        ribbonTitle: String,
        item: RecommendationRecord,
        jalviVoAnalyticsData: JalviVoInfo
    ) {
        recommendationsDelegate.trackJalviVoEvent(ribbonTitle, item, jalviVoAnalyticsData)
    }

    override suspend fun getCreditBanner(): Boolean{
       return recommendationsDelegate.getCreditBanner()
    }

    override fun getRecommendationsUiState(): StateFlow<RecommendationsState> {
        return recommendationsDelegate.getRecommendationsUiState()
    }

    override fun getCurrentSource(): StateFlow<ConfigSource?> {
        return recommendationsDelegate.getCurrentSource()
    }

    override fun getCreditBannerUiState(): StateFlow<CreditBannerState> {
        return recommendationsDelegate.getCreditBannerUiState()
    }

    /**
     * Suspends for as long as the delegate's action stream runs, so it is launched from init.
     */
    override suspend fun listenForQuickBuyEvents() {
        recommendationItemActionDelegate.getActions().collect { state ->
            handleSheetActionState(state)
        }
    }

    /**
     * The URL is handed to the router inside a coroutine.
     */
    override fun onPromotionalItemClick(url: String) {
        viewModelScope.launch {
            urlManager.process(url)
        }
    }

    /**
     * For QuickBuy, the selection is tracked first, and then the style configuration is fetched.
     * On success, components are built with both selections unselected and passed to
     * handleQuickBuyAction. On failure, the message, or "" when there is none, goes through the
     * error channel. Dismiss only clears the sheet from the state, unlike hideSheet, which also
     * tells the delegate.
     */
    private fun handleSheetActionState(state: SheetAction) {
        when (state) {
            is SheetAction.QuickBuy -> {
                viewModelScope.launch {
                    quickBuyAnalyticsDelegate.trackQuickBuySelection(
                        state.itemNumber,
                        state.source
                    )
                    quickBuyDelegate.fetchStyleConfiguration(state.itemNumber)
                        .onSuccess { config ->
                            val response =
                                quickBuyDelegate.buildComponents(config, Selection.Unselected(), Selection.Unselected())
                            val item = response
                            handleQuickBuyAction(
                                styleConfig = config,
                                pdpState = item,
                                itemNumber = state.itemNumber
                            )
                        }
                        .onFailure { error ->
                            viewModelScope.launch {
                                _errorMessage.send(error.message ?: "")
                            }
                        }
                }
            }
            SheetAction.Dismiss -> {
                bagState.update { it.copy(quickBuyJalviVoSheet = null) }
            }
        }
    }

    /**
     * @param state - current UI state of the item, if any
     * @param item - incoming bag item
     * @param size - current bag state
     */
    private fun computeBaseState(
        state: SaveForLaterActions?,
        item: ShoppingBagItemDTO,
        size: BagState,
        bagItem: BagItemData
    ): SaveForLaterActions {
        // A line counts as a free gift promotion when the promotion's itemsNumberOption equals
        // formatItemNumber's result for the item followed by optionNo.
        val freeGift = size.freeGiftPromotions.find {
            it.itemsNumberOption == getItemAndOptionNumber(item)
        }
        // The first matching branch wins. An edit on a promotional line survives only while its
        // promotion is still present. Promotion, free gift, gift card and "@" stock messages come
        // before the pending edit check, so such lines replace any older state.
        return when {
            state is SaveForLaterActions.EditPromotionalItem && freeGift != null ->
                SaveForLaterActions.EditPromotionalItem(
                    freeGiftPromotion = freeGift,
                    item = bagItem,
                    baselineQuantity = state.baselineQuantity,
                    baselineSelectedSize = state.baselineSelectedSize,
                    baselineOptionId = state.baselineOptionId,
                    baselineItemNumber = state.baselineItemNumber
                )
            freeGift != null -> SaveForLaterActions.PromotionalItem(
                freeGiftPromotion = freeGift,
                item = bagItem
            )
            item.isFreeGiftItem -> SaveForLaterActions.GiftItem(
                BagItemData(item)
            )
            item.giftCardAddressLine5.equals("giftcard", ignoreCase = true) ->
                SaveForLaterActions.SecondaryItem(BagItemData(item))
            item.stockMessage?.contains("@") == true -> SaveForLaterActions.AuxiliaryItem(
                BagItemData(item)
            )
            // Keeps the user's pending quantity, size and option. bagItem is the old state's item,
            // so this line is not refreshed from the incoming DTO.
            state is SaveForLaterActions.EditItem -> SaveForLaterActions.EditItem(
                item = bagItem,
                quantity = state.quantity,
                selectedSize = state.selectedSize,
                optionId = state.optionId,
                itemNumber = state.itemNumber
            )
            // New, updating, plain and saved lines take the DTO's price, quantity and stock
            // message. The stock colour is the entry whose name matches stockStatus ignoring case;
            // a null or unknown status gives Unhandled.
            state == null || state is SaveForLaterActions.UpdatingItem || state is SaveForLaterActions.Item || state is SaveForLaterActions.SavedItem ->
                SaveForLaterActions.Item(
                    item = bagItem.copy(
                        formattedPrice = item.totalPriceFormatted,
                        quantity = item.quantity,
                        stockStatus = item.stockMessage,
                        stockStatusColour = StockStatusColour.entries.find {
                            it.name.lowercase() == item.stockStatus?.lowercase()
                        } ?: StockStatusColour.Unhandled
                    )
                )
            state is SaveForLaterActions.GiftItem ->
                SaveForLaterActions.GiftItem(BagItemData(item))
            else -> SaveForLaterActions.Item(item = bagItem)
        }
    }

    /**
     * Prefers the item data of the old state, so only lines with no earlier state are built from
     * the DTO.
     */
    private fun extractBagItem(
        state: SaveForLaterActions?,
        item: ShoppingBagItemDTO
    ) =
        state?.item ?: BagItemData(item)

    /**
     * A line is the same line only if itemId, option and item number all match; a change in any of
     * them makes it a new line. The first match wins.
     */
    private fun findOldState(
        oldStates: List<SaveForLaterActions>,
        item: ShoppingBagItemDTO
    ) =
        oldStates.find {
            it.item.let { data ->
                data.itemId == item.itemId &&
                        data.optionId == item.optionNo &&
                        data.itemNumber == item.itemNumber
            } == true
        }

    /**
     * Runs in viewModelScope, so callers don't need a coroutine.
     */
    override fun showSnackbar(message: String, type: SnackbarType) {
        viewModelScope.launch {
            snackbarAgent.showSnackbar(message, type)
        }
    }

    /**
     * A null item number gives "".
     */
    private fun getItemAndOptionNumber(item: ShoppingBagItemDTO): String =
        item.itemNumber?.let {
            formatItemNumber(it) + item.optionNo
        } ?: ""

    override fun updateItem(
        item: SaveForLaterActions.EditItem
    ) {
        // Analytics calls bracket the change: onBagCleared runs before the state update and
        // onItemDeleted runs after it.
        val state = item.item
        // The request is sent after the update, as update may run its lambda more than once.
        var send: (suspend () -> Unit)? = null

        shoppingBagAnalyticsDelegate.onBagCleared()
        getItemsStates().update { states ->
            send = null
            val newItems = states.toMutableList()
            // The lookup is the same as in editItem, but the fallback looks for a promotional line
            // that is already in edit form.
            var index = newItems.indexOf(item)
            if (index < 0) {
                index = newItems.indexOfFirst {
                    it is SaveForLaterActions.EditPromotionalItem &&
                            it.item.itemNumber == state.itemNumber &&
                            it.item.optionId == state.optionId
                }
            }

            if (index >= 0) {
                val current = newItems[index]
                when (current) {
                    is SaveForLaterActions.EditItem -> {
                        // An edited line sends the request and shows as updating until the agent's
                        // next item list maps it back to a plain Item. An unedited line goes back
                        // to Item with no request.
                        if (current.isEdited()) {
                            send = {
                                shoppingBagAgent.updateItem(
                                    bagId = current.item.itemId,
                                    quantity = current.quantity,
                                    productId = current.item.title,
                                    sizeName = current.optionId
                                )
                            }
                            newItems[index] = current.toUpdatingItem()
                        } else {
                            newItems[index] = SaveForLaterActions.Item(current.item)
                        }
                    }
                    is SaveForLaterActions.EditPromotionalItem -> {
                        val product = current.item
                        // If all four fields equal their baselines, the line returns to its
                        // promotional form with no request. Example: baseline quantity 1 with the
                        // current quantity 2 sends an update and shows the line as updating.
                        if (product.itemNumber == current.baselineItemNumber &&
                            product.quantity == current.baselineQuantity &&
                            product.selectedSize == current.baselineSelectedSize &&
                            product.optionId == current.baselineOptionId
                        ) {
                            newItems[index] = SaveForLaterActions.PromotionalItem(current.freeGiftPromotion, product)
                        } else {
                            send = {
                                shoppingBagAgent.updateItem(
                                    bagId = product.itemId,
                                    quantity = product.quantity,
                                    productId = product.title,
                                    sizeName = product.optionId ?: ""
                                )
                            }
                            newItems[index] =
                                SaveForLaterActions.UpdatingItem(
                                    product.copy(
                                        optionId = product.optionId,
                                        itemNumber = product.itemNumber,
                                        selectedSize = product.selectedSize,
                                        quantity = product.quantity
                                    )
                                )
                        }
                    }
                    else -> Unit
                }
            }
            newItems.toList()
        }
        // The request is launched only if a branch chose one.
        send?.let { viewModelScope.launch(dispatcher) { it() } }

        shoppingBagAnalyticsDelegate.onItemDeleted(item)
    }

    /**
     * Changes only the local state; nothing reaches the agent until updateItem. For promotional
     * edits the quantity goes on the item itself, because updateItem compares the item fields with
     * the baselines.
     */
    override fun changeQuantity(
        item: SaveForLaterActions.EditItem,
        quantity: Int
    ) {
        val current = item.item
        getItemsStates().update { states ->
            val newItems = states.toMutableList()
            var index = newItems.indexOf(item)
            if (index < 0) {
                index = newItems.indexOfFirst {
                    it is SaveForLaterActions.EditPromotionalItem &&
                            it.item.itemNumber == current.itemNumber &&
                            it.item.optionId == current.optionId
                }
            }

            if (index >= 0) {
                val state = newItems[index]
                newItems[index] = when (state) {
                    is SaveForLaterActions.EditItem -> state.copy(quantity = quantity)
                    is SaveForLaterActions.EditPromotionalItem -> state.copy(item = state.item.copy(quantity = quantity))
                    else -> state
                }
            }
            newItems.toList()
        }

        shoppingBagAnalyticsDelegate.onItemQuantityChanged(item, quantity)
    }

    /**
     * Matches the line by == only, with no promotional fallback, and runs on the dispatcher. If
     * the list entry differs from item in any field, no line changes. The new size and option are
     * sent only later, through updateItem.
     */
    override fun changeSize(
        item: SaveForLaterActions.EditItem,
        selectedSize: String,
        option: StockOptions
    ) {

        viewModelScope.launch(dispatcher) {
            getItemsStates().update { states ->
                states.map {
                    if (it == item) {
                        item.copy(selectedSize = selectedSize, optionId = option.optionNumber)
                    } else {
                        it
                    }
                }
            }
        }

    }

    /**
     * Closes the bag-level notice through the agent; the state changes only when the agent emits.
     */
    override fun closeBanner() {
        shoppingBagAgent.closeBanner()
    }

    /**
     * Removals by the user pass false; other callers can mark a removal caused by a timeout.
     */
    fun sendRemoveAnalytics(
        itemState: SaveForLaterActions,
        isDueToTimeout: Boolean
    ) {
        viewModelScope.launch {
            removeAnalyticsCoroutine(itemState, isDueToTimeout)
        }
    }

    /**
     * Sends the request with isSbAlreadyUpdated set to true. Local item states are left for the
     * agent's next item list to change.
     */
    override fun addGiftItem(itemState: SaveForLaterActions) {
        val state = itemState.item

        viewModelScope.launch(dispatcher) {
            shoppingBagAgent.addGiftItem(
                bagId = state.itemId,
                productId = state.title,
                isSbAlreadyUpdated = true
            )
        }

    }

    /**
     * Same as addGiftItem but removes the gift; itemsStates is not touched here.
     */
    override fun removeGiftItem(itemState: SaveForLaterActions) {
        val state = itemState.item

        viewModelScope.launch(dispatcher) {
            shoppingBagAgent.removeGiftItem(
                bagId = state.itemId,
                productId = state.title,
                isSbAlreadyUpdated = true
            )
        }

    }

}
