/*
 * Describes a request as either a link target or a keyword search, together with market, filters,
 * sort, optional price range and paging.
 */
package search.plp

import plp.PLPFilterPriceRange

data class PLPRequest(
    val requestType: RequestType,
    val market: String,
    val filters: Map<String, List<String>>,
    val sort: String,
    val priceRange: PLPFilterPriceRange?,
    val paging: Paging,
    val useKtorEncoding: Boolean = false,
) {

    companion object {
        /**
         * Sets only the target and paging: market and sort are empty strings, filters are empty
         * and there is no price range.
         */
        fun create(target: String, paging: Paging) = PLPRequest(
            requestType = RequestType.Link(target),
            market = "",
            filters = emptyMap(),
            sort = "",
            priceRange = null,
            paging = paging
        )
    }

    sealed class RequestType {
        data class Link(val target: String) : RequestType()
        data class KeywordSearch(val keyword: String) : RequestType()
    }
}
