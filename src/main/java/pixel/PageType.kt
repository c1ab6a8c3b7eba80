package pixel

/** The page kind of a pixel; its value also names the page in the pixel URL. */
enum class PageType(private val pType: String) {
    CATEGORY("category"),
    PRODUCT_PAGE("product"),
    CONTENT("content"),
    SEARCH_PAGE("search"),
    CHECKOUT_PAGE("conversion");

    fun getPType(): String = pType
}
