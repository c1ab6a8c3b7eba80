package cart

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * An [AppCompatTextView]-returning factory class. This factory represents the Subtitle of the product in [CartItemView].
 * @See [CartItemView.appendVariants]
 */
class SubtitleTextFactory(private val context: Context) : () -> AppCompatTextView {
    override fun invoke() = AppCompatTextView(context).apply {
        id = View.generateViewId()
        ellipsize = TextUtils.TruncateAt.END
        isSingleLine = true
        includeFontPadding = false
        setTextColor(Color.parseColor("#616161"))
        setHorizontallyScrolling(false)
        // Aligns to the view start, which follows layout direction; too long a subtitle stays on
        // one line with an ellipsis.
        textAlignment = View.TEXT_ALIGNMENT_VIEW_START
    }
}
