/*
 * Builds the quantity increase button, an icon stretched to its bounds whose taps raise the
 * owner's quantity by one. Unlike the decrease button, it starts enabled at full opacity.
 */
package app.ui.click

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import uk.co.welnevio.android.R

internal class IncreaseButtonFactory(
    private val context: Context,
    private val owner: WelviZa,
) : () -> AppCompatImageView {

    override fun invoke(): AppCompatImageView {
        return AppCompatImageView(context).apply {
            setImageResource(R.drawable.st_incrase_icon)
            scaleType = ImageView.ScaleType.FIT_XY
            setOnClickListener(QuantityIncreaseClickListener(owner))
        }
    }
}
