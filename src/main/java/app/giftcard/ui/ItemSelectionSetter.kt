/*
 * Replaces the MutableState value with the chosen gift card value, so composables reading that
 * state recompose.
 */
package app.giftcard.ui

import androidx.compose.runtime.MutableState
import giftcard.GiftCardValue

/**
 * Selection lambda: updates the selection state.
 */
class ItemSelectionSetter(private val selectionState: MutableState<GiftCardValue?>) : (GiftCardValue) -> Unit {
	override fun invoke(selected: GiftCardValue) {
		selectionState.value = selected
	}
}
