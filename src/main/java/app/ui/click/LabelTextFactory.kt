/*
 * Creates a single-line label with a generated id. Overflowing text is cut with a trailing
 * ellipsis, font padding is removed, and horizontal scrolling is off, so long text is truncated
 * rather than scrolled.
 */
package app.ui.click

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

internal class LabelTextFactory(
    private val context: Context,
) : () -> AppCompatTextView {

    override fun invoke(): AppCompatTextView {
        return AppCompatTextView(context).apply {
            id = View.generateViewId()
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            gravity = 15
            includeFontPadding = false
            setHorizontallyScrolling(false)
        }
    }
}
