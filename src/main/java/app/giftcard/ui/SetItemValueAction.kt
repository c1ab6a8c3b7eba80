/*
 * Writes the chosen delivery option into shared state, so readers of selectedItem see the new
 * value.
 */
package app.giftcard.ui

import androidx.compose.runtime.MutableState
import giftcard.GiftCardDeliveryOption

class SetItemValueAction(
    private val selectedItem: MutableState<GiftCardDeliveryOption>
) : Function1<GiftCardDeliveryOption, Unit> {
    override fun invoke(item: GiftCardDeliveryOption) {
        selectedItem.value = item
    }
}
