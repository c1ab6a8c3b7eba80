/*
 * Reports the drawable layer to the controller as loaded and not visible.
 */
package peltedor.ui

internal class LayerHideAction2(
    private val owner: StoryLayerController,
    private val layer: DrawableLayerView,
) : () -> Unit {

    override fun invoke() {
        owner.onLayerLoaded(layer, isVisible = false)
    }
}
