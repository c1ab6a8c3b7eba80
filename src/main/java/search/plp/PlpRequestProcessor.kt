/*
 * Normalizes link requests and builds search paths from requests. Both steps pick an old or new
 * variant from apiConfig.isNewSearchEnabled, choosing the normalizer in one and the URL builder in
 * the other. Normalizing copies the request into a MutableNormalizerInput, runs the normalizer
 * steps on it, turns integer minprice and maxprice filters into a price range, and returns an
 * updated copy of the request. Path building prefixes the search endpoint unless the built path
 * already contains it.
 */
package search.plp

import android.net.Uri
import app.models.APIConfig
import app.search.url2.DashPathUrlBuilder
import app.search.url2.FullPathUrlBuilder
import app.search.url2.SearchUrlBuilder
import plp.ButtonDefaults
import plp.PLPFilterPriceRange
import taxonomy.NewTaxonomyNormalizer
import taxonomy.OldTaxonomyNormalizer
import taxonomy.TaxonomyNormalizer

class PlpRequestProcessor(private val apiConfig: APIConfig) {

	fun normalizeRequest(plpRequest: PLPRequest): PLPRequest {
		val requestType = plpRequest.requestType
		// Keyword searches are returned unchanged.
		if (requestType !is PLPRequest.RequestType.Link) return plpRequest

		val normalizerType = if (apiConfig.isNewSearchEnabled) ButtonDefaults.NEW else ButtonDefaults.OLD
		val taxonomyNormalizer: TaxonomyNormalizer = when (normalizerType) {
			ButtonDefaults.OLD -> OldTaxonomyNormalizer()
			ButtonDefaults.NEW -> NewTaxonomyNormalizer()
		}

		// The copy lets the normalizer edit the filters without touching the map in the original
		// request, and it keeps insertion order.
		val filters = LinkedHashMap(plpRequest.filters)
		val input = MutableNormalizerInput().apply {
			this.target = requestType.target
			this.market = plpRequest.market
			this.filters = filters
			this.sort = plpRequest.sort
			this.priceRange = plpRequest.priceRange
		}

		// The price handling below reads input.filters, so it has to come after these calls.
		taxonomyNormalizer.normalizeMarket(input)
		taxonomyNormalizer.extractSortKey(input)
		taxonomyNormalizer.parseFilters(input)

		val normMin = input.filters["minprice"]?.firstOrNull()
		val normMax = input.filters["maxprice"]?.firstOrNull()

		// Prices in filters are whole units; the price range holds them multiplied by 100
		val minPrice = input.filters["minprice"]?.firstOrNull()?.toIntOrNull()?.times(100)
		val maxPrice = input.filters["maxprice"]?.firstOrNull()?.toIntOrNull()?.times(100)

		// A range is built only when both bounds parse. For example, minprice "10" and maxprice
		// "50" give PLPFilterPriceRange(1000, 5000), and both keys are removed.
		if (minPrice != null && maxPrice != null) {
			input.priceRange = PLPFilterPriceRange(minPrice, maxPrice)
			input.filters.remove("minprice")
			input.filters.remove("maxprice")
		} else {
			// Otherwise, a bound whose first value is not an integer, such as "abc", is dropped. A
			// valid lone bound stays in filters.
			if (normMin != null && minPrice == null) input.filters.remove("minprice")
			if (normMax != null && maxPrice == null) input.filters.remove("maxprice")
		}

		taxonomyNormalizer.stripLeadingSlash(input)

		return plpRequest.copy(
			requestType = PLPRequest.RequestType.Link(input.target),
			market = input.market,
			filters = filters,
			sort = input.sort,
			priceRange = input.priceRange
		)
	}

	fun buildPath(request: PLPRequest): String {
		val normalizerType = if (apiConfig.isNewSearchEnabled) ButtonDefaults.NEW else ButtonDefaults.OLD
		val urlBuilder: SearchUrlBuilder = when (normalizerType) {
			ButtonDefaults.OLD -> FullPathUrlBuilder()
			ButtonDefaults.NEW -> DashPathUrlBuilder()
		}

		// The leading slash is dropped so that joining with the prefix leaves exactly one slash.
		val raw = urlBuilder.build(request).removePrefix("/")

		val normalizedApiPrefix = apiConfig.baseUrls.search.endpoint.url.removeSuffix("/")

		// Paths without a scheme are parsed with the search scheme prepended. Any parse failure
		// counts as not absolute, so the prefix is added.
		val isAbsolute = runCatching {
			val uri = if ("://" in raw) Uri.parse(raw) else Uri.parse("${apiConfig.baseUrls.search.scheme}://$raw")
			uri.toString().contains(apiConfig.baseUrls.search.endpoint.url)
		}.getOrDefault(false)

		return if (isAbsolute) raw else "$normalizedApiPrefix/$raw"
	}
}
