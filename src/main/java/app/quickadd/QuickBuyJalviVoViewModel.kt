package app.quickadd

import actions.QuickBuyEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pdp.quickadd.QuickAddToBagState
import app.pdp.state.PdpState
import app.pdp.state2.SizeGuideState
import app.sizeguide.data.RecommendationItemActionDelegate
import app.snackbar.SnackbarAgent
import app.snackbar.SnackbarType
import app.sync.SyncOperations
import bag.addtobag.BagEvent
import bag.addtobag.ShoppingBagAddItemRequest
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The quick buy sheet of one item (QuickBuyJalviVoRoot): its components as the page built them,
 * the chosen size, colour and fit, the size's add to bag through the bag's sync, and the sheet's
 * events for the page that hosts it (the recommendation tiles' channel).
 */
class QuickBuyJalviVoViewModel(
    pdpComponentsData: List<PdpState>,
    private val syncOperations: SyncOperations,
    private val actions: RecommendationItemActionDelegate,
    private val snackbarAgent: SnackbarAgent,
) : ViewModel() {
    private val components = MutableStateFlow(pdpComponentsData)
    val pdpComponents: StateFlow<List<PdpState>> = components.asStateFlow()

    private val sizeGuide = MutableStateFlow<SizeGuideState>(SizeGuideState.Idle)
    val sizeGuideState: StateFlow<SizeGuideState> = sizeGuide.asStateFlow()

    private val addToBagState = MutableStateFlow(QuickAddToBagState.Idle)
    val quickAddToBagState: StateFlow<QuickAddToBagState> = addToBagState.asStateFlow()

    private val errors = MutableSharedFlow<String?>(extraBufferCapacity = 1)
    val errorMessage: SharedFlow<String?> = errors.asSharedFlow()

    fun onSizeSelected(itemNumber: String, sizePosition: Int) = components.update { list ->
        list.map { if (it is PdpState.SizeSelector) it.copy(selectedSizePos = sizePosition, showNoSizeSelectedError = false) else it }
    }

    fun onVariantSelected(itemNumber: String, variantPosition: Int) = components.update { list ->
        list.map { if (it is PdpState.ColorSelector) it.copy(selectedColourPos = variantPosition) else it }
    }

    /** A fit's item number: its position in the fit selector becomes the chosen one. */
    fun onFitSelected(number: String) = components.update { list ->
        list.map { component ->
            val position = (component as? PdpState.FitSelector)?.fitList?.indexOfFirst { it.itemNumber == number } ?: -1
            if (component is PdpState.FitSelector && position >= 0) component.copy(selectedFitPos = position) else component
        }
    }

    /**
     * Adds the size at [sizePosition] to the bag: a sold-out or missing size gives the error
     * message; while the line is posted the state is Default, then Success (or Idle and the error
     * message when the bag refuses it).
     */
    fun onProductAvailability(itemNumber: String, sizePosition: Int) {
        val sizes = components.value.filterIsInstance<PdpState.SizeSelector>().firstOrNull()
        val size = sizes?.sizeList?.getOrNull(sizePosition)
        if (size == null || !size.isEnabled) {
            errors.tryEmit(itemNumber)
            return
        }
        if (addToBagState.value == QuickAddToBagState.Default) return
        val summary = components.value.filterIsInstance<PdpState.ProductSummary>().firstOrNull()
        addToBagState.value = QuickAddToBagState.Default
        viewModelScope.launch {
            val request = ShoppingBagAddItemRequest(itemName = summary?.title, itemNumber = sizes.itemNumber, optionNumber = size.id, quantity = 1)
            runCatching { syncOperations.processEvent(BagEvent(listOf(request)), false) }
                .onSuccess { addToBagState.value = QuickAddToBagState.Success }
                .onFailure {
                    addToBagState.value = QuickAddToBagState.Idle
                    errors.emit(it.message ?: itemNumber)
                }
        }
    }

    /** The sheet was hidden after the add: it is ready again if it is opened once more. */
    fun onQuickAddItem() {
        addToBagState.value = QuickAddToBagState.Idle
    }

    fun onSheetHidden() {
        viewModelScope.launch { actions.hideSheet() }
    }

    fun onBack() = onClose()

    fun onClose() {
        viewModelScope.launch { actions.send(QuickBuyEvent.Close) }
    }

    /** An item number to open (a tagline's or the product information link's) goes to the host page. */
    fun onTaglineSelected(number: String) {
        viewModelScope.launch { actions.send(QuickBuyEvent.ProductInformation(number)) }
    }

    fun onCloseSizeGuide() {
        sizeGuide.value = SizeGuideState.Idle
    }

    suspend fun showSnackbar(message: String, type: SnackbarType) = snackbarAgent.showSnackbar(message, type)
}
