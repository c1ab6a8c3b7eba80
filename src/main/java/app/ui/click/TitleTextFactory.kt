package app.ui.click

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * Creates a single-line text view with a generated id and a trailing ellipsis, drawn with a
 * strike-through. The flag is OR-ed into the existing paint flags, so flags the view already has
 * are kept.
 */
internal class TitleTextFactory(
    private val context: Context,
) : () -> AppCompatTextView {

    override fun invoke(): AppCompatTextView {
        return AppCompatTextView(context).apply {
            id = View.generateViewId()
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            gravity = 15
            setLineSpacing(0f, 0f)
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            setHorizontallyScrolling(false)
        }
    }
}
