/*
 * Shows the no-internet message in the shared contingency scaffold. It adds a test tag to the
 * caller's modifier and passes the button visibility, label and click handler straight through.
 */
package app.contingency

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

@Composable
fun ContingencyNoInternet(
    modifier: Modifier,
    showButton: Boolean,
    buttonLabel: String?,
    onButtonClick: () -> Unit,
) {
    ContingencyScaffold(
        modifier = modifier.testTag("contingency-nointernet"),
    ) {
        ContingencyNoInternetContent(
            showButton = showButton,
            buttonLabel = buttonLabel,
            onButtonClick = onButtonClick,
        )
    }
}
