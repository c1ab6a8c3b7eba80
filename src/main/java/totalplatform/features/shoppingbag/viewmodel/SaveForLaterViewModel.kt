/*
 * Holds the saved-for-later screen's state. It mirrors the item repository's saved list as
 * SavedItem rows and keeps a SaveForLaterState with the feature flag, a consent snapshot and the
 * current snackbar. Save, move and remove actions go through the item and bag repositories.
 * Failures surface by writing a new snackbar into state, and onSnackbarDismissed puts the default
 * snackbar back once the screen has shown one.
 */
package totalplatform.features.shoppingbag.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.bag.ItemEventTracker
import app.appcontrol.AppControlState
import app.bag2.BagItemData
import app.bag2.ShoppingBagItemType
import app.bag2.StockStatusColour
import app.evvoro.api.FeatureFlags
import app.consent.ConsentBucket
import app.consent.ConsentManager
import app.consent.isAllowed
import app.snackbar.SnackbarAgent
import app.snackbar.SnackbarType
import app.sync.SyncOperations
import app.sync.SyncSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import shoppingbag.state.RemoveFailureCallback
import shoppingbag.state.RemoveSuccessCallback
import shoppingbag.ui.SnackBarState
import shoppingbag.ui.BagText
import app.product.model.AddSavedForLaterItemRequest
import bag.addtobag.ShoppingBagAddItemRequest
import uk.co.welnevio.android.R

