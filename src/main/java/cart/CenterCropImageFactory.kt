package cart

import android.content.Context
import android.widget.ImageView

/**
 * An [ImageView]-returning factory class. The image is scaled with [ImageView.ScaleType.CENTER_CROP].
 */
class CenterCropImageFactory(private val context: Context) : () -> ImageView {
    override fun invoke() = ImageView(context).apply {
        // Fills the view and crops the overflow, keeping the aspect ratio.
        scaleType = ImageView.ScaleType.CENTER_CROP
    }
}
