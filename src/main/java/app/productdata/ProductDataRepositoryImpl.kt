/*
 * Fetches product style and stock data over HTTP and maps the decoded JSON into domain models,
 * returning outcomes as Result values. fetchIndividualProductDetails requests the style from the
 * aggregator, then calls getStockInfo for the same uppercased item number and joins both through
 * productMapper. getStyle delegates to it, and getBundleConfiguration runs it for several items at
 * once. Transport, status, empty-body and decoding failures become failed Results that each method
 * logs.
 */
package app.productdata

import app.models.APIConfig
import app.network3.NetworkClient
import app.network4.HttpMethod
import app.network4.HttpStatusRanges
import app.network4.NetworkRequest
import app.productdata.mappers.ProductDetailsSource
import app.productdata.mappers.StockMapper
import app.productdata.mappers.BundleConfigurationMapper as StyleMapper
import pricing.local.BundleConfiguration
import pricing.local.StyleConfiguration
import app.productdata.request.StyleRequestVariables
import app.stock.StockResponse
import app.url.AppUrlBuilder
import app.evvoro.api.ConfigFetcher
import app.logging.AppLogger
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import product.models.Product

class ProductDataRepositoryImpl(
    private val httpClient: NetworkClient,
    private val apiConfig: APIConfig,
    private val json: Json,
    private val productMapper: ProductDetailsSource,
    private val stockMapper: StockMapper,
    private val bundleMapper: StyleMapper,
    private val flagProvider: ConfigFetcher
) : ProductDataSource {
    /**
     * Builds a path such as stock/{realm}/{country}/{language}/v1/items/{itemNumber}/options from
     * apiConfig, decodes a 2xx body as StockResponse and maps it with stockMapper.
     */
    override suspend fun getStockInfo(itemNumber: String): Result<List<StockInfo>> {
        val urlBuilder = AppUrlBuilder()
        urlBuilder.addPathSegments(
            "stock", apiConfig.realm, apiConfig.countryCodeAlpha2, apiConfig.languageCodeAlpha2,
            "v1", "items", itemNumber, "options"
        )
        val request = NetworkRequest.NetworkRequestFactory.create(
            HttpMethod.GET,
            urlBuilder.build()
        )

        // A transport failure passes through unchanged; a status outside SUCCESS_RANGE or a null
        // body becomes an IllegalArgumentException failure, and malformed JSON a
        // SerializationException failure.
        return httpClient.send(request).fold(
            onSuccess = { response ->
                val decoder = Json(builderAction = AppJsonConfig)
                val decoded: Result<StockResponse> = if (response.statusCode in HttpStatusRanges.SUCCESS_RANGE) {
                    val body = response.responseBody
                    if (body != null) {
                        try {
                            // With ignoreUnknownKeys false, any field not declared in
                            // StockResponse makes decoding fail.
                            Result.success(decoder.decodeFromString(StockResponse.serializer(), body))
                        } catch (e: SerializationException) {
                            Result.failure(e)
                        }
                    } else {
                        Result.failure(IllegalArgumentException("Data is null, cannot decode"))
                    }
                } else {
                    Result.failure(
                        IllegalArgumentException("Status code is not in the 2xx range")
                    )
                }

                decoded.map(stockMapper::mapStock)
            },
            onFailure = { Result.failure(it) }
        ).also {
            // Logging once at the end reports request, status and decoding failures together with
            // the item number.
            it.exceptionOrNull()?.let { e ->
                AppLogger.error("Failed to fetch stock info for itemNumber: $itemNumber", e)
            }
        }
    }

    /**
     * Starts one child coroutine per item number; coroutineScope returns only after every fetch
     * has finished.
     */
    override suspend fun getBundleConfiguration(itemNumbers: List<String>): Result<BundleConfiguration> =
        coroutineScope {
            val deferredResults = itemNumbers.map { itemNumber ->
                async {
                    fetchIndividualProductDetails(itemNumber)
                }
            }

            val results = deferredResults.awaitAll()

            // The index matches itemNumbers because map and awaitAll keep the order of the list.
            results.forEachIndexed { index, result ->
                result.exceptionOrNull()?.let { exception ->
                    AppLogger.error("Failed to fetch details for itemNumber: ${itemNumbers[index]}", exception)
                }
            }

            // Failed items are dropped rather than failing the bundle: for three items where one
            // fails, the mapper gets all three numbers but only two details.
            val details = results.mapNotNull { it.getOrNull() }

            Result.success(bundleMapper.mapStyles(itemNumbers, ArrayList(details)))
        }


    override suspend fun getStyle(itemNumber: String): Result<StyleConfiguration> {
        return fetchIndividualProductDetails(itemNumber)
    }

    suspend fun fetchIndividualProductDetails(itemNumber: String): Result<StyleConfiguration> {
        val newTaxonomy = flagProvider.fetchConfig()
        // The uppercased value shadows the parameter, so the URL, the request variables, the stock
        // call and the logs all use it; abc123 becomes ABC123.
        val itemNumber = itemNumber.uppercase()
        // When the flag is off, useV2TaxonomyFlag is sent as null, not false.
        val requestVariables = StyleRequestVariables(
            useV2TaxonomyFlag = if (newTaxonomy) true else null,
            countryCode = apiConfig.countryCodeAlpha2,
            realm = apiConfig.realm,
            language = apiConfig.languageCodeAlpha2,
            styleIds = itemNumber
        )


        val urlBuilder = AppUrlBuilder()
        urlBuilder.addPathSegments("product-aggregator/aggregator")
        urlBuilder.addPathSegments(itemNumber)
        urlBuilder.addQueryParameter("id", "GetStyleByItemNumberForApps_V2")
        // The variables are sent as one JSON-encoded query parameter, encoded with the injected
        // json rather than JsonConfig.
        urlBuilder.addQueryParameter("Variables", json.encodeToString(StyleRequestVariables.serializer(), requestVariables))
        val url = urlBuilder.build()

        // Applies the same status and body checks as getStockInfo, but decodes into Product; after
        // that the stock lookup must also succeed, or its failure becomes the result.
        return httpClient.send(
            NetworkRequest.NetworkRequestFactory
                .create(HttpMethod.GET, url)
        ).fold(
            onSuccess = { response ->
                val decoder = Json(builderAction = JsonConfig)
                val decoded: Result<Product> = if (response.statusCode in HttpStatusRanges.SUCCESS_RANGE) {
                    val body = response.responseBody
                    if (body != null) {
                        try {
                            Result.success(decoder.decodeFromString(Product.serializer(), body))
                        } catch (e: SerializationException) {
                            Result.failure(e)
                        }
                    } else {
                        Result.failure(IllegalArgumentException("Data is null, cannot decode"))
                    }
                } else {
                    Result.failure(
                        IllegalArgumentException("Status code is not in the 2xx range")
                    )
                }

                decoded.fold(
                    onSuccess = { product ->
                        val stocks = getStockInfo(itemNumber)
                        stocks
                            .fold(
                                onSuccess = { stocks -> Result.success(productMapper.getProductDetails(product, stocks)) },
                                onFailure = { Result.failure(it) }
                            )
                    },
                    onFailure = { Result.failure(it) }
                )
            },
            onFailure = { Result.failure(it) }
        ).also {
            // A stock failure is logged here and also inside getStockInfo, so it appears twice
            // with different messages.
            it.exceptionOrNull()?.let { e ->
                AppLogger.error("Failed to fetch individual product details for itemNumber: $itemNumber", e)
            }
        }
    }
}
