/*
 * Forwards image load results to the layer: success calls onImageReady directly, while failure is
 * posted to the main thread through LoadFailRunnable.
 */
package peltedor.ui

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import peltedor.image.ImageLoadCallback

internal class ImageReadyListener(
    private val layer: ImageLayerView,
) : ImageLoadCallback<Drawable> {

    override fun onLoadFailed() {
        Handler(Looper.getMainLooper()).post(LoadFailRunnable(layer))
    }

    override fun onResourceReady(result: Drawable?, dataSource: Boolean) {
        layer.onImageReady()
    }
}
