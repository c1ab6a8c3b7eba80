/*
 * Creates the quantity display in black, end-aligned on one line with a trailing ellipsis. Its
 * text is set once here from the owner's current quantity; later values appear only when something
 * assigns the text, as QuantityDelegate does for quantityText.
 */
package app.ui.click

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

internal class QuantityTextFactory(
    private val context: Context,
    private val owner: WelviZa,
) : () -> TextView {

    override fun invoke(): TextView {
        return AppCompatTextView(context).apply {
            isSingleLine = true
            text = owner.quantity.toString()
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.END
            includeFontPadding = false
            setHorizontallyScrolling(false)
            setTextColor(Color.BLACK)
        }
    }
}
