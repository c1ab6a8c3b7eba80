/*
 * Calls the layer's onUserInteractionStarted callback when one is set.
 */
package peltedor.ui

class UserInteractionStartedForwarder(private val layer: StoryLayerController) : () -> Unit {
    override fun invoke() {
        this.layer.onUserInteractionStarted?.invoke()
    }
}
