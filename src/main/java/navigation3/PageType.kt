package navigation3

/** How a product list is found: by a category criteria URL or by a search keyword. */
enum class PageType {
    Category,
    Keyword,
}
