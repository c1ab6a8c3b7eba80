/*
 * Creates a plain image view that stretches its drawable to fill its bounds; no image or id is set
 * here.
 */
package app.ui.click

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

internal class ImageViewFactory(
    private val context: Context,
) : () -> ImageView {

    override fun invoke(): ImageView {
        return AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
        }
    }
}
