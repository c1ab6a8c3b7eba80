/*
 * Drives the favourites screen. On creation it checks core-functionality consent and then a
 * feature flag, asks the repository to load favourites, and maps the outcome to a
 * FavouritesViewState in uiState. The list itself lives in favouritesAgent.dispatcher, which this
 * class reads after loads and removals to choose between empty and success states. Derived flows
 * combine session, sale-slot and list state into the warning banner and add-to-bag availability,
 * and sheetState carries the size picker opened by onSizeSelectorTapped. Choosing a size adds the
 * item to the bag, removes it from favourites and hides the sheet, with analytics chosen by
 * isWelraZo and isSeasonsRealm.
 */
package totalplatform.feature.favourites.viewmodel

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.EventRepository
import app.appcontrol.AppControlState
import app.evvoro.api.FeatureFlags
import app.evvoro.api.PathBuilder
import app.config.ImageThumbType
import app.consent.ConsentBucket
import app.consent.ConsentManager
import app.consent.isAllowed
import app.favourites2.FavouritesEvents
import app.favourites4.FavouriteWarningType
import app.locale.LocaleDataProvider
import app.welrazo.WelraZoState
import app.welrazo.WelraZoSlot as SaleSlotStatus
import app.session.AppSessionState
import app.sync.SyncOperations
import bag.addtobag.ShoppingBagAddItemRequest
import favourite.models.FavouriteRequest
import melvavex.models.Favourite
import melvavex.models.Favourite.SizeOption
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import navigation3.NavigationManager
import navigation3.Screen
import product.category.ProductCategory

