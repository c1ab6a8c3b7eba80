package cart

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * An [AppCompatTextView]-returning factory class. This factory represents the Name of the product in [CartItemView].
 * @See [CartItemView.appendVariants]
 */
class NameTextFactory(private val context: Context) : () -> AppCompatTextView {
    override fun invoke() = AppCompatTextView(context).apply {
        id = View.generateViewId()
        ellipsize = TextUtils.TruncateAt.END
        isSingleLine = true
        includeFontPadding = false
        setHorizontallyScrolling(false)
        setTextColor(Color.parseColor("#212121"))
        // View-start alignment follows layout direction, so in right-to-left layouts the name
        // starts at the right edge.
        textAlignment = View.TEXT_ALIGNMENT_VIEW_START
    }
}
