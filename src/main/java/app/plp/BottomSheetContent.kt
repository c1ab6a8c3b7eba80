package app.plp

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.filter.FilterState
import app.plp.filtersheet.FilterSheetContent
import app.plp.sizesheet.SizeSelectionSheet
import app.plp2.PlpViewModel
import app.product.SizeOption
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.fillMaxHeight

/**
 * Sheet content for the product list: shows the size sheet, the filter sheet or nothing, depending
 * on sheetState.
 */
class BottomSheetContent(
    val sheetState: MutableState<PlpViewModel.SheetState?>,
    val viewModel: PlpViewModel,
    val itemsState: State<FilterState>,
) : Function3<() -> Unit, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        hideSheet: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // When neither hideSheet bit is set, the caller gave no change info, so the instance is
        // compared here: 0b0100 means changed and 0b0010 means same.
        if ((dirty and 0b0110) == 0b0000) {
            dirty = dirty or if (composer.changedInstance(hideSheet)) 0b0100 else 0b0010
        }
        // Runs the body unless the flags show nothing changed and no forced recompose; otherwise
        // the whole group is skipped.
        if (composer.shouldExecute((dirty and 0b10011) != 0b10010, dirty and 0b0001)) {
            val currentSheet = sheetState.value
            // True only when hideSheet is marked changed (0b0100) and the static bit 0b1000 is
            // clear.
            val hideSheetChanged = (dirty and 0b1110) == 0b0100
            val effectInvalid = composer.changed(sheetState) or hideSheetChanged
            var effect = composer.rememberedValue()
            // Rebuilt when sheetState or hideSheet changes, so the effect never holds an old
            // hideSheet.
            if (effectInvalid || effect === Composer.Empty) {
                effect = SheetStateEffect(hideSheet, sheetState, null)
                composer.updateRememberedValue(effect)
            }
            k3.y0_2.f(currentSheet, composer, effect as Function2<CoroutineScope, Continuation<Unit>, Any?>)
            when (sheetState.value) {
                is PlpViewModel.SheetState.SizeSheet -> {
                    // Each branch uses its own group key so remembered slots from one sheet type
                    // are never reused by another. The order of remembered values inside a branch
                    // must stay fixed.
                    composer.startReplaceGroup(2032329077)
                    val sizeSheet = sheetState.value as PlpViewModel.SheetState.SizeSheet
                    val modifier = Modifier.fillMaxHeight(0.9f)
                    val sizes = sizeSheet.sizes
                    // A null index means nothing is selected. An index outside sizes throws.
                    val selectedSize = sizeSheet.selectedIndex?.let { sizeSheet.sizes[it] }
                    val isLoading = sizeSheet.isLoading
                    val isEnabled = sizeSheet.isEnabled
                    // Each action is remembered and rebuilt only when the view model or sizeSheet
                    // instance it captures changes.
                    val closeInvalid = composer.changedInstance(viewModel)
                    var onClose = composer.rememberedValue()
                    if (closeInvalid || onClose === Composer.Empty) {
                        onClose = SizeSheetCloseAction(viewModel)
                        composer.updateRememberedValue(onClose)
                    }
                    val selectInvalid = composer.changedInstance(viewModel) or composer.changedInstance(sizeSheet)
                    var onSelect = composer.rememberedValue()
                    if (selectInvalid || onSelect === Composer.Empty) {
                        onSelect = SizeSheetSelectAction(0, viewModel, sizeSheet)
                        composer.updateRememberedValue(onSelect)
                    }
                    val buttonInvalid = composer.changedInstance(viewModel)
                    var onButton = composer.rememberedValue()
                    if (buttonInvalid || onButton === Composer.Empty) {
                        onButton = SizeSheetButtonAction(viewModel)
                        composer.updateRememberedValue(onButton)
                    }
                    val sizeInvalid = composer.changedInstance(viewModel) or composer.changedInstance(sizeSheet)
                    var onSize = composer.rememberedValue()
                    if (sizeInvalid || onSize === Composer.Empty) {
                        onSize = SizeSheetSizeAction(viewModel, sizeSheet)
                        composer.updateRememberedValue(onSize)
                    }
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
                        composer,
                        6,
                    )
                    composer.endReplaceGroup()
                }
                is PlpViewModel.SheetState.FilterSheet -> {
                    composer.startReplaceGroup(2033672276)
                    val filterState = itemsState.value
                    var onClose = composer.rememberedValue()
                    // Keyed only on hideSheetChanged because hideSheet is the only value the
                    // action captures.
                    if (hideSheetChanged || onClose === Composer.Empty) {
                        onClose = HideSheetAction(hideSheet, 0)
                        composer.updateRememberedValue(onClose)
                    }
                    FilterSheetContent(viewModel, filterState, onClose as () -> Unit, composer, 0)
                    composer.endReplaceGroup()
                }
                null -> {
                    // An empty group still opens and closes, so the slot layout stays the same
                    // across state changes.
                    composer.startReplaceGroup(2033926445)
                    composer.endReplaceGroup()
                }
                else -> {
                    composer.startReplaceGroup(-1458463770)
                    composer.endReplaceGroup()
                    // Any other SheetState subtype closes its group and then throws.
                    throw NoWhenBranchMatchedException()
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
        return
    }
}
