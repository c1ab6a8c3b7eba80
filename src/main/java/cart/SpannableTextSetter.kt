package cart

import android.text.SpannableStringBuilder
import androidx.appcompat.widget.AppCompatTextView

/**
 * A function that sets a built spannable text to a text view.
 *
 * @property view The [AppCompatTextView] to be used to set the text.
 *
 * @see CartItemView.appendVariants
 */
class SpannableTextSetter(private val view: AppCompatTextView) :
    (SpannableStringBuilder) -> Unit {
    override fun invoke(builder: SpannableStringBuilder) {
        // Spans in the builder, such as placed variant images, are shown along with the text.
        view.text = builder
    }
}
