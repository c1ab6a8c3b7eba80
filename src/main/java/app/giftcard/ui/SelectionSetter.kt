/*
 * Click callback that writes its captured design option into shared Compose state, which
 * recomposes every reader of that state.
 */
package app.giftcard.ui

import androidx.compose.runtime.MutableState
import giftcard.GiftCardDesignOption

class SelectionSetter(
    val selectionData: GiftCardDesignOption,
    val mutableState: MutableState<GiftCardDesignOption>
) : () -> Unit {
    override fun invoke() {
        mutableState.value = selectionData
    }
}
