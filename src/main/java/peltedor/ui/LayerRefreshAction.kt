/*
 * Reports the item as loaded to the controller without passing a visibility flag.
 */
package peltedor.ui

internal class LayerRefreshAction(
    private val owner: StoryLayerController,
    private val item: DefaultLayerView,
) : () -> Unit {

    override fun invoke() {
        owner.onLayerLoaded(item)
    }
}
