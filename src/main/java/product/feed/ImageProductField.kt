/*
 * Represents an image placeholder along with which of a product's image URLs fills it, with value
 * equality over the placeholder name and that position.
 */
package product.feed

/**
 * @param productId 1-based position of the image in product.imageUrls.
 */
class ImageProductField(field: String, val productId: Int) :
    ProductField(field, ProductFieldType.Image) {

    override val fieldName: String
        get() = super.fieldName

    /**
     * Equality and hash use only the name and position, so two instances parsed from the same
     * placeholder text compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageProductField) return false

        if (fieldName != other.fieldName) return false
        if (productId != other.productId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fieldName.hashCode()
        result = 31 * result + productId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ImageProductField(field=$fieldName, id=$productId)"
    }

}
