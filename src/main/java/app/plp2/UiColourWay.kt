/*
 * Defines a product colourway for the list UI as a ProductSummary whose URL is built from the item
 * number.
 */
package app.plp2

import app.product.buildItemUrl

/**
 * Only price, itemNumber, title, itemImage and originalPrice lack defaults. Here originalPrice is
 * non-null, narrowing the interface's nullable type. The url, color and bundleItemNumber fields
 * are extra to ProductSummary, and because this is a data class, url still takes part in equality
 * even though itemUrl ignores it.
 */
data class UiColourWay(
    override val price: String,
    override val salePrice: String = "",
    override val wasPrice: String = "",
    override val itemNumber: String,
    override val title: String,
    override val fits: List<String> = emptyList(),
    override val itemImage: String,
    override val itemSwatch: String = "",
    override val overallStarRating: Double? = null,
    val url: String? = "",
    override val originalPrice: String,
    override val priceList: List<Pair<Int, String>> = emptyList(),
    override val isFavourite: Boolean = false,
    override val category: String = "",
    val color: String? = null,
    override val personalisedType: String = "",
    val bundleItemNumber: String? = null,
) : ProductSummary {
    // Derived from the item number rather than taken from [url]
    override val itemUrl: String
        get() = buildItemUrl(itemNumber)

}
