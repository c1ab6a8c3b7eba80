package app.contingency

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.config.ContingencyConfig
import app.config.ContingencyType
import uk.co.welnevio.android.R

/**
 * Content router for the contingency feature.
 *
 * Shows the layout that matches the contingency type of [state].
 *
 * @param visible Whether the sheet should be shown
 * @param state ContingencyConfig containing contingency information
 * @param modifier Modifier passed to the shown layout
 * @param onAppUnavailableAction Callback passed to the app-unavailable layout
 * @param onShowSheet Callback that shows the sheet
 */
@Composable
fun ContingencyScreenContent(
    visible: Boolean,
    state: ContingencyConfig,
    modifier: Modifier,
    onAppUnavailableAction: () -> Unit,
    onShowSheet: () -> Unit
) {
    // Runs on first composition and again whenever visible changes. It calls onShowSheet only when
    // visible is true.
    LaunchedEffect(visible) {
        ContingencySheetDismissEffect(
            showSheet = visible,
            onDismiss = onShowSheet
        )
    }
    val nextPayTerminalLabel = stringResource(R.string.contingency_no_internet_view_next_pay)
    // Null when the NextPay button is hidden. The string is resolved either way.
    val nextPayAccessibilityLabel = nextPayTerminalLabel.takeIf { state.showNextPayButton }

    when (state.contingencyType) {
        // None renders nothing here, but the effect above still runs.
        ContingencyType.None -> Unit
        ContingencyType.NoInternet -> {
            ContingencyNoInternet(
                buttonLabel = nextPayAccessibilityLabel,
                onButtonClick = onShowSheet,
                modifier = modifier,
                showButton = state.showNextPayButton
            )
        }
        ContingencyType.AppUnavailable, ContingencyType.ForcedContingency -> {
            // AppUnavailable routes its sheet action to onAppUnavailableAction, not onShowSheet.
            ContingencyLayout(
                modifier = modifier,
                contingencyConfig = state,
                onButtonClick = onAppUnavailableAction
            )
        }
    }
}
