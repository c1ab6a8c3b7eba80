/*
 * Adds one unit of the chosen style and size to the view model's shopping bag and sends add-to-bag
 * analytics for that size.
 */
package totalplatform.features.pdp.viewmodel

import app.size.SizeItem
import bag.addtobag.ShoppingBagAddItemRequest
import pricing.local.StyleConfiguration

class AddToBagCoroutine(
    private val viewModel: BundlePdpViewModel,
    private val style: StyleConfiguration,
    private val size: SizeItem,
) {
    suspend operator fun invoke() {
        // Add to bag
        viewModel.shoppingBag.applyChanges(
            ShoppingBagAddItemRequest(
                itemName = style.title,
                itemNumber = style.itemNumber,
                optionNumber = size.id,
                quantity = 1,
            )
        )
        // Send analytics
        viewModel.sendAddToBagAnalytics(size)
        // Item detail state is rebuilt last, only after the bag change and the analytics call
        // return.
        viewModel._state.value = viewModel.buildItemDetailState(style, false)
    }
}
