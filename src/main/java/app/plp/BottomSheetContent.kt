/*
 * Renders the sheet body chosen by the current value of sheetState: a size picker for SizeSheet,
 * filter content for FilterSheet, and nothing for null. Each composition reads the sheet value,
 * relaunches SheetStateEffect when that value changes, and builds its callbacks through remember
 * so the same action objects survive recomposition until their keys change. Size callbacks route
 * into viewModel.
 */
package app.plp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.filter.FilterState
import app.plp.filtersheet.FilterSheetContent
import app.plp.sizesheet.SizeSelectionSheet
import app.plp2.PlpViewModel
import app.product.SizeOption
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.fillMaxHeight

class BottomSheetContent(
    val sheetState: MutableState<PlpViewModel.SheetState?>,
    val viewModel: PlpViewModel,
    val itemsState: State<FilterState>,
) : @Composable (() -> Unit) -> Unit {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(
        hideSheet: () -> Unit,
    ) {
            val currentSheet = sheetState.value
            // Keyed on both sheetState and hideSheet, so a new hide callback from the caller
            // yields a new effect rather than one holding a stale callback.
            val effect = remember(sheetState, hideSheet) { SheetStateEffect(hideSheet, sheetState, null) }
            // Keyed on the value read above, so the effect is cancelled and relaunched each time
            // the sheet switches, including to null.
            LaunchedEffect(currentSheet, effect as suspend CoroutineScope.() -> Unit)
            when (sheetState.value) {
                is PlpViewModel.SheetState.SizeSheet -> {
                    val sizeSheet = sheetState.value as PlpViewModel.SheetState.SizeSheet
                    // Caps the size sheet at ninety percent of the available height.
                    val modifier = Modifier.fillMaxHeight(0.9f)
                    val sizes = sizeSheet.sizes
                    // Maps the index to its option, e.g. selectedIndex 1 with sizes [S, M, L]
                    // gives M; no selection passes null.
                    val selectedSize = sizeSheet.selectedIndex?.let { sizeSheet.sizes[it] }
                    val isLoading = sizeSheet.isLoading
                    val isEnabled = sizeSheet.isEnabled
                    val onClose = remember(viewModel) { SizeSheetCloseAction(viewModel) }
                    // Also keyed on sizeSheet because this action and onSize capture the snapshot;
                    // a new SizeSheet value rebuilds them.
                    val onSelect = remember(viewModel, sizeSheet) { SizeSheetSelectAction(0, viewModel, sizeSheet) }
                    val onButton = remember(viewModel) { SizeSheetButtonAction(viewModel) }
                    val onSize = remember(viewModel, sizeSheet) { SizeSheetSizeAction(viewModel, sizeSheet) }
                    SizeSelectionSheet(
                        modifier,
                        sizes,
                        selectedSize,
                        onClose as () -> Unit,
                        isLoading,
                        isEnabled,
                        onSelect as (SizeOption) -> Unit,
                        onButton as () -> Unit,
                        onSize as (SizeOption) -> Unit,
                    )
                }
                is PlpViewModel.SheetState.FilterSheet -> {
                    // Reading itemsState.value here makes this branch recompose when the filter
                    // state changes.
                    val filterState = itemsState.value
                    // Keyed only on hideSheet because hideSheet is the only value the
                    // action captures.
                    val onClose = remember(hideSheet) { HideSheetAction(hideSheet, 0) }
                    FilterSheetContent(viewModel, filterState, onClose as () -> Unit)
                }
                null -> {
                }
                else -> {
                    // Any other SheetState subtype throws.
                    throw NoWhenBranchMatchedException()
                }
            }
        return
    }
}
