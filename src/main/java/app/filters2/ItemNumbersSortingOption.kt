package app.filters2

/**
 * A sort order a product list offers: the name shown and the value sent with the request.
 */
data class ItemNumbersSortingOption(
    val name: String,
    val value: String,
)
