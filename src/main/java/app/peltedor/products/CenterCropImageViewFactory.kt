/*
 * Supplies a fresh AppCompat image view on each call, scaled to fill its bounds by center
 * cropping.
 */
package app.peltedor.products

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

internal class CenterCropImageViewFactory(private val context: Context) : Function0<ImageView> {
    override fun invoke(): ImageView = AppCompatImageView(context).also {
        it.scaleType = ImageView.ScaleType.CENTER_CROP
    }

}
