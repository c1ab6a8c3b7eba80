/*
 * Creates a centered, white, single-line text view that shows the summary item's checkout button
 * text and is ellipsized at the end.
 */
package app.sheet

import android.content.Context
import android.graphics.Color
import android.graphics.text.LineBreaker
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class TitleTextFactory(
    private val context: Context,
    private val summary: CheckoutSummary
) : Function0<View> {
    override fun invoke(): View {
        val text = AppCompatTextView(context)
        text.ellipsize = TextUtils.TruncateAt.END
        text.isSingleLine = true
        text.includeFontPadding = false
        // A missing item gives null text, which leaves the title empty.
        text.text = summary.item?.checkoutButtonText
        text.setHorizontallyScrolling(false)
        text.gravity = Gravity.CENTER
        text.setTextColor(Color.WHITE)
        // Alignment follows gravity, so the CENTER gravity set above also centers the text
        // horizontally.
        text.textAlignment = View.TEXT_ALIGNMENT_GRAVITY
        text.breakStrategy = LineBreaker.BREAK_STRATEGY_SIMPLE
        return text
    }
}
