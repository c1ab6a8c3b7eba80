package app.jalvivo.filter

/** Which bag items a recommendations request is filtered on. */
data class CartFilter(val type: CartFilterType)

sealed interface CartFilterType {
    /** The source's own filter for the bag sent with the request. */
    data object Default : CartFilterType

    /** Only these item numbers. */
    data class Items(val itemNumbers: List<String>) : CartFilterType
}
