/*
 * Holds the display and identity fields of one saved-for-later item. Every field is nullable and
 * defaults to null, so an instance can be built with named arguments for any subset of them.
 */
package app.product.model

data class SavedForLaterItem(
    val formattedPrice: String? = null,
    val imageUrl: String? = null,
    val brand: String? = null,
    val itemCategory: String? = null,
    val linkedOptionNo: String? = null,
    val linkedItemNo: String? = null,
    val sizeDescription: String? = null,
    val itemDescription: String? = null,
    val itemUrl: String? = null,
    val chain: String? = null,
    val optionCode: String? = null,
    val itemNumber: String? = null,
    val itemId: String? = null,
    val price: Double? = null,
    val productName: String? = null,
    val tpSearchDescription: String? = null,
)
