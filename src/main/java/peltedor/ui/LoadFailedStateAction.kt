/*
 * Marks the layer LoadFailed first, then calls its onLayerLoadFail callback if one is set.
 */
package peltedor.ui

class LoadFailedStateAction(private val layer: StoryLayerController) : () -> Unit {
    override fun invoke() {
        layer.currentState = StoryLayerController.LayerState.LoadFailed
        layer.onLayerLoadFail?.invoke()
    }
}
