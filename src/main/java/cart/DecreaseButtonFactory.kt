package cart

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import uk.co.welnevio.android.R

/** Creates a [AppCompatImageView] used as a button to decrease the quantity of the product in the [CartItemView].
 *
 * @property context The [Context] in which we create the [AppCompatImageView] that represents the button that decreases the quantity.
 * @property cartItemView The [CartItemView] the button acts on.
 */
class DecreaseButtonFactory(
    private val context: Context,
    private val cartItemView: CartItemView
) : () -> AppCompatImageView {
    override fun invoke() = AppCompatImageView(context).apply {
        setImageResource(R.drawable.st_decrease_icon)
        scaleType = ImageView.ScaleType.FIT_XY
        // Starts disabled at 0.3 alpha, the same look [QuantityDelegate] sets for quantities of
        // zero or below.
        isEnabled = false
        alpha = 0.3f
        // Kind 0 makes [CartClickListener] decrement the quantity of [cartItemView].
        setOnClickListener(CartClickListener(cartItemView, 0))
    }
}
