/*
 * Applies a chosen size to the product view model by starting the size selection, marking the size
 * as selected and rewriting the size selector and summary components to match it.
 */
package app.product

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProductStateUpdater(private val viewModel: ProductViewModel, private val itemNumber: String) :
    (SizeItem) -> Unit {
    override fun invoke(size: SizeItem) {
        // This launch is not awaited, so the two flow updates below run without waiting for
        // selectSize.
        viewModel.viewModelScope.launch {
            viewModel.selectSize(itemNumber, size)
        }
        viewModel.sizeServices.update {
            SizeServices.Selected(size)
        }
        viewModel.components.update { currentComponents ->
            currentComponents.map { component ->
                when (component) {
                    is SizeSelector -> {
                        val index = component.sizeList.indexOf(size)
                        // indexOf compares by equality; a size missing from this selector's list
                        // leaves the component as it was instead of storing -1.
                        if (index != -1) component.copy(currentSize = index) else component
                    }
                    is ProductSummary -> component.copy(
                        personalisationPrice = if (component.showPersonalisationPrice) size.pricePerItem?.let {
                            // A personalisation price is set only when showPersonalisationPrice is
                            // true and the size has a pricePerItem; otherwise it is null.
                            ProductSummary.PersonalisationPrice(
                                price = it, displayPersonalisationPrice = false
                            )
                        } else null,
                        formattedPrice = size.plainPrice,
                    )
                    else -> component
                }
            }
        }
    }
}
