/*
 * Calls the layer's onUserInteractionEnded callback when one is set.
 */
package peltedor.ui

class UserInteractionEndedForwarder(private val layer: StoryLayerController) : () -> Unit {
    override fun invoke() {
        this.layer.onUserInteractionEnded?.invoke()
    }
}
