/*
 * Hands the layer and the vertical feed request to refreshLayer, always with null and 6 as the
 * trailing arguments.
 */
package peltedor.ui

import app.peltedor.products.VerticalFeedLayer

class FeedLayerRefreshAction(
    private val layer: StoryLayerController,
    private val request: VerticalFeedLayer,
) : () -> Unit {
    override fun invoke() {
        refreshLayer(layer, request, null, 6)
    }
}
