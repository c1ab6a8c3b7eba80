/*
 * Shows a default-style snackbar saying the feature needs functional cookies. Its "Manage Cookies"
 * action is handled by a ManageCookiesCallback bound to the view model.
 */
package totalplatform.features.shoppingbag.viewmodel

import app.snackbar.SnackbarType
import shoppingbag.state.ManageCookiesCallback

class ManageCookiesNoticeCoroutine(
    private val viewModel: SaveForLaterViewModel,
) {
    suspend operator fun invoke() {
        viewModel.snackbarAgent.showSnackbar(
            message = "This feature is unavailable while functional cookies are turned off.",
            style = SnackbarType.DEFAULT,
            actionLabel = "Manage Cookies",
            onAction = ManageCookiesCallback(viewModel)
        )
    }
}
