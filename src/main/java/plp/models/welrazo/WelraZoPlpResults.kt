/*
 * Serializable result model that gathers facets, filters, pagination, prices, query, statistics
 * and styles into one decodable value.
 */
package plp.models.welrazo

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent keys decode cleanly; hasFacetSelection alone defaults to
 * true, and nested objects use their no-argument constructors.
 */
@Serializable
data class WelraZoPlpResults(
    val facets: List<Facet> = emptyList(),
    val hasFacetSelection: Boolean = true,
    val filters: List<Filter> = emptyList(),
    val pagination: Pagination = Pagination(),
    val prices: Prices = Prices(),
    val query: Query = Query(),
    val queryId: String = "",
    val searchIndexUsed: String = "",
    val showSearchFeedInfo: Boolean = false,
    val showPriceSlider: Boolean = false,
    val statistics: Statistics = Statistics(),
    val title: String = "",
    val abTestingIdentifier: String = "",
    val styles: List<Style> = emptyList()
)
