/*
 * Passes each session time, null included, to the layer's onSessionTimeUpdated callback if one is
 * set.
 */
package peltedor.ui

class SessionTimeForwarder(private val layer: StoryLayerController) : (Long?) -> Unit {
    override fun invoke(sessionTime: Long?) {
        this.layer.onSessionTimeUpdated?.invoke(sessionTime)
    }
}
