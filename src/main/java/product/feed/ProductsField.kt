/*
 * Represents a placeholder filled with a list of product references, bounded by a fixed minimum of
 * one and maximum of five products.
 */
package product.feed

class ProductsField(field: String) : ProductField(field, ProductFieldType.Products) {
    val minProductCount: Int = 1
    val maxProductCount: Int = 5

    override val fieldName: String
        get() = super.fieldName

    /**
     * Equality covers the name and both bounds, so placeholders with the same name compare equal
     * and collapse in sets and map keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductsField) return false

        if (fieldName != other.fieldName) return false
        if (minProductCount != other.minProductCount) return false
        if (maxProductCount != other.maxProductCount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fieldName.hashCode()
        result = 31 * result + minProductCount.hashCode()
        result = 31 * result + maxProductCount.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductsField(field=$fieldName, minProductCount=$minProductCount, maxProductCount=$maxProductCount)"
    }
}
