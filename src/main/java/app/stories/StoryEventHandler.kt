/*
 * Routes each Peltedor event by kind. Product events that change the cart go to the listener's
 * cart callback, together with the cart, the item and the result callbacks. All other events go to
 * its plain event callback with only the event.
 */
package app.stories

import com.fentavio.peltedor.analytics.PeltedorEvent
import com.fentavio.peltedor.data.managers.product.STRCart
import com.fentavio.peltedor.data.managers.product.STRCartItem

/**
 * Forwards Peltedor events to the manager's product listener. If no listener is set, every event is
 * dropped and no callback is ever invoked.
 */
class StoryEventHandler(val manager: PeltedorManager) :
        (PeltedorEvent, ((Any?) -> Unit)?, ((Any?) -> Unit)?, STRCart?, STRCartItem?) -> Unit {
    override fun invoke(
        event: PeltedorEvent,
        onSuccess: ((Any?) -> Unit)?,
        onFail: ((Any?) -> Unit)?,
        cart: STRCart?,
        item: STRCartItem?
    ) {
        with(manager) {
            when (event) {
                PeltedorEvent.StoryProductAdded,
                PeltedorEvent.StoryProductUpdated,
                PeltedorEvent.StoryProductRemoved -> {
                    // onSuccess is wrapped in a CartSelectedHandler bound to the manager, while
                    // onFail is passed through as it is.
                    val cartSelectedHandler =
                        CartSelectedHandler(this, onSuccess)
                    productListener?.peltedorUpdateCartEvent(
                        this,
                        event,
                        cart,
                        item,
                        cartSelectedHandler,
                        onFail,
                    )
                }

                else -> {
                    // For these events the cart, item, onSuccess and onFail arguments are ignored.
                    productListener?.peltedorEvent(
                        this,
                        event
                    )
                }
            }
        }
    }
}
