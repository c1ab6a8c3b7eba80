/*
 * Adapts a three-argument option callback to a two-argument one by binding the bag item UI state
 * given at construction, so every call passes that same state.
 */
package shoppingbag.ui

import app.product.model.ProductOption
import totalplatform.features.shoppingbag.viewmodel.BagItem

internal class SizeOptionHandler(
    private val onOptionSelected: (ProductOption, String, BagItem.UiState) -> Unit,
    private val selectedOption: BagItem.UiState
) : Function2<ProductOption, String, Unit> {
    override fun invoke(option: ProductOption, size: String) =
        onOptionSelected(option, size, selectedOption)
}
