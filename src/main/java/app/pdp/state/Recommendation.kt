/*
 * Holds one recommended product with prices already formatted as strings; most fields are
 * nullable, and the last three default to null.
 */
package app.pdp.state

/**
 * Data class representing a product recommendation.
 */
data class Recommendation(
    val itemNumber: String,
    val title: String?,
    val description: String,
    val formattedPrice: String,
    val formattedSalePrice: String?,
    val formattedOriginalPrice: String?,
    val imageUrl: String?,
    val styleLink: String?,
    val itemType: String? = null,
    val itemUrl: String? = null,
    val productName: String? = null
) {

    /**
     * Null and empty titles both count as missing.
     */
    fun hasTitle(): Boolean = !title.isNullOrEmpty()
}
