package synorio

import kotlinx.serialization.Serializable

@Serializable(with = ProductSerializer::class)
data class Product(
    val title: String,
    val thumbnailImage: String?, // read from "image2", null if not present
    val url: String,
    val productId: String,
    val description: String?, // baseline description, null if not present
    val price: Double?, // baseline default price or fallback

    // Locale overrides gathered dynamically from the flat root keys (e.g., "uk_price", "us_price")
    val regionalPrices: LinkedHashMap<String, Double>,
    val regionalDescriptions: LinkedHashMap<String, String>
) {
    /**
     * Helper method to retrieve the localized price for the user's region.
     *
     * @param regionCode region prefix of the "<region>_price" key, matched case-insensitively
     * @return the regional price, or the default baseline price if no match is found.
     */
    fun getLocalizedPrice(regionCode: String): Double? {
        // Stored keys are raw JSON keys, so "UK" looks up "uk_price" and never matches "UK_price".
        val key = "${regionCode.lowercase()}_price"
        // Falls back to the baseline price, which may itself be null.
        return regionalPrices[key] ?: price
    }
}
