/*
 * Shows a snackbar with the given message and type through the view model's snackbar agent.
 */
package totalplatform.features.pdp.viewmodel

import app.snackbar.SnackbarType

class ShowSnackbar(
    private val viewModel: PdpSofaViewModel,
    private val message: String,
    private val type: SnackbarType,
) {
    suspend operator fun invoke() {
        viewModel.snackbarAgent.showSnackbar(message, type)
    }
}