class SaveForLaterViewModel(
    private val bagRepository: SyncOperations,
    private val itemRepository: SyncSource,
    private val featureConfig: FeatureFlags,
    private val snackBarManager: SnackbarAgent,
    private val tracker: ItemEventTracker,
    val consentManager: ConsentManager

) : ViewModel() {


    /**
     * The repository's flow is read once here and collected in init; each emission replaces the
     * whole saved list.
     */
    private val savedItemsSource = itemRepository.getFlow()
    private val _savedItems: MutableStateFlow<List<SaveForLaterActions.SavedItem>> = MutableStateFlow(emptyList())
    val savedItems: StateFlow<List<SaveForLaterActions.SavedItem>> = _savedItems.asStateFlow()
    /**
     * Consent is read once at construction, and nothing in this class refreshes consentGiven
     * afterwards.
     */
    private val _state: MutableStateFlow<SaveForLaterState> = MutableStateFlow(SaveForLaterState(consentGiven = consentManager.isAllowed(ConsentBucket.CoreAppFunctionality)))
    val state: StateFlow<SaveForLaterState> = _state.asStateFlow()


    init {
        // In the VIP realm the flag is never fetched, so isSaveForLaterEnable keeps its default of
        // false.
        if (!AppControlState.isVipRealm()) {
            viewModelScope.launch(Dispatchers.IO) {
                val isEnabled = featureConfig.isSaveForLaterEnabled()
                _state.update { it.copy(isSaveForLaterEnable = isEnabled) }
            }
        }
        viewModelScope.launch {
            // collectLatest drops a mapping that is still running when a newer result arrives, so
            // only the latest server list lands in _savedItems.
            savedItemsSource.collectLatest { result ->
                _savedItems.update {
                    result.items.map {
                        // Each server entry becomes a one-unit bag line. An itemId that is null or
                        // not an integer becomes 0: "123" gives 123 and "abc" gives 0. The
                        // positional flag after price is true when the category contains "sofas"
                        // in any case, such as "Garden Sofas".
                        val item = BagItemData(
                            itemId = it.itemId?.toIntOrNull() ?: 0,
                            optionId = it.optionCode,
                            it.imageUrl,
                            title = it.itemDescription,
                            null,
                            it.formattedPrice,
                            itemNumber = it.itemNumber,
                            selectedSize = it.sizeDescription,
                            null,
                            emptyList(),
                            emptyList(),
                            quantity = 1,
                            1,
                            null,
                            StockStatusColour.entries.find { s ->
                                s.name.lowercase() == "".lowercase()
                            } ?: StockStatusColour.Unhandled,
                            true,
                            false,
                            false,
                            it.brand,
                            it.itemCategory,
                            null,
                            it.price,
                            it.itemCategory.orEmpty().contains("sofas", ignoreCase = true),
                            it.itemUrl,
                            false,
                            null,
                            ShoppingBagItemType.PRODUCT,
                            null,
                            null,
                            false,
                            null,
                            null,
                            null,
                            false,
                            "",
                        )
                        SaveForLaterActions.SavedItem(
                            item = item,
                            price = it.price
                        )
                    }
                }
            }
        }
    }

    /** Loads the saved list from the server; the list updates when it comes. */
    suspend fun loadSavedItems() {
        itemRepository.loadState()
    }

    /**
     * Removal runs on the IO dispatcher. The success callback gets the item title, or an empty
     * string when it is null, and the failure callback gets the whole line.
     */
    fun removeSaveForLater(itemState: SaveForLaterActions) {
        viewModelScope.launch(Dispatchers.IO) {
            itemRepository.fetchData(
                event = itemState.item.itemId,
                onSuccess = RemoveSuccessCallback(this@SaveForLaterViewModel,itemState.item.title ?:""),
                onFailure = RemoveFailureCallback(this@SaveForLaterViewModel,itemState),
            )
        }
        // Tracking runs right after the launch, not after the server answers, so it is sent
        // whether or not the removal succeeds.
        tracker.trackRemoveFromBag(itemState)
    }

    /** The screen's name for [state]. */
    val uiState: StateFlow<SaveForLaterState> get() = state

    /** The item analytics the screen sends its save and move events through. */
    val analytics: ItemEventTracker get() = tracker

    /**
     * Same as removeSaveForLater, under another name.
     */
    fun removeSavedItem(itemState: SaveForLaterActions) = removeSaveForLater(itemState)

    /** Saves a bag line for later; once the server has stored it, the line leaves the bag. */
    suspend fun saveItemForLater(itemState: SaveForLaterActions.Item) {
        val item = itemState.item
        // pendingState takes the line out of the bag in its own IO coroutine on viewModelScope,
        // and resultState shows the error snackbar.
        itemRepository.uploadData(
            AddSavedForLaterItemRequest(item.selectedSize, item.title, item.itemNumber, item.optionId),
            pendingState = { viewModelScope.launch(Dispatchers.IO) { bagRepository.removeItem(item.itemId.toString()) } },
            resultState = { showText(BagText.ResourceType(R.string.save_for_later_error), SnackbarType.ERROR) },
        )
    }

    /** Adds a saved item to the bag (one unit), then takes it off the saved list. */
    suspend fun moveItemToBag(item: BagItemData) {
        // addItem is awaited first; if it throws, the call ends there and the saved entry is not
        // removed.
        bagRepository.addItem(
            ShoppingBagAddItemRequest(
                itemName = item.title, itemNumber = item.itemNumber, optionNumber = item.optionId, quantity = 1,
                brand = item.brandName, department = item.department, itemCategory = item.category, price = item.price,
            )
        )
        // The saved entry is removed by itemId; a failure here only shows the error snackbar.
        itemRepository.fetchData(item.itemId, onSuccess = {}, onFailure = { showText(BagText.ResourceType(R.string.save_for_later_error), SnackbarType.ERROR) })
    }

    /** Saving for later needs the core-functionality consent: the snackbar says so. */
    fun showConsentRequired() = showText(BagText.ResourceType(R.string.save_for_later_consent_required), SnackbarType.INFORMATION)

    /** The snackbar [snackBar] was shown and is gone: it is cleared unless a newer one replaced it. */
    fun onSnackbarDismissed(snackBar: SnackBarState) {
        // The reset value is the default snackbar of a fresh SaveForLaterState: no texts,
        // INFORMATION type, no action label and no retry.
        _state.update { if (it.snackBarState == snackBar) it.copy(snackBarState = SaveForLaterState().snackBarState) else it }
    }

    private fun showText(text: BagText, type: SnackbarType) {
        // Replaces any current snackbar with one holding a single text and no action label or
        // retry.
        _state.update { it.copy(snackBarState = SnackBarState(listOf(text), type, null, null)) }
    }

    /**
     * The defaults describe a disabled feature, no consent and an empty INFORMATION snackbar; the
     * constructor fills consent and init fills the flag.
     */
    data class SaveForLaterState(
        val isSaveForLaterEnable: Boolean = false,
        val consentGiven: Boolean = false,
        val snackBarState: SnackBarState = SnackBarState(
            subtexts = emptyList(),
            type = SnackbarType.INFORMATION,
            actionLabel = null,
            retryAction = null
        ),
    ) {
        /** The screen's names: the snackbar to show, and whether lines may be saved for later. */
        val snackBar: SnackBarState get() = snackBarState
        val enabled: Boolean get() = isSaveForLaterEnable
    }

    fun updateSnackBarState(
        voucherResponses: List<String>,
        type: SnackbarType = SnackbarType.INFORMATION,
        actionLabel: Int? = null,
        retryAction: SnackbarActionHandler.RemoveSaveForLater? = null,
    ) {
        // Each string becomes a BagText.StringType subtext, kept in order, so two strings give two
        // subtexts. The new snackbar replaces the old one whole.
        _state.update {
            it.copy(
                snackBarState = SnackBarState(
                    subtexts = voucherResponses.map { BagText.StringType(it) },
                    type = type,
                    actionLabel = actionLabel,
                    retryAction = retryAction
                )
            )
        }
    }

}
