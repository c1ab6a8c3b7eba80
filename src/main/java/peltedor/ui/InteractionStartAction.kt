/*
 * Calls the controller's onUserInteractionStarted at invoke time; nothing happens while it is
 * null.
 */
package peltedor.ui

class InteractionStartAction(private val owner: StoryLayerController) : Function0<Unit> {
    override fun invoke() {
        val interactionStartCallback = owner.onUserInteractionStarted
        interactionStartCallback?.invoke()
    }
}
