/*
 * When invoked, reports the layer to the controller as loaded and visible.
 */
package peltedor.ui

internal class LayerShowAction(
    private val owner: StoryLayerController,
    private val layer: VisibleLayerView,
) : () -> Unit {

    override fun invoke() {
        owner.onLayerLoaded(layer, isVisible = true)
    }
}
