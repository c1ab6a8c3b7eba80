/*
 * Click handler for the add-to-bag button: it calls the listener's onAddToBagClick unless the
 * state is QuickAddToBagState.Default, in which case the click does nothing.
 */
package app.quickadd

import app.pdp.quickadd.QuickAddToBagState
import app.pdp.quickadd.QuickBuyClickListener

class QuickAddClickAction(
    val quickAddToBagState: QuickAddToBagState,
    val quickBuyClickListener: QuickBuyClickListener,
) : Function0<Unit> {

    override fun invoke() {
        if (quickAddToBagState != QuickAddToBagState.Default) {
            quickBuyClickListener.onAddToBagClick.invoke()
        }
    }
}
