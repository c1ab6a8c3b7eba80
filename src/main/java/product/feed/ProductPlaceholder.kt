package product.feed

import java.util.LinkedHashSet

/**
 * Parsed data for the template with product placeholders.
 * @param fields the placeholders in the template json.
 * @param nonMatchingProducts the product ids that we shouldn't try for this template
 * for avoiding the re-check of the products that are not matched.
 */
data class ProductPlaceholder(
    val fields: List<ProductField>,
    val nonMatchingProducts: LinkedHashSet<String>
) {
    /**
     * Tells the Price field whether to show the regular price or to prefer the sales price.
     */
    val hasSalesPrice: Boolean by lazy {
        fields.any { field -> field.type == ProductFieldType.SalesPrice }
    }

    /**
     * True only for a single Products field; such placeholders are filled in the secondary slot
     * step.
     */
    val isProductsOnly: Boolean by lazy {
        fields.size == 1 && fields.all { field -> field.type == ProductFieldType.Products }
    }
}
