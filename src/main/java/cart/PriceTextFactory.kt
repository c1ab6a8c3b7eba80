/*
 * Builds a single-line, end-aligned black text view whose starting text is the quantity of the
 * owning CartItemView, so quantity 2 shows "2".
 */
package cart

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.graphics.Color
import androidx.appcompat.widget.AppCompatTextView

/**
 * An [AppCompatTextView]-returning factory class. The text view starts with the value of [CartItemView.quantity].
 */
class PriceTextFactory(
    private val context: Context,
    private val cartItemView: CartItemView
) : () -> AppCompatTextView {
    override fun invoke() = AppCompatTextView(context).apply {
        isSingleLine = true
        // quantity is read only once, when the view is created. This factory does not refresh the
        // text afterwards.
        text = cartItemView.quantity.toString()
        ellipsize = TextUtils.TruncateAt.END
        gravity = Gravity.END
        includeFontPadding = false
        setHorizontallyScrolling(false)
        setTextColor(Color.BLACK)
    }
}
