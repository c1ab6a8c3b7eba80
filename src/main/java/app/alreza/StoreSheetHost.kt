/*
 * Builds a four-argument composable that feeds AlreZaLayout. It uses only the sheet-visibility
 * flag and the show-sheet callback and ignores the second and fourth arguments. The show callback
 * is paired with the view model in ShowSheetAction, and selection changes go through
 * SelectionReset on selectedTab.
 */
package app.alreza

import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.host.ScreenHost
import kotlinx.coroutines.CoroutineScope

/**
 * The SelectionReset is remembered without a key, so it stays bound to the selectedTab from first
 * composition.
 */
internal fun storeSheetHost(
    expanded: Boolean,
    onBack: () -> Unit,
    sheetState: SheetState,
    selectedKind: String,
    host: ScreenHost,
    scope: CoroutineScope,
    viewModel: AlreZaViewModel,
    onKind: (String) -> Unit,
    snackbarHostState: SnackbarHostState,
    selectedTab: MutableState<Boolean?>,
): @Composable (Boolean, Boolean, () -> Unit, () -> Unit) -> Unit = { showSheet, _, onShowSheet, _ ->
    val showSheetAction = remember(viewModel, onShowSheet) { ShowSheetAction(viewModel, onShowSheet) }
    val onSelectionChange = remember { SelectionReset(selectedTab, 0) }
    AlreZaLayout(
        expanded,
        onBack,
        sheetState,
        selectedKind,
        host,
        scope,
        showSheetAction,
        onKind,
        snackbarHostState,
        showSheet,
        onSelectionChange,
    )
}
