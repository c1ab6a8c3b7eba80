/*
 * Tracks image loads for an ImageQuizView. It posts an ImageLoadStarter to the main looper when
 * loading begins, and calls onImageReady once the number of finished loads reaches the layer's
 * item count.
 */
package peltedor.ui

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import image.ImageLoadListener

class ImageReadyTracker(
    private val owner: ImageQuizView,
) : ImageLoadListener<Drawable> {
    override fun onLoadStarted() {
        val owner = owner
        // Only the start that raises pendingCount to 1 posts, so three starts in a row post once.
        if (owner.pendingCount.incrementAndGet() == 1) {
            Handler(Looper.getMainLooper()).post(ImageLoadStarter(owner))
        }
    }

    override fun onLoadFinished(value: Drawable, fromCache: Boolean) {
        val owner = owner
        // Notify once every image of the layer has been delivered, then start counting again.
        if (owner.loadedCount.incrementAndGet() == owner.peltedorLayer.items.size) {
            owner.loadedCount.set(0)
            owner.onImageReady.invoke()
        }
    }
}
