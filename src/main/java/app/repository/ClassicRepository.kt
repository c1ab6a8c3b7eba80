package app.repository

import app.bag.repository.SaveForLaterRepository
import app.product.model.AddSavedForLaterItemRequest
import app.saveforlater.AddSavedForLaterItemRequestDTO
import app.saveforlater.SavedForLaterItemDTO
import app.sync.SavedItems
import app.sync.SyncSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import shoppingbag.state.PendingState
import shoppingbag.state.ResultState

/**
 * The saved-for-later list on the classic API: holds the list the server last returned, and
 * loads, removes and saves through a [SaveForLaterRepository] built for each call (so a new
 * session or environment is used from the next call on).
 */
class ClassicRepository(private val dataSource: () -> SaveForLaterRepository) : SyncSource {
    private val saved = MutableStateFlow(SavedItems())

    override fun getFlow(): StateFlow<SavedItems> = saved.asStateFlow()

    private fun publish(result: Result<List<SavedForLaterItemDTO>>): Result<List<SavedForLaterItemDTO>> =
        result.onSuccess { saved.value = SavedItems(it) }

    override suspend fun loadState() {
        publish(dataSource().refreshSavedForLater())
    }

    /** Removes the saved item with the id [event]. */
    override suspend fun fetchData(event: Int, onSuccess: () -> Unit, onFailure: () -> Unit) {
        publish(dataSource().removeSaveForLater(event)).onSuccess { onSuccess() }.onFailure { onFailure() }
    }

    override suspend fun uploadData(request: AddSavedForLaterItemRequest, pendingState: PendingState, resultState: ResultState) {
        val item = AddSavedForLaterItemRequestDTO(
            sizeDescription = request.sizeDescription,
            itemDescription = request.itemDescription,
            itemNumber = request.itemNumber,
            optionCode = request.optionCode,
        )
        publish(dataSource().saveForLater(item)).onSuccess { pendingState() }.onFailure { resultState() }
    }
}
