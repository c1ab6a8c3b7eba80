/*
 * Fills a lazy grid with one VoucherOptionItem per delivery option, in list order, and gives every
 * item the same selectedOption state. An empty list adds no cells.
 */
package app.giftcard.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState
import giftcard.GiftCardDeliveryOption

class DeliveryDateGridContent(
    private val options: List<GiftCardDeliveryOption>,
    private val selectedOption: MutableState<GiftCardDeliveryOption?>
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        scope.items(options) { option ->
            VoucherOptionItem(
                option = option,
                selectedOption = selectedOption
            )
        }
    }
}
