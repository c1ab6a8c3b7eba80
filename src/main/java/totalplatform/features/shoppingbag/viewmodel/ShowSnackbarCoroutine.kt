/*
 * Shows a snackbar with the given message, style and optional action label. Taps are routed
 * through ClickAction(1, viewModel, onAction) and dismissal through DismissCallback(viewModel, 2),
 * even when onAction is null.
 */
package totalplatform.features.shoppingbag.viewmodel

import app.callbacks.DismissCallback
import app.compose.settings.ClickAction
import app.snackbar.SnackbarType

class ShowSnackbarCoroutine (
    private val viewModel: SaveForLaterViewModel,
    private val message: String,
    private val style: SnackbarType,
    private val actionLabel: String?,
    private val onAction: SnackbarActionHandler?,
) {
    suspend operator fun invoke() {
        viewModel.snackbarAgent.showSnackbar(
            message = message,
            style = style,
            actionLabel = actionLabel,
            onAction = ClickAction(1, viewModel, onAction),
            onDismiss = DismissCallback(viewModel, 2),
        )
    }
}
