/*
 * Fetches size guide data for the current style and writes the result into the view model's state
 * flows. The error snackbar is shown only when showError is set. The loading flag is then cleared
 * and onComplete receives the stored guide.
 */
package totalplatform.features.pdp.viewmodel

import app.providers.SizingGuide
import app.pdp.state2.SizeGuideState

suspend fun SizeGuideLoader(
    model: PdpViewModel,
    showError: Boolean,
    onComplete: (SizingGuide?) -> Unit,
) {
    try {
        val itemNumber = model.currentStyleConfiguration?.itemNumber
        // With no current item number, nothing is fetched and the state becomes Error.
        if (itemNumber == null) {
            model._sizeGuideUiState.value = SizeGuideState.Error
            if (showError) {
                model.showErrorSnackBar()
            }
        } else {
            model.sizeGuideDataDelegate
                .fetchSizeGuideData(itemNumber)
                .onSuccess { state ->
                    model._sizeGuideUiState.value = state
                    (state as? SizeGuideState.Error)?.let {
                        if (showError) {
                            model.showErrorSnackBar()
                        }
                    }
                    (state as? SizeGuideState.Success)?.let {
                        // Only a Success result replaces the stored guide, so an Error keeps the
                        // previous guide.
                        model._sizeGuideData.value = it.sizeGuide
                    }
                }.onFailure {
                    model._sizeGuideUiState.value = SizeGuideState.Error
                    if (showError) {
                        model.showErrorSnackBar()
                    }
                }
        }
    } finally {
        // This block also runs on exceptions and cancellation. onComplete then receives whatever
        // guide is stored, which may be null or left over from an earlier load.
        model._isSizeGuideLoading.value = false
        onComplete(model._sizeGuideData.value)
    }
}
