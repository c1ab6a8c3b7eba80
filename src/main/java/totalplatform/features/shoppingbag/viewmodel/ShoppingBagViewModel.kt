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
import app.country.CountryChecker
import app.creditbanner.CreditBannerState
import app.format.formatItemNumber
import app.locale.LocaleDataProvider
import app.pdp.state.PdpState
import app.pdp.state.QuickBuyAction
import app.pdp.state.RecommendationRecord
import product.category.ProductCategory
import app.product.model.StockOptions
import app.quickbuy.result.QuickBuyResult
import app.quickbuy.tracking.PdpStateResolver
import app.quickbuy.tracking.QuickBuyService
import app.quickbuy.tracking.QuickBuyTracker
import app.recommendations.RecommendationsRepository
import app.recommendations.data.ConfigSource
import app.recommendations.data.JalviVoInfo
import app.recommendations.data.RecommendationPlacement
import app.pdp.state2.RecommendationsState
import app.recommendations.tracking.RecommendationTracking
import app.resource.Resource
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
import shoppingbag.wiring.BagNotification
import unnamed.HashHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Per-line UI states live in itemsStates and are mirrored into bagState.items, while totals and
 * promotions come from the bag flow. Recommendation calls are passed straight to
 * recommendationsDelegate.
 */
@Keep
class ShoppingBagViewModel(
    private val shoppingBagAgent: SyncOperations,
    private val urlManager: UrlRouter,
    val featureFlags: FeatureFlags,
    val shoppingBagAnalyticsDelegate: ShoppingBagListener,
    private val recommendationsDelegate: RecommendationsRepository,
    private val featureTabResolver: ServiceLocator,
    val recommendationItemActionDelegate: SizeGuideRepository,
    val quickBuyDelegate: QuickBuyService,
    private val quickBuyActionDelegate: PdpStateResolver,
    val quickBuyAnalyticsDelegate: QuickBuyTracker,
    val snackbarAgent: SnackbarAgent,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val navigationManager: NavigationManager,
    private val localeDataProvider: LocaleDataProvider,
    private val earlyAccessProvider: ConfigFetcher,
    val nextAdsAnalyticsDelegate: NextAdsTracker
) : ViewModel(), ShoppingBagCallbacks, RecommendationsRepository {

    private val shoppingBagItems: Flow<List<ShoppingBagItemDTO>> = shoppingBagAgent.getItems()

    private val itemsStates = MutableStateFlow<List<SaveForLaterActions>>(emptyList())

    private val bag: Flow<ShoppingBagContentDTO> = shoppingBagAgent.getState()

    private val bagState = MutableStateFlow(BagState())

    private val additionalBagInformation: MutableStateFlow<List<BagNotification>> =
        MutableStateFlow(listOf())

    private val cmsCreditBannerPageId: MutableStateFlow<String?> = MutableStateFlow<String?>(null)
    private val creditBannerLoaded: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Default capacity is rendezvous, so send suspends until the UI receives. receiveAsFlow hands
     * each message to one collector only, and nothing is replayed to a late subscriber.
     */
    internal val _errorMessage = Channel<String>()
    private val errorMessage: Flow<String> = _errorMessage.receiveAsFlow()

    /**
     * Initialised while the class is constructed, so bagState must stay declared above this line.
     * Property initialisers run in source order, and a later declaration would still be null here.
     */
    internal val bagStateItems: StateFlow<BagState> = getBagState().asStateFlow()

    /**
     * Each new item list from the bag restarts collection of the recommendations state; the list
     * itself is not read. WhileSubscribed keeps the upstream active only while the UI collects,
     * and Idle is shown until the first value. This also relies on shoppingBagItems being declared
     * above.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val jalviVoUiState: StateFlow<RecommendationsState> =
        getShoppingBagItems().flatMapLatest { getRecommendationsUiState() }.stateIn(
            viewModelScope, SharingStarted.WhileSubscribed(), RecommendationsState.Idle
        )

    /**
     * Same shape as jalviVoUiState: a change to the bag items restarts collection of the credit
     * banner state, with Idle shown until it emits.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val creditBannerImageUiState: StateFlow<CreditBannerState> =
        getShoppingBagItems().flatMapLatest { getCreditBannerUiState() }.stateIn(
            viewModelScope, SharingStarted.WhileSubscribed(), CreditBannerState.Idle
        )

    private val shouldShowNextAds: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val shouldShowVatIncluded = MutableStateFlow<Boolean>(false)

    private val vatIncludedTranslation = MutableStateFlow<String>("")

    init {
        viewModelScope.launch {
            // None of these collects returns on its own, so each stream gets its own coroutine.
            // Old states are passed in so user edits survive a bag refresh. The free gift
            // promotions used are whatever bagState holds at that moment.
            shoppingBagItems.collect { items ->
                itemsStates.update { oldStates -> buildItemStates(items, bagState.value, oldStates) }
            }
        }
        viewModelScope.launch {
            bag.collect { updateBagState(it) }
        }
        viewModelScope.launch {
            // The item list is copied into bagState before notifications are rebuilt, because
            // updateBagNotification reads the items back from bagState.
            itemsStates.collect { items ->
                bagState.update { it.copy(items = items) }
                updateBagNotification()
            }
        }
        viewModelScope.launch {
            // Collects forever, so it must not share a coroutine with the other startup work.
            listenForQuickBuyEvents()
        }
        viewModelScope.launch {
            // Copies the page id held by the bag state at the moment getCreditBanner returns.
            // Later bag emissions do not update cmsCreditBannerPageId.
            setCmsCreditBannerPageId(getCreditBanner())
        }
        viewModelScope.launch {
            // Read once per view model; later changes to the flag or locale are not picked up.
            shouldShowNextAds.value = featureFlags.isNextAdsEnabled()
            shouldShowVatIncluded.value = localeDataProvider.isVatIncluded()
            vatIncludedTranslation.value = localeDataProvider.vatIncludedTranslation()
        }
    }

    override fun getShouldShowNextAds(): MutableStateFlow<Boolean> {
        return shouldShowNextAds
    }

    override fun getAdditionalBagInformation(): MutableStateFlow<List<BagNotification>> {
        return additionalBagInformation
    }

    fun getBag(): Flow<ShoppingBagContentDTO> {
        return bag
    }

    override fun getBagState(): MutableStateFlow<BagState> {
        return bagState
    }

    override fun getCmsCreditBannerPageId(): MutableStateFlow<String?> {
        return cmsCreditBannerPageId
    }

    override fun getCreditBannerImageUiState(): StateFlow<CreditBannerState> {
        return creditBannerImageUiState
    }

    override fun getCreditBannerLoaded(): MutableStateFlow<Boolean> {
        return creditBannerLoaded
    }

    override fun getErrorMessage(): Flow<String> {
        return errorMessage
    }

    override fun getJalviVoUiState(): StateFlow<RecommendationsState> {
        return jalviVoUiState
    }

    fun getItemsStates(): MutableStateFlow<List<SaveForLaterActions>> {
        return itemsStates
    }

    override fun getLocaleDataProvider(): LocaleDataProvider {
        return localeDataProvider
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

    override fun removeItem(itemState: SaveForLaterActions) {
        val item = itemState.getItem()
        viewModelScope.launch(dispatcher) {
            shoppingBagAgent.removeItem(
                bagId = item.id,
                productId = item.productId,
                deliveryIsFlower = item.itemType == ShoppingBagItemType.FLOWER,
                colourName = item.colourName,
                itemName = item.itemNumber ?: "",
                reference = item.reference
            )
        }
        // Removal analytics are sent at once, without waiting for the server removal.
        sendRemoveAnalytics(itemState, isDueToTimeout = false)
    }

    internal fun updateBagState(bag: ShoppingBagContentDTO) {
        getBagState().update { state -> mapBagToState(state, bag) }
    }

    override fun onContinueShoppingClicked() {
        val direction = featureTabResolver.resolve(Screen.HomePage::class.java)
        navigationManager.navigate(
            direction = direction,
            shouldReplaceTop = true
        )
    }

    override fun onItemClick(itemState: SaveForLaterActions) {
        // Hyphens are stripped, so "123-456" becomes "123456". The product id is passed as the
        // slug.
        val itemNumber = itemState.getItem().itemNumber?.replace("-", "") ?: ""
        val title = itemState.getItem().productId ?: ""
        val colourCode = itemState.getItem().colourCode ?: ""
        // A null isSofa opens as a regular product.
        val category = when (itemState.getItem().isSofa) {
            true -> ProductCategory.SOFA
            else -> ProductCategory.PRODUCT
        }
        val screen = Screen.ProductDetailScreen(
            title = itemNumber,
            colourCode = colourCode,
            productCategory = category,
            slug = title,
        )
        navigationManager.navigate(screen = screen)
    }

    private fun mapFreeGiftPromotion(promo: PromotionDto) =
        FreeGiftPromotion(
            bannerMessage = promo.bannerMessage ?: "",
            bannerLink = promo.bannerLink ?: "",
            image = promo.image ?: "",
            background = promo.background ?: "",
            itemsNumberOption = promo.itemNumberOptions.firstOrNull() ?: "",
        )

    private fun mapFreeGiftPromotions(promotions: List<PromotionDto>): List<FreeGiftPromotion> =
        promotions.map { mapFreeGiftPromotion(it) }

    /**
     * Fields not set here, such as items and the quick buy sheet, are kept from oldState. Only the
     * first CMS entry is used; with none, masId and the page id become null.
     */
    private fun mapBagToState(oldState: BagState, bag: ShoppingBagContentDTO): BagState {
        // Taken from the bag's item count, not from the size of the item states list.
        val emptyBag = bag.itemCount == 0

        val freeGiftPromotions = mapFreeGiftPromotions(bag.promotions)

        val cms = bag.cmsContent.firstOrNull()
        val masId = cms?.masId
        val pageId = cms?.pageId

        val bannerVariables = mapCreditBannerVariables(cms?.bannerVariables)
        val showBanner = shouldShowCmsCreditBanner(cms?.showCreditBanner)

        return oldState.copy(
            emptyBag = emptyBag,
            totalPrice = bag.totalPrice,
            totalDiscount = bag.totalDiscount,
            finalPrice = bag.finalPrice,
            currency = bag.currency,
            freeGiftPromotions = freeGiftPromotions,
            masId = masId,
            cmsCreditBannerPageId = pageId,
            cmsCreditBannerVariables = bannerVariables,
            showCmsCreditBanner = showBanner,
            chargesAndIncentives = bag.chargesAndIncentives
        )
    }

    private fun mapCreditBannerVariables(cmsBannerVariables: List<ShoppingBagCmsBannerVariables>?): Map<String, String>{
       return if(cmsBannerVariables.isNullOrEmpty()){
            emptyMap()
        } else {
           // A duplicate variable name keeps the last value, because associate overwrites earlier
           // keys.
           cmsBannerVariables.associate {
                val bannerId = it.name
               bannerId to it.value
            }
        }
    }

    internal fun updateBagNotification() {
        val state = getBagState().value
        // A set, so every notification is shown only once
        val notifications = buildSet {
            state.items.forEach { itemState ->
                val notification = itemState.getItem().itemType.toBagNotification()
                if (notification != BagNotification.NONE) {
                    add(notification)
                }
            }
            if (state.bagNotification != BagNotification.NONE) {
                add(state.bagNotification)
            }
        }

        // Replaces the whole list. Item notifications come first in item order, followed by the
        // bag-level one, because buildSet keeps insertion order.
        getAdditionalBagInformation().update { notifications.toList() }
    }

    /**
     * Based on flag we update Ui appropriately
     */
    fun setCmsCreditBannerPageId(showShoppingBagBanner: Boolean) {
        // The double negation means the page id is copied only when the flag is on and
        // isNotGbCountry() returns false. Otherwise the current value is left as it was.
        if (showShoppingBagBanner && !CountryChecker.isNotGbCountry()) {
            getCmsCreditBannerPageId().value = bagStateItems.value.cmsCreditBannerPageId
        }
    }

    fun shouldShowCmsCreditBanner(showCreditBanner: Boolean?): Boolean {
        // All three must hold: a non-blank page id (null counts as blank), showCreditBanner true
        // (null counts as false), and at least one item state. The page id and items come from the
        // current state, not from the bag being mapped.
        return getCmsCreditBannerPageId().value.orEmpty().isNotBlank() &&
                (showCreditBanner ?: false) &&
                (getBagState().value.items.isNotEmpty() == true)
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
        // The result keeps the order of newItems, and old states with no matching new item are
        // dropped.
        return newItems.map { newItem ->
            val oldState = findOldState(oldStates, newItem)
            val bagItem = extractBagItem(oldState, newItem)
            computeBaseState(oldState, newItem, bagState, bagItem)
        }.filterNotNull()
    }

    override fun creditBannerFinishedLoading() {
        getCreditBannerLoaded().value = true
    }

    override fun hideSheet() {
        // The sheet is cleared locally at once; resetting the delegate runs afterwards in a
        // coroutine.
        getBagState().update { it.copy(quickBuyJalviVoSheet = null) }
        viewModelScope.launch {
            recommendationItemActionDelegate.resetState()
        }
    }

    override suspend fun fetchRecommendationsForPage(
        pageType: RecommendationPlacement,
        itemNumber: String,
        department: String
    ) {
        recommendationsDelegate.fetchRecommendationsForPage(pageType, itemNumber, department)
    }

    override fun onItemClick(
        item: RecommendationRecord,
        title: String,
        index: Int
    ) {
        // The recommendation's item number is formatted before quick buy. The select analytics are
        // sent first, in the same coroutine.
        val itemnumber = formatItemNumber(item.itemNumber)
        viewModelScope.launch {
            sendItemSelectAnalytics(item, title, index)
            quickBuyDelegate.showQuickBuy(itemnumber, category = ProductCategory.PRODUCT)
        }
    }

    override fun onDropDownClicked(
        itemState: SaveForLaterActions.UiState,
        expanded: Boolean
    ) {
        shoppingBagAnalyticsDelegate.trackDropDown(itemState, expanded)
    }

    override fun editItem(
        itemState: SaveForLaterActions.CartEvent
    ) {
        viewModelScope.launch(dispatcher) {
            val item = itemState.item

            val itemNumber = item.itemNumber ?: ""
            // Stock options are fetched before update, so the update lambda does no suspending
            // work.
            val stockOptions = refreshStockOptions(itemNumber, item.isOnSale)
            val sizeList = stockOptions.map { it.itemName }

            getItemsStates().update { states ->
                val newItems = states.toMutableList()
                // The tapped state may no longer be in the list if the bag rebuilt it. In that
                // case a promotion line with the same item and option number is used instead.
                var index = newItems.indexOf(itemState)
                if (index < 0) {
                    index = newItems.indexOfFirst {
                        it is SaveForLaterActions.CartItemSource &&
                                it.newItem.itemNumber == item.itemNumber &&
                                it.newItem.optionNumber == item.optionNumber
                    }
                }

                // If no line matches, for example because the item was removed while stock loaded,
                // the list is returned unchanged.
                if (index >= 0) {
                    when (val current = newItems[index]) {
                        is SaveForLaterActions.CartEvent -> {
                            val bagItem = current.item.copy(sizes = sizeList, stockOptions = stockOptions)
                            // Enters edit mode with the item's current quantity, size and option
                            // as the selected values.
                            newItems[index] = SaveForLaterActions.UiState(
                                bagItem,
                                bagItem.quantity,
                                bagItem.size ?: "",
                                bagItem.optionNumber ?: "",
                                bagItem.itemNumber
                            )
                        }
                        is SaveForLaterActions.CartItemSource -> {
                            val bagItem = current.newItem.copy(
                                sizes = sizeList,
                                stockOptions = stockOptions,
                                quantity = item.quantity
                            )
                            val oldItem = current.newItem
                            // Baselines are taken from the item before the edit so updateItem can
                            // detect changes. The edited copy takes its quantity from the tapped
                            // item.
                            newItems[index] = SaveForLaterActions.EditFreeGiftPromotionItem(
                                current.item,
                                oldItem,
                                oldItem.quantity,
                                oldItem.size,
                                oldItem.optionNumber,
                                oldItem.itemNumber
                            ).copy(newItem = bagItem)
                        }
                        else -> Unit
                    }
                }

                newItems.toList()
            }

            shoppingBagAnalyticsDelegate.trackEditItem(itemState)
        }
    }

    internal suspend fun refreshStockOptions(
        itemNumber: String,
        isItemOnSale: Boolean
    ): List<StockOptions> {

        val stockOptions = shoppingBagAgent.getPendingFlow(
           itemNumber
        )

        val isEarlyAccessLiveForPurchase = earlyAccessProvider.fetchConfig()

        // These are the labels shown in the size list. For example, option "M" with status
        // "Delayed", early access live and the item on sale gives "M - Currently Unavailable".
        // With status "LowStock" and message "Only 2 left" it gives "M - Only 2 left". Status
        // strings are compared case-sensitively, and any other status keeps the plain name.
        return stockOptions.map { productMapper ->
            val itemName = if (isEarlyAccessLiveForPurchase && isItemOnSale && productMapper.optionStatus == "Delayed") {
                "${productMapper.itemName} - Currently Unavailable"
            } else {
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

    override fun sendBagAppearAnalytics() {
       shoppingBagAnalyticsDelegate.sendBagAppearAnalytics()
        viewModelScope.launch {
            nextAdsAnalyticsDelegate.trackBagAppear()
        }
    }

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

    private fun handleQuickBuyAction(
        styleConfig: StyleConfiguration,
        pdpState: List<PdpState>,
        itemNumber: String
    ) {
        val result = quickBuyActionDelegate.resolveState(pdpState)
        val productSummary = pdpState.filterIsInstance<PdpState.ProductSummary>().firstOrNull()
        // Holds the summary's item number with hyphens removed, or "" when no summary is present.
        // The Cart and Other branches both use it.
        val stockOptions = productSummary?.itemNumber
            ?.replace("-", "") ?: ""

        when (result) {
            is QuickBuyResult.Show -> {
                // Show keeps the whole PDP state list on the sheet for the UI.
                getBagState().update {
                    it.copy(
                        quickBuyJalviVoSheet = QuickBuyJalviVoSheet(
                            itemNumber = itemNumber,
                            homeIntelRecommendationItems = pdpState
                        )
                    )
                }
            }
            is QuickBuyResult.Cart -> {
                viewModelScope.launch {
                    quickBuyDelegate.showQuickBuy(
                        itemNumber = stockOptions,
                        category = ProductCategory.PRODUCT
                    )
                }
                // hideSheet also resets the size guide repository state.
                hideSheet()
            }

            is QuickBuyResult.Other -> {
                // Adds the first option straight to the bag. The option is null when no options
                // are present.
                val option = pdpState.filterIsInstance<PdpState.Options>().firstOrNull()?.options?.firstOrNull()
                val productName = productSummary?.name ?: ""
                viewModelScope.launch(dispatcher) {
                    quickBuyDelegate.addToBag(option, stockOptions, productName, styleConfig)
                }
            }
        }
    }

    fun getShouldShowVatIncluded(): MutableStateFlow<Boolean> {
        return shouldShowVatIncluded
    }

    override fun onProductInformationClicked(itemNumber: String) {
        viewModelScope.launch {
            quickBuyDelegate.showQuickBuy(itemNumber, category = ProductCategory.PRODUCT)
        }
        hideSheet()
    }

    override suspend fun loadSolriTia(itemNumbers: List<String>) {
        recommendationsDelegate.loadSolriTia(itemNumbers)
    }

    override fun getSlicedRecommendations(
        uiState: RecommendationsState,
        mode: RecommendationTracking,
        isSocialFlagPdpEnabled: Boolean
    ): RecommendationsState {
        return recommendationsDelegate.getSlicedRecommendations(uiState, mode, isSocialFlagPdpEnabled)
    }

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

    override fun getCurrentSource(): StateFlow<ConfigSource> {
        return recommendationsDelegate.getCurrentSource()
    }

    override fun getCreditBannerUiState(): StateFlow<CreditBannerState> {
        return recommendationsDelegate.getCreditBannerUiState()
    }

    override suspend fun listenForQuickBuyEvents() {
        recommendationItemActionDelegate.getStateFlow().collect { state ->
            handleSheetActionState(state)
        }
    }

    override fun onPromotionalItemClick(url: String) {
        viewModelScope.launch {
            urlManager.handleUrl(url)
        }
    }

    private fun handleSheetActionState(state: QuickBuyAction) {
        when (state) {
            is QuickBuyAction.ShowQuickBuy -> {
                viewModelScope.launch {
                    // The open is tracked before the style configuration is requested.
                    quickBuyAnalyticsDelegate.trackOpen(
                        state.itemNumber,
                        state.jalviVoData
                    )
                    quickBuyDelegate.getStyleConfiguration(state.itemNumber)
                        .onSuccess { config ->
                            val response =
                                quickBuyDelegate.fetchItemStock(config, Resource.Idle(), Resource.Idle())
                            val item = response
                            handleQuickBuyAction(
                                styleConfig = config,
                                pdpState = item,
                                itemNumber = state.itemNumber
                            )
                        }
                        .onFailure { error ->
                            viewModelScope.launch {
                                // A failure with no message sends "".
                                _errorMessage.send(error.message ?: "")
                            }
                        }
                }
            }
            // Empty clears the sheet without resetting the delegate, unlike hideSheet.
            QuickBuyAction.Empty -> {
                getBagState().update { it.copy(quickBuyJalviVoSheet = null) }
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
        val freeGift = size.freeGiftPromotions.find {
            it.itemsNumberOption == getItemAndOptionNumber(item)
        }
        // Branch order sets precedence. A free gift promotion match wins over the free gift, gift
        // card and e-voucher checks, and those in turn win over any edit state the user had.
        return when {
            // Stays in edit mode while the promotion still applies. The baseline values are kept
            // so updateItem can tell whether anything changed.
            state is SaveForLaterActions.EditFreeGiftPromotionItem && freeGift != null ->
                SaveForLaterActions.EditFreeGiftPromotionItem(
                    item = freeGift,
                    newItem = bagItem,
                    baselineQuantity = state.baselineQuantity,
                    baselineSelectedSize = state.baselineSelectedSize,
                    baselineOptionId = state.baselineOptionId,
                    baselineItemNumber = state.baselineItemNumber
                )
            freeGift != null -> SaveForLaterActions.CartItemSource(
                item = freeGift,
                newItem = bagItem
            )
            item.isFreeGiftItem -> SaveForLaterActions.FreeGiftItem(
                BagItemData(item)
            )
            // Case-insensitive, so "GiftCard" and "GIFTCARD" both match.
            item.giftCardAddressLine5.equals("giftcard", ignoreCase = true) ->
                SaveForLaterActions.GiftCardItem(BagItemData(item))
            // Any stock message containing "@" marks the line as an e-voucher.
            item.stockMessage?.contains("@") == true -> SaveForLaterActions.DranoToItem(
                BagItemData(item)
            )
            // Keeps the quantity, size and option the user picked, while taking the refreshed item
            // data.
            state is SaveForLaterActions.UiState -> SaveForLaterActions.UiState(
                item = bagItem,
                quantity = state.quantity,
                selectedSize = state.selectedSize,
                optionId = state.optionId,
                itemNumber = state.itemNumber
            )
            // Leaves the updating and edit states once the bag re-emits. Extra info, quantity,
            // stock message and stock status are refreshed from the DTO.
            state == null || state is SaveForLaterActions.UpdatingItem || state is SaveForLaterActions.CartEvent || state is SaveForLaterActions.CartItem ->
                SaveForLaterActions.CartEvent(
                    item = bagItem.copy(
                        extraInfo = item.extraInfo,
                        quantity = item.quantity,
                        stockMessage = item.stockMessage,
                        stockStatus = StockStatusColour.entries.find {
                            // Case-insensitive match on the enum name; a null or unknown status
                            // becomes Unhandled.
                            it.name.lowercase() == item.stockStatus?.lowercase()
                        } ?: StockStatusColour.Unhandled
                    )
                )
            state is SaveForLaterActions.FreeGiftItem ->
                SaveForLaterActions.FreeGiftItem(BagItemData(item))
            else -> SaveForLaterActions.CartEvent(item = bagItem)
        }
    }

    private fun extractBagItem(
        state: SaveForLaterActions?,
        item: ShoppingBagItemDTO
    ) =
        state?.getItem() ?: BagItemData(item)

    private fun findOldState(
        oldStates: List<SaveForLaterActions>,
        item: ShoppingBagItemDTO
    ) =
        oldStates.find {
            it.getItem()?.let { data ->
                data.id == item.id &&
                        data.optionNumber == item.optionNumber &&
                        data.lineKey == item.lineKey
            } == true
        }

    override fun showSnackbar(message: String, type: SnackbarType) {
        viewModelScope.launch {
            snackbarAgent.show(message, type)
        }
    }

    /**
     * Empty when the item has no item number.
     */
    private fun getItemAndOptionNumber(item: ShoppingBagItemDTO): String =
        item.itemNumber?.let {
            HashHelper.combine(formatItemNumber(it), item.optionNumber)
        } ?: ""

    override fun updateItem(
        item: SaveForLaterActions.UiState
    ) {
        val state = item.item

        shoppingBagAnalyticsDelegate.trackUpdateClicked()
        getItemsStates().update { states ->
            val newItems = states.toMutableList()
            var index = newItems.indexOf(item)
            if (index < 0) {
                index = newItems.indexOfFirst {
                    it is SaveForLaterActions.EditFreeGiftPromotionItem &&
                            it.newItem.itemNumber == state.itemNumber &&
                            it.newItem.optionNumber == state.optionNumber
                }
            }

            if (index >= 0) {
                val current = newItems[index]
                when (current) {
                    is SaveForLaterActions.UiState -> {
                        // An edited line is sent to the server and shown as updating until the bag
                        // re-emits. An unedited one just leaves edit mode without a request.
                        if (current.isEdited()) {
                            viewModelScope.launch(dispatcher) {
                                shoppingBagAgent.updateItem(
                                    bagId = current.item.id,
                                    quantity = current.quantity,
                                    productId = current.item.productId,
                                    sizeName = current.optionId
                                )
                            }
                            newItems[index] = current.toUpdatingItem()
                        } else {
                            newItems[index] = SaveForLaterActions.CartEvent(current.item)
                        }
                    }
                    is SaveForLaterActions.EditFreeGiftPromotionItem -> {
                        val product = current.newItem
                        // All four fields equal to the baseline means nothing changed, so the line
                        // returns to the promotion view with no request.
                        if (product.itemNumber == current.baselineItemNumber &&
                            product.quantity == current.baselineQuantity &&
                            product.size == current.baselineSelectedSize &&
                            product.optionNumber == current.baselineOptionId
                        ) {
                            newItems[index] = SaveForLaterActions.CartItemSource(current.item, product)
                        } else {
                            viewModelScope.launch(dispatcher) {
                                shoppingBagAgent.updateItem(
                                    bagId = product.id,
                                    quantity = product.quantity,
                                    productId = product.productId,
                                    sizeName = product.optionNumber ?: ""
                                )
                            }
                            newItems[index] =
                                SaveForLaterActions.UpdatingItem(
                                    product.copy(
                                        optionNumber = product.optionNumber,
                                        itemNumber = product.itemNumber,
                                        size = product.size,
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

        shoppingBagAnalyticsDelegate.trackItemUpdated(item)
    }

    override fun changeQuantity(
        item: SaveForLaterActions.UiState,
        quantity: Int
    ) {
        val current = item.item
        // Only local state changes here; nothing is sent until updateItem.
        getItemsStates().update { states ->
            val newItems = states.toMutableList()
            var index = newItems.indexOf(item)
            if (index < 0) {
                index = newItems.indexOfFirst {
                    it is SaveForLaterActions.EditFreeGiftPromotionItem &&
                            it.newItem.itemNumber == current.itemNumber &&
                            it.newItem.optionNumber == current.optionNumber
                }
            }

            if (index >= 0) {
                val state = newItems[index]
                newItems[index] = when (state) {
                    is SaveForLaterActions.UiState -> state.copy(quantity = quantity)
                    is SaveForLaterActions.EditFreeGiftPromotionItem -> state.copy(newItem = state.newItem.copy(quantity = quantity))
                    else -> state
                }
            }
            newItems.toList()
        }

        shoppingBagAnalyticsDelegate.trackQuantityChanged(item, quantity)
    }

    override fun changeSize(
        item: SaveForLaterActions.UiState,
        selectedSize: String,
        option: StockOptions
    ) {

        // Matches only the exact state passed in. If the list was rebuilt meanwhile, the selection
        // is dropped, unlike changeQuantity, which falls back to a promotion line.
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

    override fun closeBanner() {
        shoppingBagAgent.closeBanner()
    }

    fun sendRemoveAnalytics(
        itemState: SaveForLaterActions,
        isDueToTimeout: Boolean
    ) {
        viewModelScope.launch {
            shoppingBagAnalyticsDelegate.trackRemove(itemState, isDueToTimeout)
        }
    }

    override fun addGiftItem(itemState: SaveForLaterActions) {
        val state = itemState.getItem()

        viewModelScope.launch(dispatcher) {
            shoppingBagAgent.addGiftItem(
                bagId = state.id,
                productId = state.productId,
                isSbAlreadyUpdated = true
            )
        }

    }

    override fun removeGiftItem(itemState: SaveForLaterActions) {
        val state = itemState.getItem()

        viewModelScope.launch(dispatcher) {
            shoppingBagAgent.removeGiftItem(
                bagId = state.id,
                productId = state.productId,
                isSbAlreadyUpdated = true
            )
        }

    }

}
