/*
 * Stores the given ResourceState as the view model's loadResult, replacing any earlier one.
 */
package plp.cloud

class ItemsUpdateCoroutine(
    private val value: ResourceState,
    private val viewModel: PlpViewModel
) {
    suspend operator fun invoke() {
        viewModel.loadResult = value

    }
}
