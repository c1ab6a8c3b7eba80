/*
 * Describes a product as shown in a list, with its prices, images, rating, favourite flag and fit
 * names.
 */
package app.plp2

interface ProductSummary {
    val price: String
    val itemNumber: String
    val category: String
    /**
     * itemUrl, personalisedType, originalPrice and priceList have default getters returning empty
     * or null, so implementations may skip them.
     */
    val itemUrl: String
        get() = ""
    val overallStarRating: Double?
    val isFavourite: Boolean
    val personalisedType: String
        get() = ""

    val wasPrice: String
    val originalPrice: String?
        get() = null

    val fits: List<String>
    val salePrice: String
    val itemImage: String
    val priceList: List<Pair<Int, String>>
        get() = emptyList()

    val itemSwatch: String
    val title: String
}
