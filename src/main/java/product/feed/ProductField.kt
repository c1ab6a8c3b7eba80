package product.feed

/**
 * Parsed data for a product placeholder that is used to fill the template.
 * @param fieldName the placeholder name in the template, without the surrounding "@{" and "}".
 */
open class ProductField(
    open val fieldName: String,
    val type: ProductFieldType
)
