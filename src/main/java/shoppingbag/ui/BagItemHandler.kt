/*
 * Handles a cart event by doing nothing, so it serves as an empty callback.
 */
package shoppingbag.ui

import totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions

class BagItemHandler : Function1<SaveForLaterActions.CartEvent, Unit> {
    override fun invoke(it: SaveForLaterActions.CartEvent) {
    }
}
