/*
 * Handles a save-for-later cart event in two steps. The item is first reported to productTracker.
 * Then an AddSavedForLaterItemRequest is uploaded through syncSource, and the outcome goes to the
 * success or error callback.
 */
package totalplatform.features.shoppingbag.viewmodel

import app.product.model.AddSavedForLaterItemRequest
import app.product.util.ItemNumbers
import shoppingbag.state.SaveForLaterErrorCallback
import shoppingbag.state.SaveForLaterSuccessCallback

class SaveForLaterSaveCoroutine(
    private val viewModel: SaveForLaterViewModel,
    private val action: SaveForLaterActions.CartEvent,
) {

    suspend operator fun invoke() {
        val item = action.item
        // A missing itemNumber is sent as an empty string, both here and when it is parsed below.
        viewModel.productTracker.sendRequestWithFlagsDefault(
            productId = item.itemId,
            productTitle = item.title,
            englishProductTitle = false,
            isDigital = false,
            colorOption = item.itemNumber.orEmpty(),
            category = item.category,
        )
        val englishProductTitle = item.englishSelectedSize
        // Request fields come from differently named item properties. For example, itemId takes
        // englishSelectedSize and colorAttributeValue takes englishTitle.
        val request = AddSavedForLaterItemRequest(
            colorAttributeValue = item.englishTitle,
            sizeAttributeValue = item.optionId,
            digitalItem = ItemNumbers.parse(item.itemNumber.orEmpty()),
            itemId = englishProductTitle
        )
        viewModel.syncSource.uploadData(
            data = request,
            onSuccess = SaveForLaterSuccessCallback(viewModel, action),
            onError = SaveForLaterErrorCallback(viewModel),
        )
    }
}
