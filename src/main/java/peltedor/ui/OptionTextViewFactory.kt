/*
 * Builds a fresh AppCompatTextView on each call, set up for centred option captions of at most two
 * lines that end in an ellipsis when cut. The view is hidden from accessibility services, so
 * screen readers must get option text from another view.
 */
package peltedor.ui

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class OptionTextViewFactory(private val context: Context) : Function0<AppCompatTextView> {
    override fun invoke(): AppCompatTextView {
        return AppCompatTextView(context).apply {
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.CENTER
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            includeFontPadding = false
            // Zero extra spacing with multiplier 1 keeps each line at the font's own height, in
            // step with the removed font padding.
            setLineSpacing(0F, 1F)
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }
}
