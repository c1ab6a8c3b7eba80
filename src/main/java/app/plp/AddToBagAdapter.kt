/*
 * Adapts PlpViewModel.addToBag to a seven-argument function type, so it can be passed wherever a
 * plain callback is expected, forwarding every argument unchanged and in the same order.
 */
package app.plp

import app.plp2.PlpViewModel
import plp.SizeOption
import product.category.ProductCategory

class AddToBagAdapter(private val viewModel: PlpViewModel) :
    Function7<String, String, String, String?, ProductCategory, SizeOption?, String?, kotlin.Unit> {
    override fun invoke(
        itemNumber: String,
        size: String,
        itemId: String,
        addToBagJourney: String?,
        productCategory: ProductCategory,
        sizeOption: SizeOption?,
        deepLinkReason: String?,
    ) {
        viewModel.addToBag(itemNumber, size, itemId, addToBagJourney, productCategory, sizeOption, deepLinkReason)
    }
}
