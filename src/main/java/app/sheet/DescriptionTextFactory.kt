/*
 * Creates a grey text view that shows the summary item's total text on one line and cuts it with
 * an ending ellipsis when it does not fit.
 */
package app.sheet

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class DescriptionTextFactory(
    private val context: Context,
    private val summary: CheckoutSummary
) : Function0<View> {
    override fun invoke(): View {
        val text = AppCompatTextView(context)
        text.id = View.generateViewId()
        text.isSingleLine = true
        text.ellipsize = TextUtils.TruncateAt.END
        text.includeFontPadding = false
        text.setLineSpacing(0f, 0f)
        // When the summary has no item this is null, so the view shows no text.
        text.text = summary.item?.totalText
        text.setTextColor(Color.parseColor("#757575"))
        text.setHorizontallyScrolling(false)
        return text
    }
}
