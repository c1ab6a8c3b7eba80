/*
 * Builds a new single-line, end-aligned text view with struck-through text and a generated id.
 */
package app.peltedor.products

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

internal class StrikeThroughTextViewFactory(private val context: Context) : Function0<View> {
    override fun invoke(): View = AppCompatTextView(context).also {
        it.id = View.generateViewId()
        it.setSingleLine(true)
        it.ellipsize = TextUtils.TruncateAt.END
        it.includeFontPadding = false
        it.gravity = Gravity.END
        it.setLineSpacing(0.0f, 0.0f)
        // ORs the flag in, keeping any paint flags already set.
        it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // Runs after setSingleLine(true), which turns horizontal scrolling on.
        it.setHorizontallyScrolling(false)
    }

}
