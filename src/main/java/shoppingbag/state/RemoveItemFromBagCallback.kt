package shoppingbag.state

import app.bag.timestamplogger.ShoppingItemDetails
import app.util.normalizeItemNumber
import totalplatform.features.shoppingbag.viewmodel.ShoppingBagViewModel

class RemoveItemFromBagCallback(private val viewModel: ShoppingBagViewModel) :
    Function1<ShoppingItemDetails, Unit> {
    /**
     * Only the first match gets analytics, and nothing is sent when no item matches.
     */
    override fun invoke(details: ShoppingItemDetails) {
        // Sends remove analytics for the bag item matching the removed item's number and reference
        viewModel.itemsStates.value.find {
            // Only the bag side is normalized, with null treated as empty, so details.itemNumber
            // must arrive normalized.
            it.item.itemNumber.orEmpty().normalizeItemNumber() == details.itemNumber &&
                    it.item.customItemReference == details.customItemReference
        }?.let { viewModel.sendRemoveAnalytics(it, true) }
    }

}
