/*
 * Deferred callback that passes the stored gift-card layout to the controller's showLayer.
 */
package peltedor.ui

class DeferredInvokeAction(private val owner: StoryLayerController, private val view: GiftCardFloatLayout) : Function0<Unit> {
    override fun invoke() {
        owner.showLayer(view)
    }
}
