/*
 * Renders DepartmentScreens.DepartmentSearchScreen from a composable lambda with six arguments.
 * The third argument is the show-sheet callback, and the last two are the Composer and the change
 * flags. The held State objects are read on every run, so the screen always gets the current
 * sheet-open flag and UI state. A search callback built from onShowSheet and the view model is
 * cached in the composer's remembered slot and rebuilt only when either changes. When the composer
 * reports nothing to redo, the group is skipped and the earlier output stays.
 */
package app.search.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.search.viewmodel.SearchViewModel
import unnamed.ScanActionThunk

class SheetContentFunction(
    @JvmField val modifier: Modifier,
    @JvmField val viewModel: SearchViewModel,
    @JvmField val scope: d4.o_2,
    @JvmField val items: List<*>,
    @JvmField val onItemClick: Function1<Any?, Any?>,
    @JvmField val pinnedOptions: kotlin.Pair,
    @JvmField val onDismiss: Function1<Any?, Any?>,
    @JvmField val sheetValueState: androidx.compose.foundation.layout.PaddingValues,
    isSheetOpen: MutableState<Boolean>,
    uiState: MutableState<SearchViewModel.SearchUiState>,
) : Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?> {
    /**
     * These are exposed as read-only State even though MutableState is passed in. This class only
     * reads them.
     */
    @JvmField val isSheetOpen: State<Boolean> = isSheetOpen
    @JvmField val uiState: State<SearchViewModel.SearchUiState> = uiState

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?): Any? {
        p1 as Boolean
        p2 as Boolean
        val onShowSheet = p3 as Function0<Unit>
        p4 as Function0<*>
        val composer = p5 as Composer
        var i3 = p6 as Int
        // Record whether onShowSheet changed since the last composition
        if ((i3 and 0x180) == 0) {
    // With incoming flags 0, this sets 256 when onShowSheet is a different instance from last time
    // and 128 when it is the same.
    i3 = i3 or (if (composer.changedInstance(onShowSheet)) 256 else 128)
}
if (composer.shouldExecute((i3 and 0x2081) != 8320, i3 and 1)) {
    val open = isSheetOpen.value
    val ui = uiState.value
    
    // This is true when the view model instance changed or the bits above equal 256, which marks
    // onShowSheet as changed.
    val onSearchChanged = composer.changedInstance(viewModel) or ((i3 and 0x380) == 256)
    var onSearch = composer.rememberedValue()
    // Composer.Empty means nothing has been remembered yet, so the first run always builds the
    // thunk.
    if (onSearchChanged || onSearch === Composer.Empty) {
        onSearch = ScanActionThunk(onShowSheet, viewModel)
        composer.updateRememberedValue(onSearch)
    }
    DepartmentScreens.DepartmentSearchScreen(
                    modifier = modifier,
                    viewModel = viewModel,
                    onClose = scope,
                    isOpen = open,
                    ui = ui,
                    items = items,
                    onItemClick = onItemClick,
                    pinnedOptions = pinnedOptions,
                    onDismiss = onDismiss,
                    backgroundBrush = sheetValueState,
                    onSearch = onSearch as Function0<Unit>,
                    composer = composer,
                    changed = 0,
                )
} else {
    // Reuses the previous output without reading state or calling the screen.
    composer.skipToGroupEnd()
}
        return Unit
    }
}
