/*
 * Creates a black single-line text view showing the cart's current total price, formatted in the
 * cart currency and ellipsized at the end.
 */
package app.sheet

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class PriceTextFactory(
    private val context: Context,
    private val summary: CheckoutSummary
) : Function0<View> {
    override fun invoke(): View {
        // Without a price formatter this is null, and unlike the old-price view this view stays
        // visible and just shows no text.
        val priceText = summary.holder.product.priceFormatter?.formatCurrency(
            summary.cart.currency,
            summary.cart.totalPrice
        )
        val text = AppCompatTextView(context)
        text.id = View.generateViewId()
        text.isSingleLine = true
        text.setTextColor(Color.BLACK)
        text.text = priceText
        text.ellipsize = TextUtils.TruncateAt.END
        text.includeFontPadding = false
        text.setHorizontallyScrolling(false)
        return text
    }
}
