package app.giftcard.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import giftcard.GiftCardValue

/**
 * Per-row composable in the price selector. Delegates to PriceOptionRow for rendering;
 * the row's selected flag is recomputed whenever the selection changes.
 */
class ItemSelectionRow(private val selectionState: MutableState<GiftCardValue?>) : @Composable (GiftCardValue) -> Unit {
	@Composable
	override fun invoke(p1: GiftCardValue) {
		// Keyed on the current selection so the flag is recomputed when it changes; rows compare
		// by id, not by instance.
		val selected = remember(selectionState.value) { mutableStateOf(p1.id == selectionState.value?.id) }
		PriceOptionRow(selected.value, p1)
	}
}
