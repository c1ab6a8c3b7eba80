package plp.cloud

import app.filters2.ItemNumbersResult

class UpdateStatusCoroutine(
    private val viewModel: PlpViewModel,
    private val statusResult: ResourceState<ItemNumbersResult>
) {
    suspend fun invokeSuspend() {

        // statusResult must be a Redirect, or this cast throws.
        val redirectState = statusResult as ResourceState.Redirect
        redirectState.redirectUrl?.let { url ->
            viewModel.navigator.process(url)
        }
    }
}
