package cart

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.lansano.otpublishers.headless.UI.fragment.e0_2
import uk.co.welnevio.android.R

/** Creates a [AppCompatImageView] used as a button to increase the quantity of the product in the [CartItemView].
 *
 * @property context The [Context] in which we create the [AppCompatImageView] that represents the button that increases the quantity.
 * @property cartItemView The [CartItemView] the button acts on.
 */
class IncreaseButtonFactory(
    private val context: Context,
    private val cartItemView: CartItemView
) : () -> AppCompatImageView {
    override fun invoke() = AppCompatImageView(context).apply {
        setImageResource(R.drawable.st_incrase_icon)
        scaleType = ImageView.ScaleType.FIT_XY
        // Unlike the decrease button, this one starts enabled at full alpha; the listener gets
        // [cartItemView] and 1.
        setOnClickListener(e0_2(cartItemView, 1))
    }
}
