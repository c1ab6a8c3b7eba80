package app.contingency

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import countryselector.CountrySelectorScreen
import app.design.DesignSystem
import nextpay.NextPayScreen

/**
 * Renders the sheet content for the contingency feature.
 * @param expanded Whether to show the country selector instead of the NextPay content
 * @param onConfirm Callback invoked together with [onDismiss] from the country selector
 * @param onDismiss Callback to dismiss the sheet
 */
@Composable
fun ContingencySheet(
    expanded: Boolean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    if (expanded) {
        // Keyed on both callbacks, so the combined lambda is rebuilt only when either one changes.
        val countrySelectorDismiss = remember(onConfirm, onDismiss) {
            {
                // Confirm runs before dismiss, so the selection is handled before the sheet
                // closes.
                onConfirm()
                onDismiss()
            }
        }

        CountrySelectorScreen(
            false,
            onCloseSelected = countrySelectorDismiss
        )
    } else {
        val nextPayDismiss = remember(onDismiss) {
            { onDismiss() }
        }

        // Receives the memoized dismiss lambda rather than onDismiss directly.
        NextPayScreen(
            Modifier,
            DesignSystem.Sheet.Content.NextPay.Default,
            nextPayDismiss
        )
    }
}
