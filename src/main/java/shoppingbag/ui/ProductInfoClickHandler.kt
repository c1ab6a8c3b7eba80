/*
 * Turns a clicked item number, passed in as a (String) -> Unit callback, into a
 * product-information request on the view model.
 */
package shoppingbag.ui

import totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions

class ProductInfoClickHandler(
    private val viewModel: SaveForLaterActions,
) : Function1<String, Unit> {

    override fun invoke(itemNumber: String) {
        viewModel.onProductInformationClicked(itemNumber)
    }
}
