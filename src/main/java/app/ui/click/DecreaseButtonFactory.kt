/*
 * Builds the quantity decrease button, an icon stretched to its bounds whose taps lower the
 * owner's quantity by one. It starts disabled and at 30% opacity, so taps are ignored until
 * something enables it.
 */
package app.ui.click

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import uk.co.welnevio.android.R

internal class DecreaseButtonFactory(
    private val context: Context,
    private val owner: WelviZa,
) : () -> AppCompatImageView {

    override fun invoke(): AppCompatImageView {
        return AppCompatImageView(context).apply {
            setImageResource(R.drawable.st_decrease_icon)
            scaleType = ImageView.ScaleType.FIT_XY
            isEnabled = false
            alpha = 0.3f
            setOnClickListener(
                QuantityDecreaseClickListener(owner),
            )
        }
    }
}
