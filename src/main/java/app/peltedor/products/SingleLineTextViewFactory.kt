/*
 * Builds a new single-line, end-aligned text view that ends in an ellipsis when the text is too
 * long.
 */
package app.peltedor.products

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

internal class SingleLineTextViewFactory(private val context: Context) : Function0<View> {

    override fun invoke(): View = AppCompatTextView(context).also {
        it.id = View.generateViewId()
        it.setSingleLine(true)
        it.ellipsize = TextUtils.TruncateAt.END
        it.gravity = Gravity.END
        it.includeFontPadding = false
        // setSingleLine(true) turns horizontal scrolling on, so this must run after it to turn
        // scrolling back off.
        it.setHorizontallyScrolling(false)
    }

}
