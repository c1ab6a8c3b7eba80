/*
 * Runs one of two bodies chosen by id: id 0 takes a cart event and returns Unit, and any other id
 * returns a favourite's key.
 */
package shoppingbag.ui

import melvavex.models.Favourite
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions

class BagItemLambda(private val id: Int) : Function1<Any, Any> {
    /**
     * An argument of the wrong type for the chosen id throws ClassCastException.
     */
    override fun invoke(obj: Any): Any = when (id) {
        0 -> {
            val it = obj as SaveForLaterActions.CartEvent
            Unit
        }

        else -> {
            val it = obj as Favourite
            it.key()
        }
    }
}
