/*
 * Creates the purchase button's label from the owner's layer. Its text and colour come from the
 * layer, and it stays on one centered line with a trailing ellipsis when too long.
 */
package app.ui.click

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

internal class LayerTextFactory(
    private val context: Context,
    private val owner: WelviZa,
) : () -> AppCompatTextView {

    override fun invoke(): AppCompatTextView {
        return AppCompatTextView(context).apply {
            ellipsize = TextUtils.TruncateAt.END
            isSingleLine = true
            text = owner.layer.bottomSheetPurchaseButtonText
            includeFontPadding = false
            setHorizontallyScrolling(false)
            gravity = Gravity.CENTER
            setTextColor(owner.layer.bottomSheetPurchaseButtonTextColor.colorInt)
            // Makes the text alignment follow the CENTER gravity set above.
            textAlignment = View.TEXT_ALIGNMENT_GRAVITY
        }
    }
}
