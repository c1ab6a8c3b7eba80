/*
 * When invoked, reports the image layer to the controller as loaded but hidden.
 */
package peltedor.ui

internal class LayerHideAction(
    private val owner: StoryLayerController,
    private val layer: ImageLayerView,
) : () -> Unit {

    override fun invoke() {
        owner.onLayerLoaded(layer, isVisible = false)
    }
}
