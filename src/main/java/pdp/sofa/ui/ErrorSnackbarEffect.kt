/*
 * Suspends while collecting the view model's error flow, showing a snackbar per non-null value.
 */
package pdp.sofa.ui

import totalplatform.features.pdp.viewmodel.PdpSofaViewModel

suspend fun ErrorSnackbarEffect(viewModel: PdpSofaViewModel, message: String){
    viewModel.getErrorMessage().collect(ErrorSnackbarCollector(viewModel, message))
}