@Keep
class FavouritesViewModel(
    private val favouritesAgent: EventRepository,
    private val analyticsDelegate: FavouritesEvents,
    public val navigationManager: NavigationManager,
    private val featureFlags: FeatureFlags,
    private val imagePatterns: PathBuilder,
    private val shoppingBag: SyncOperations,
    internal val localeDataProvider: LocaleDataProvider,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val consentAgent: ConsentManager,
) : ViewModel() {
    /**
     * The user counts as signed in only when the current profile has a non-empty first name. The
     * initial value reads the profile synchronously, so collectors never see a placeholder, and
     * WhileSubscribed(5_000) keeps the upstream running for five seconds after the last collector
     * leaves.
     */
    val isSignedIn: StateFlow<Boolean> = AppSessionState.userProfileFlow
        .map { userProfile ->
            !userProfile.firstName.isNullOrEmpty()
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            !AppSessionState.userProfileFlow.value.firstName.isNullOrEmpty()
        )

    /**
     * Starts at Loading; every later value is written by the init block, loadFavourites or
     * onRemoveItem.
     */
    private val _uiState: MutableStateFlow<FavouritesViewState> =
        MutableStateFlow(FavouritesViewState.Loading)
    val uiState: StateFlow<FavouritesViewState> = _uiState.asStateFlow()

    /**
     * Null until a sheet is first opened; hideSheet writes SheetState.None rather than null.
     */
    private val _sheetState = MutableStateFlow<SheetState?>(null)
    val sheetState: StateFlow<SheetState?> = _sheetState.asStateFlow()

    /**
     * This is the repository's own flow: loads and removals change it there, and the emptiness
     * checks below read its current value.
     */
    val favourites: StateFlow<List<Favourite>> = favouritesAgent.dispatcher
    /**
     * Once the list reaches this size, the MAX_FAVOURITES warning replaces all others.
     */
    val maxFavouritesCount = 150

    /**
     * Cleared the first time loadFavourites gets past its checks, so later reloads from
     * getFavouritesOnResume keep the current state on screen instead of showing Loading again.
     */
    private var isFirstLoad = true

    sealed class SheetState {
        data object None : SheetState()

        /**
         * selectedSizePos indexes sizeList, or is null when the favourite's option code matches no
         * entry; isAddToBagEnabled is a snapshot taken when the sheet opened.
         */
        data class SizeSheetState(
            val favourite: Favourite?,
            val sizeList: List<SizeOption>,
            val selectedSizePos: Int?,
            val isAddToBagEnabled: Boolean
        ) : SheetState()
    }

    val isWelraZo = AppControlState.isVipRealm()
    val isSeasonsRealm = AppControlState.isSeasonsRealm()

    /**
     * Outside WelraZo every slot status allows adding; inside it only ACTIVE_SHOPPING_SLOT does,
     * and any other status gives false.
     */
    val canAddToBag: (SaleSlotStatus) -> Boolean = { status ->
        !isWelraZo || status == SaleSlotStatus.ACTIVE_SHOPPING_SLOT
    }

    /**
     * Uses the same pattern as isSignedIn, seeding with the slot flow's current value so the first
     * emission already matches the active slot.
     */
    val isAddToBagEnabled: StateFlow<Boolean> = WelraZoState.getActiveSlotFlow()
        .map { status -> canAddToBag(status) }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            canAddToBag(WelraZoState.getActiveSlotFlow().value)
        )

    /**
     * MAX_FAVOURITES takes priority over SIGN_IN. For example, 150 favourites while signed out
     * yields MAX_FAVOURITES, while 149 signed out yields SIGN_IN.
     */
    val displayNotificationType: StateFlow<FavouriteWarningType> =
        favourites.combine(isSignedIn) { favouritesList, isSignedIn ->
            when {
                favouritesList.size >= maxFavouritesCount -> FavouriteWarningType.MAX_FAVOURITES
                !isSignedIn -> FavouriteWarningType.SIGN_IN
                else -> FavouriteWarningType.NONE
            }
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            FavouriteWarningType.NONE
        )

    /**
     * Consent is checked before the flag, so without consent the screen shows FeatureUnavailable
     * even when favourites are also disabled.
     */
    init {
        viewModelScope.launch {
            if (!consentAgent.isAllowed(ConsentBucket.CoreAppFunctionality)) {
                _uiState.value = FavouritesViewState.FeatureUnavailable()
                return@launch
            }

            if (!favouritesEnabled()) {
                _uiState.value = FavouritesViewState.Disabled
                return@launch
            }

            loadFavourites()
        }
    }

    /**
     * WelraZo and the regular app read different flag keys; each defaults to false, which leaves
     * the screen Disabled.
     */
    private suspend fun favouritesEnabled(): Boolean = if (isWelraZo)
        featureFlags.getBoolean("app.saleeventwishlist.is-enabled", false)
    else
        featureFlags.getBoolean("app.favourites.is-enabled", false)

    /**
     * Repeats the consent and flag checks because getFavouritesOnResume calls it directly. Any
     * exception from parseResponse becomes Error, and the page-exit event is tracked after every
     * load that passes both checks, whatever the outcome.
     */
    private suspend fun loadFavourites() {
        if (!consentAgent.isAllowed(ConsentBucket.CoreAppFunctionality)) {
            _uiState.value = FavouritesViewState.FeatureUnavailable()
            return
        }

        if (!favouritesEnabled()) {
            _uiState.value = FavouritesViewState.Disabled
            return
        }

        if (isFirstLoad) {
            _uiState.value = FavouritesViewState.Loading
            isFirstLoad = !isFirstLoad
        }
        runCatching {
            favouritesAgent.parseResponse()
        }.onSuccess {
            // Emptiness is read from the repository flow after parsing, not from the parse result.
            if (isWelraZo) {
                if (favouritesAgent.dispatcher.value.isEmpty()) {
                    _uiState.value = FavouritesViewState.EmptyListWelraZo
                } else {
                    _uiState.value = FavouritesViewState.SuccessWelraZo
                }
            } else if (favouritesAgent.dispatcher.value.isEmpty()) {
                _uiState.value = FavouritesViewState.EmptyList
            } else {
                _uiState.value = FavouritesViewState.Success
            }
        }.onFailure {
            _uiState.value = FavouritesViewState.Error
        }
        analyticsDelegate.trackPageExit()
    }

    internal fun trackScreen() {
        analyticsDelegate.trackFavouritesScreen()
        analyticsDelegate.trackPageView()
    }

    fun favouritesImagePath(itemNumber: String) = imagePatterns.buildUrl(
        imageUrlType = ImageThumbType.PRODUCT_THUMB,
        itemId = itemNumber
    )

    fun getFavouritesOnResume() {
        viewModelScope.launch {
            loadFavourites()
        }
    }

    /**
     * Builds a new, standalone flow from the current values, using the same priority as
     * displayNotificationType; it does not update when favourites or sign-in change later.
     */
    fun getDisplayNotificationTypeState(): MutableStateFlow<FavouriteWarningType> =
        MutableStateFlow(
            when {
                favourites.value.size >= maxFavouritesCount -> FavouriteWarningType.MAX_FAVOURITES
                !isSignedIn.value -> FavouriteWarningType.SIGN_IN
                else -> FavouriteWarningType.NONE
            }
        )

    private fun transitionToPdp(
        itemNumber: String,
        title: String = "",
        itemUrl: String = "",
        itemType: ProductCategory = ProductCategory.PRODUCT
    ) {
        navigationManager.navigate(
            screen = Screen.ProductDetailScreen(
                itemNumber = itemNumber,
                itemUrl = itemUrl,
                itemType = itemType,
                title = title
            )
        )
    }

    /**
     * Does nothing when no size is chosen. Otherwise it adds one unit of the chosen option on
     * ioDispatcher, then tracks the sale or regular add-to-bag event with the locale's currency
     * code.
     */
    private fun addToBag(favouriteItem: Favourite) {
        val selectedSize = favouriteItem.selectedSize
        if (selectedSize == null) return
        viewModelScope.launch(ioDispatcher) {
            val addToBagRequest = ShoppingBagAddItemRequest(
                itemName = favouriteItem.productName,
                itemNumber = favouriteItem.itemNumber,
                optionNumber = selectedSize.code,
                quantity = 1
            )

            shoppingBag.applyChanges(addToBagRequest)
            if (isWelraZo) {
                analyticsDelegate.trackSaleAddToBag(
                    favourite = favouriteItem,
                    chosenOption = selectedSize,
                    currencyCode = localeDataProvider.getCurrencyCode()
                )
            } else {
                analyticsDelegate.trackAddToBag(
                    favourite = favouriteItem,
                    chosenOption = selectedSize,
                    currencyCode = localeDataProvider.getCurrencyCode()
                )
            }
        }
    }

    fun hideSheet() {
        _sheetState.value = SheetState.None
    }

    fun launchConsentPopup() {
        consentAgent.reset()
    }

    /**
     * Returns null for WelraZo so callers get no click action; otherwise returns a lambda that
     * opens the product page, using an empty title when the favourite has none.
     */
    fun onImageClicked(favourite: Favourite): (() -> Unit)? {
        return if (isWelraZo) {
            // Disable navigation to PDP for Sale Event.
            null
        } else {
            {
                transitionToPdp(
                    itemNumber = favourite.itemNumber,
                    title = favourite.title ?: ""
                )
            }
        }
    }

    /**
     * Removes the item through the repository by item number and option code. Only an empty list
     * afterwards changes uiState; otherwise the current state stays. With tracking on, WelraZo
     * logs a sale wishlist removal, while other builds log the favourites removal, plus a wishlist
     * removal in the Seasons realm.
     */
    fun onRemoveItem(favourite: Favourite, shouldTrackEvent: Boolean = true) {
        viewModelScope.launch {
            val favRequest = FavouriteRequest(
                itemNumber = favourite.itemNumber,
                optionCode = favourite.optionCode,
                wrappedFavourite = null
            )
            favouritesAgent.sendRequest(favRequest)

            if (favouritesAgent.dispatcher.value.isEmpty()) {
                if (isWelraZo) {
                    _uiState.value = FavouritesViewState.EmptyListWelraZo
                } else {
                    _uiState.value = FavouritesViewState.EmptyList
                }
            }

            if (shouldTrackEvent) {
                if (isWelraZo) {
                    analyticsDelegate.trackRemoveFromWishlist(
                        eventName = "SALE_wishlist",
                        favourite = favourite
                    )
                } else {
                    if (isSeasonsRealm) {
                        analyticsDelegate.trackRemoveFromWishlist(
                            eventName = "wishlist",
                            favourite = favourite
                        )
                    }
                    analyticsDelegate.trackRemoveFromFavourites(favourite)
                }
            }
        }
    }

    /**
     * The copy carries newSize as selectedSize, so addToBag does not return early. The add and the
     * removal run in separate coroutines and neither waits for the other, and the removal runs
     * with tracking turned off.
     */
    fun onSizeSelectionAdded(favourite: Favourite, newSize: SizeOption) {
        addToBag(
            favouriteItem = favourite.copy(selectedSize = newSize)
        )
        onRemoveItem(
            favourite = favourite,
            shouldTrackEvent = false
        )
        hideSheet()
        if (!isWelraZo) {
            analyticsDelegate.trackSizeSelected(
                size = newSize.size
            )
        }
    }

    /**
     * Reports the change only in the Seasons realm; the chosen size is not stored here.
     */
    fun onSizeSelectionChanged(favourite: Favourite, newSize: SizeOption) {
        if (isSeasonsRealm) {
            analyticsDelegate.trackSizeSelect(
                size = newSize.size,
                itemId = favourite.itemNumber
            )
        }
    }

    /**
     * Fetches the size list on ioDispatcher. A failed fetch opens no sheet, but the selector-open
     * event is still tracked for WelraZo or the Seasons realm. For example, an option code found
     * at index 2 gives selectedSizePos 2, and one not found gives null.
     */
    fun onSizeSelectorTapped(favourite: Favourite) {
        viewModelScope.launch(ioDispatcher) {
            val sizeList = favouritesAgent.fetchData(favourite.itemNumber)
            sizeList.getOrNull()?.let { list ->
                val selectedSizePos = list.indexOfFirst {
                    it.code == favourite.optionCode
                }.takeIf { it != -1 } // set a null if not found
                _sheetState.value =
                    SheetState.SizeSheetState(
                        favourite = favourite,
                        sizeList = list,
                        selectedSizePos = selectedSizePos,
                        isAddToBagEnabled = isAddToBagEnabled.value
                    )
            }
            if (isWelraZo) {
                analyticsDelegate.trackSizeSelectorOpen(
                    eventName = "SALE_wishlist",
                    favourite = favourite
                )
            } else if (isSeasonsRealm) {
                analyticsDelegate.trackSizeSelectorOpen(
                    eventName = "favourites",
                    favourite = favourite
                )
            }
        }
    }
}
