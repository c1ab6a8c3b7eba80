/*
 * Adds each bundle style that has a chosen size to the shopping bag as one batch, then sends
 * analytics for the lead style and rebuilds the item details state from the bundle configuration.
 */
package totalplatform.features.pdp.viewmodel

import bag.addtobag.ShoppingBagAddItemRequest
import pricing.local.BundleConfiguration

class BundleAddToBagCoroutine(
    private val bundleConfiguration: BundleConfiguration,
    private val model: BundlePdpViewModel,
) {
    suspend fun run() {
        val requests = mutableListOf<ShoppingBagAddItemRequest>()

        for (sc in bundleConfiguration.styleConfigurations) {
            val stylePk = sc.styleNumber
            val id = sc.itemNumber
            val title = sc.title
            val selection = model._styleSelections[stylePk]
            // Styles with no selection or no chosen size are skipped, so they do not stop the
            // others from being added.
            val choice = selection?.selectedSize?.choice ?: continue
            requests += ShoppingBagAddItemRequest(title, id, choice.id, 1)
        }
        // If no style has a size, the bag and the state stay unchanged.
        if (requests.isEmpty()) return
        model.shoppingBag.onBatchComplete(ArrayList(requests), true)
        val leadSelection = model._styleSelections[model.leadStyleNumber]
        val leadChoice = leadSelection?.selectedSize?.choice
        if (leadChoice != null) {
            model.sendAddToBagAnalytics(leadChoice)
        }
        model._state.value = model.buildItemDetailState(bundleConfiguration, false)
    }
}
