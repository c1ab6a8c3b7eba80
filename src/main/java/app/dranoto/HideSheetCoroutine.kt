/*
 * Calls onOptionSelected with null, so no sheet option is chosen.
 */
package app.dranoto

class HideSheetCoroutine(
    private val viewModel: PdpGiftCardViewModel
) {
    suspend operator fun invoke() {
        viewModel.onOptionSelected(null)
    }
}
