/*
 * Declares a source with a SavedItems state stream and suspend calls that fetch with success and
 * failure callbacks, load state and upload a request.
 */
package app.sync

import app.product.model.AddSavedForLaterItemRequest
import shoppingbag.state.PendingState
import shoppingbag.state.ResultState
import kotlinx.coroutines.flow.StateFlow as StateStream

interface SyncSource {
    fun getFlow(): StateStream<SavedItems>
    suspend fun fetchData(event: Int, onSuccess: () -> Unit, onFailure: () -> Unit)
    suspend fun loadState()
    suspend fun uploadData(request: AddSavedForLaterItemRequest, pendingState: PendingState, resultState: ResultState)
}
