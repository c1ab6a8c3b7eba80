package plp.cloud

import app.filters2.ItemNumbersResult

class UpdateStatusCoroutine(
    private val viewModel: PlpViewModel,
    private val statusResult: ResourceState<ItemNumbersResult>
) {
    suspend fun invokeSuspend() {

        // statusResult must be a RedirectState, or this cast throws.
        val redirectState = statusResult as ResourceState.RedirectState
        redirectState.redirectUrl?.let { url ->
            viewModel.navigator.process(url)
        }
    }
}
