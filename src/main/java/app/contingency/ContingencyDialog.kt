/*
 * Connects the contingency view model to a sheet layout. ContingencyScreen reads the expanded
 * flag, tells the view model once that the screen is shown, and passes the config and callbacks to
 * ContingencyDialog. ContingencyDialog shows ContingencySheet as the sheet and
 * ContingencyScreenContent as the main content.
 */
package app.contingency

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.chip.SheetLayoutWithOptions
import app.config.ContingencyConfig
import contingency.viewmodel.ContingencyViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun ContingencyDialog(
    contingencyConfig: ContingencyConfig,
    modifier: Modifier,
    expanded: Boolean,
    onRetry: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Only the third argument of the content lambda, showSheet, is passed on to the screen
    // content. The same expanded value drives both the sheet and the screen.
    SheetLayoutWithOptions(
        onDismiss = onDismiss,
        sheetContent = { ContingencySheet(
            onDismiss = onDismiss,
            expanded = expanded, onConfirm = {},
        ) },
        content = { _, _, showSheet, _ -> ContingencyScreenContent(
            expanded,
            contingencyConfig,
            modifier,
            onRetry, showSheet,
        ) },
    )
}

@Composable
fun ContingencyScreen(
    modifier: Modifier,
    viewModel: ContingencyViewModel = koinViewModel(),
) {
    val expanded by viewModel.expanded.collectAsStateWithLifecycle()

    // Keyed on Unit, so onScreenShown runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.onScreenShown()
    }

    ContingencyDialog(
        contingencyConfig = viewModel.contingencyConfig,
        modifier = modifier,
        expanded = expanded,
        onRetry = viewModel::onContingencyButtonClick,
        onDismiss = viewModel::resetCountrySelector,
    )
}
