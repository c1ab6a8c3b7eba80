package cart

import android.graphics.drawable.Drawable
import imageload.ImageLoadListener

/**
 * A [ImageLoadListener] to be used inside [CartItemView.appendVariants]
 *
 * @property action The function that is invoked with the loaded image, or with null when loading failed.
 *
 * @see CartItemView.appendVariants
 */
class ImageLoadCallback(private val action: VariantAppender) : ImageLoadListener<Drawable> {
    override fun onLoadFailed() = action.invoke(null)
    /**
     * Failure and success both resume [VariantAppender]; a non-null resource that is not a
     * Drawable fails the cast.
     */
    override fun onResourceReady(resource: Any?, flag: Boolean) = action.invoke(resource as Drawable?)
}
