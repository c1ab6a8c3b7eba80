/*
 * Lays out the screen as a full-size box that stacks three layers: the scaffold with the tabs as
 * its content, a snackbar host, and a dialog. The scaffold's callbacks and the dialog's confirm
 * button call into the view model, so the scaffold's first callback and the dialog's confirm both
 * lead to navigateToNextPay. The dialog is shown and hidden only through screenState, which is
 * also passed to the tabs.
 */
package app.alreza

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.store.StoreInfo
import app.theme.Dimens
import app.ui.components.AlreZaDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation3.Screen

@Composable
fun AlreZaContent(
    sheetState: f3.b2_2,
    storeInfo: StoreInfo,
    scope: CoroutineScope,
    viewModel: AlreZaViewModel,
    snackbarHostState: SnackbarHostState,
    showBanner: Boolean,
    itemsState: MutableState<List<Any>>,
    onItemClick: (Screen) -> Unit,
    onDismissAction: () -> Unit,
    hasOverflow: State<Boolean>,
    onSelect: (Screen) -> Unit,
    topPadding: Long,
    scrollState: State<Boolean>,
    contentState: State<Boolean>,
    screenState: MutableState<Boolean>,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Reading the state through a delegate here means a new items list recomposes this box and
        // the scaffold.
        val items by itemsState
        AlreZaScaffold(
            sheetState,
            storeInfo,
            items,
            { viewModel.navigateToNextPay() },
            { viewModel.refreshBag() },
            { scope.launch { viewModel.loadLogoColour() } },
        ) {
            AlreZaTabs(
                viewModel,
                onItemClick,
                onDismissAction,
                hasOverflow,
                onSelect,
                topPadding,
                scrollState,
                contentState,
                screenState,
            )
        }
        // Declared after the scaffold so it draws above it, pinned to the bottom centre.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(Dimens.paddingMedium),
            snackbar = { data -> Snackbar(snackbarData = data, actionOnNewLine = showBanner) },
        )
        // Declared last, so it draws over both the scaffold and the snackbar.
        AlreZaDialog(
            visible = screenState.value,
            onDismiss = { screenState.value = false },
            onConfirm = { viewModel.navigateToNextPay() },
            showBanner = showBanner,
        )
    }
}
