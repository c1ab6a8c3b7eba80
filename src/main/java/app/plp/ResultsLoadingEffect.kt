/*
 * Copies the loading flag from the results model into the loading state.
 */
package app.plp

import androidx.compose.runtime.MutableState
import app.plp.viewmodel.ResultsState

suspend fun resultsLoadingEffect(model: ResultsState, loading: MutableState<Boolean>) {
    loading.value = model.loading
}
