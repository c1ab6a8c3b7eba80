/*
 * Shows an error snackbar through the view model for each non-null value a flow emits.
 */
package pdp.sofa.ui

import app.snackbar.SnackbarType
import kotlinx.coroutines.flow.FlowCollector
import totalplatform.features.pdp.viewmodel.PdpSofaViewModel

class ErrorSnackbarCollector(
    private val viewModel: PdpSofaViewModel,
    private val message: String
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        // The emitted text is ignored; the message passed at construction is shown instead.
        if (value != null) {
            viewModel.showSnackbar(
                message = message,
                type = SnackbarType.ERROR,
            )
        }
    }
}
