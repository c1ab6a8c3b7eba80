/*
 * Creates a grey, struck-through, single-line text view with the cart's old total in the cart
 * currency, shown only when it differs from the current total.
 */
package app.sheet

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class OldPriceTextFactory(
    private val context: Context,
    private val summary: CheckoutSummary
) : Function0<View> {
    override fun invoke(): View {
        // The product's formatter is optional, and without it this text is null.
        val oldPriceText = summary.holder.product.priceFormatter?.formatCurrency(
            summary.cart.currency,
            summary.cart.oldTotalPrice
        )
        val text = AppCompatTextView(context)
        text.id = View.generateViewId()
        text.isSingleLine = true
        text.ellipsize = TextUtils.TruncateAt.END
        text.includeFontPadding = false
        text.text = oldPriceText
        // With a formatter, an old total of 20 against a total of 15 shows the view, while equal
        // totals or a null text hide it with GONE, so it takes no space.
        text.visibility = if (summary.cart.totalPrice != summary.cart.oldTotalPrice && oldPriceText != null) View.VISIBLE else View.GONE
        text.setLineSpacing(0f, 0f)
        text.paintFlags = text.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        text.setHorizontallyScrolling(false)
        text.setTextColor(Color.parseColor("#757575"))
        return text
    }
}
