/*
 * Suspending extension on the save-for-later view model that first asks the product view model to
 * fetch data for the saved item. It then builds an add-to-bag request from the item's number,
 * option and custom reference and passes it to the sync data manager.
 */
package shoppingbag.state

import app.bag2.BagItemData
import app.countryselector.ui.ItemCallbackLambda
import app.alreza.ShoppingBagClickLambda
import bag.addtobag.ShoppingBagAddItemRequest
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterViewModel

suspend fun SaveForLaterViewModel.moveItemToBag (itemsStates: BagItemData) {
    pdpViewModel.fetchData(
        productNumber = itemsStates.itemId,
        styleNumber = ItemCallbackLambda(1, this, itemsStates),
        shoppingBagMoveToBagClickLambda = ShoppingBagClickLambda(this, 2)
    )
    // Quantity is fixed at 1 per call.
    val shoppingBagItemRequest = ShoppingBagAddItemRequest(
        itemNumber = itemsStates.itemNumber,
        optionId = itemsStates.optionId,
        customItemReference = itemsStates.customItemReference,
        quantity = 1
    )
    syncDataManager.applyChanges(shoppingBagItemRequest)
}
