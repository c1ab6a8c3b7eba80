package app.dranoto

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the page items and sheet visibility. Only read-only StateFlows are exposed, so all writes
 * stay inside this class.
 */
class PdpGiftCardStore(
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {
    /**
     * Starts with the DEFAULT items and the sheet hidden.
     */
    private val mutableItems: MutableStateFlow<PdpGiftCardItems> =
        MutableStateFlow(PdpGiftCardItems.DEFAULT)
    internal val items = mutableItems.asStateFlow()
    private val mutableSheetVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)
    internal val sheetVisible = mutableSheetVisible.asStateFlow()
}
