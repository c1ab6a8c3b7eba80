/*
 * Builds a single-line title text view with a generated id, end ellipsis, no font padding and a
 * fixed text colour.
 */
package cart

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * An [AppCompatTextView]-returning factory class. This factory creates a single-line title text view.
 */
class TitleTextFactory(private val context: Context) : () -> AppCompatTextView {
    override fun invoke() = AppCompatTextView(context).apply {
        // Each call gets a freshly generated id, distinct from other generated ids, so several
        // titles can coexist in one hierarchy.
        id = View.generateViewId()
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.END
        includeFontPadding = false
        setTextColor(Color.parseColor("#212121"))
        setHorizontallyScrolling(false)
    }
}
