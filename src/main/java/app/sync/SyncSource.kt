package app.sync

import app.product.model.AddSavedForLaterItemRequest
import shoppingbag.state.PendingState
import shoppingbag.state.ResultState
import w00.StateStream

interface SyncSource {
    fun getFlow(): StateStream<*>
    /**
     * Completion and failure are reported through callbacks, not return values.
     */
    suspend fun fetchData(page: Int, onComplete: () -> Unit, onError: () -> Unit)
    suspend fun loadState()
    suspend fun uploadData(request: AddSavedForLaterItemRequest, pendingState: PendingState, resultState: ResultState)
}
