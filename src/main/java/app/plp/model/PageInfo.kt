package app.plp.model

/**
 * The page of results a product list has shown last, counted from 1, and how many there are.
 */
data class PageInfo(val currentPage: Int, val totalPages: Int) {
    val hasNextPage: Boolean get() = currentPage < totalPages
}
