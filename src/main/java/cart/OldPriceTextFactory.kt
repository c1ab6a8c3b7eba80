package cart

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * An [AppCompatTextView]-returning factory class. This factory creates the struck-through text view for the old price.
 */
class OldPriceTextFactory(private val context: Context) : () -> AppCompatTextView {
    override fun invoke() = AppCompatTextView(context).apply {
        id = View.generateViewId()
        isSingleLine = true
        // One line only; a price too wide for the view ends in an ellipsis.
        ellipsize = TextUtils.TruncateAt.END
        includeFontPadding = false
        setLineSpacing(0f, 0f)
        // OR-ing keeps the paint's existing flags and only adds the strike-through.
        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        setTextColor(Color.parseColor("#757575"))
        setHorizontallyScrolling(false)
    }
}
