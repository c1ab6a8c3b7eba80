/*
 * SizeSelectHandler opens the size sheet with the given options, item number and key, and only
 * then runs its callback.
 */
package app.plp

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.plp2.PlpViewModel
import shoppingbag.ui.SaveForLaterContent
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterViewModel

class SizeSelectHandler(private val viewModel: PlpViewModel, private val callback:() -> Unit) :
    Function3<String, String, List<Pair<String, Int>>, Unit> {
    override fun invoke(itemNumber: String, itemKey: String, sizeOptions: List<Pair<String, Int>>) {
        viewModel.showSizeSheet(sizeOptions, false, itemNumber, itemKey)
        callback()
    }
}

/**
 * The returned item lambda reads both states inside composition, so it redraws whenever either one
 * changes, and it passes the list's current size along with the visibility flag.
 */
fun saveForLaterCountItem(
    uiState: State<SaveForLaterViewModel.UiState>,
    items: State<List<*>>,
): @Composable LazyItemScope.() -> Unit = {
    val isVisible = uiState.value.isVisible
    SaveForLaterContent(items.value.size, isVisible)
}
