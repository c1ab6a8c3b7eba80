package cart

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import com.fentavio.peltedor.data.managers.product.STRProductVariant

/**
 * A function that continues building the variants text once the image of a variant has loaded.
 *
 * @property index The index of the variant this function handles.
 * @property variants The list of the variants of the cart item.
 * @property builder The [SpannableStringBuilder] used to build the variants text.
 * @property owner The [CartItemView] in which this function is going to edit its variant [AppCompatTextView].
 * @property size The size passed on when placing the image and building the rest of the text.
 * @property setter Sets the product variants the [owner] has.
 *
 * @see CartItemView.appendVariants
 */
class VariantAppender(
    private val index: Int,
    private val variants: List<STRProductVariant>,
    private val builder: SpannableStringBuilder,
    private val owner: CartItemView,
    private val size: Float,
    private val setter: SpannableTextSetter
) : (Drawable?) -> Unit {
    /**
     * A null drawable skips the image but still moves on to the next variant, so a failed load
     * never stops the text.
     */
    override fun invoke(drawable: Drawable?) {
        with(index) {
            // The placeholder is keyed by index, e.g. index 2 replaces "2PLACE_HOLDER".
            drawable?.let { CartItemView.replacePlaceholder("${this}PLACE_HOLDER", builder, size, it) }

            // No separator follows the last variant.
            if (this != variants.lastIndex) builder.append(", ")
            owner.appendVariants(this + 1, builder, size, variants, setter)
        }
    }
}
