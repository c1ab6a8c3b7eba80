/*
 * Applies the picked variant first, then reports selectedProduct, so the report reflects the sheet
 * after the variant is applied.
 */
package app.ui.click

import com.fentavio.peltedor.data.managers.product.STRProductVariant

internal class VariantSelectAction(private val owner: ProductBottomSheet) : (STRProductVariant) -> Unit {

    override fun invoke(variant: STRProductVariant) {
        owner.applyVariant(variant)
        owner.onProductSelected(owner.selectedProduct)
    }
}
