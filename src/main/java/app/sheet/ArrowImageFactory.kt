/*
 * Builds a new image view on each call that shows the right-arrow drawable, stretched to fill its
 * bounds and tinted solid white.
 */
package app.sheet

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import uk.co.welnevio.android.R

class ArrowImageFactory(
    private val context: Context
) : Function0<View> {
    override fun invoke(): View {
        val icon = AppCompatImageView(context)
        icon.scaleType = ImageView.ScaleType.FIT_XY
        icon.setImageResource(R.drawable.st_right_arrow_icon)
        // SRC_IN keeps the drawable's shape but replaces its colors with white.
        icon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        return icon
    }
}
