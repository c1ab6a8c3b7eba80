/*
 * Hands the layer and the item request to refreshLayer, always with null and 6.
 */
package peltedor.ui

class ItemRefreshAction(
    private val layer: StoryLayerController,
    private val request: ItemLayerRequest,
) : () -> Unit {
    override fun invoke() {
        refreshLayer(layer, request, null, 6)
    }
}
