/*
 * Treats failure and success alike: either outcome calls onLayerLoad on the layer, and the
 * drawable itself is ignored.
 */
package peltedor.ui

import android.graphics.drawable.Drawable
import peltedor.image.ImageLoadCallback

internal class LayerImageLoadListener(
    private val layer: DrawableLayerView,
) : ImageLoadCallback<Drawable> {

    override fun onLoadFailed() {
        layer.onLayerLoad()
    }

    override fun onResourceReady(result: Drawable?, dataSource: Boolean) {
        layer.onLayerLoad()
    }
}
