/*
 * Builds and sends Rendavo recommendation requests for a shopping-bag or product-page placement.
 * fetch picks the path from the placement. Each path switches to the dispatcher, gets the Rendavo
 * ID via fetchRendavoId, builds an ordered event list, and wraps it in a RendavoRequestDto with
 * the customer ID, channel and that ID. It POSTs the JSON to the configured apiURL, decodes the
 * reply to RendavoResponseDto, and turns it into product groups through apiService. Exceptions
 * thrown while decoding or mapping become a failed Result via mapCatching.
 */
package app.rendavo

import android.app.Application
import app.evvoro.api.NumberFormatter
import app.jalvivo.RendavoSourceConfig
import app.jalvivo.RecommendationConfig
import app.network3.NetworkClient
import app.network4.HttpMethod
import app.network4.NetworkRequest
import app.prefs.SharedPrefsStore
import app.recommendations2.SourceFetcher
import app.url.AppUrlBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.jalvivo.model.RecommendationRequest as RecommendationParams
import app.recommendations.model.RecommendationPlacement

/**
 * The Rendavo ID is kept as a String under "rendavoId", and work runs on Dispatchers.IO.
 */
class RendavoRecommendationsRepository(
    private val apiService: RendavoResponseMapper,
    httpClient: NetworkClient,
    systemService: Application,
    private val tracker: NumberFormatter
) : BaseRendavoRepository(
    httpClient,
    systemService,
    storage = SharedPrefsStore(systemService, "rendavoId", String.serializer()),
    dispatcher = Dispatchers.IO
), SourceFetcher {
    /**
     * Returns whatever Result the chosen path produces; nothing is caught at this level.
     */
    override suspend fun fetch(config: RecommendationConfig, params: RecommendationParams): Result<SourceRecommendations> {
        // Config must be a RendavoSourceConfig; a null or any other config type throws
        // ClassCastException here rather than returning a failure.
        val configs = config as RendavoSourceConfig
        // Only PDP takes the product-page path; every other placement is handled as a bag request,
        // with null items sent as an empty list.
        return when (params.placement) {
            // A null contextItemId is replaced by its orEmpty value, while items are passed
            // through even when null.
            RecommendationPlacement.PDP -> getRecommendationsForPDP(
                params.contextItemId.orEmpty(),
                params.items,
                configs
            )

            else -> getRecommendationsForBag(params.items.orEmpty(), configs)
        }
    }

    /**
     * Always sends three events in this order: decision, shopping-bag page view, then cart, so a
     * cart event is built even for an empty list.
     */
    suspend fun getRecommendationsForBag(
        items: List<CartLine>,
        config: RendavoSourceConfig
    ): Result<SourceRecommendations> {
        return withContext(dispatcher) {
            // Without a Rendavo ID no request is made and the call returns a failure.
            val rendavoId = fetchRendavoId(config).getOrNull()
                ?: Exception("Rendavo ID not found").let { return@withContext Result.failure(it) }
            // Resolved only after the Rendavo ID check, so a missing ID skips this lookup
            // entirely.
            val customerId = resolveCustomerId()
            val events = listOf(
                buildDecisionRequest(config.network),
                buildPageViewRequest(RendavoPageType.SHOPPING_BAG, config.network),
                buildCartRequest(items)
            )
            val channel = config.network.channel
            // The URL is made only from the apiURL path segments, and the request below carries no
            // headers.
            val endpoint = AppUrlBuilder()
                .addPathSegments(config.network.apiURL)
                .build()
            val json = Json.encodeToString(
                RendavoRequestDto(customerId, events, channel, rendavoId)
            )
            httpClient.send(
                NetworkRequest(
                    HttpMethod.POST,
                    url = endpoint,
                    headers = mapOf(),
                    bodyContent = json
                )
            ).mapCatching { response ->
                response.decodeTo<RendavoResponseDto>().let {
                    // Its return value becomes the success value; an exception it throws also
                    // turns into a failed Result.
                    apiService.toProductGroups(it)
                }
            }
        }
    }

    /**
     * Follows the same request flow as the bag path, but with product-page events and an optional
     * trailing cart event.
     */
    suspend fun getRecommendationsForPDP(
        itemNumber: String,
        items: List<CartLine>?,
        config: RendavoSourceConfig
    ): Result<SourceRecommendations> {
        return withContext(dispatcher) {
            val rendavoId = fetchRendavoId(config).getOrNull()
                ?: Exception("Rendavo ID not found").let { return@withContext Result.failure(it) }

            // Mutable so the cart event can be appended last, after the single-product view of
            // itemNumber.
            val events = arrayListOf(
                buildDecisionRequest(config.network),
                buildPageViewRequest(RendavoPageType.PRODUCT_PAGE, config.network),
                Event(RendavoEventType.PRODUCT_VIEW, products = listOf(itemNumber))
            )

            // The cart event is only sent when the bag has items
            if (items != null && items.any()) {
                events.add(buildCartRequest(items))
            }

            // Here the customer ID is resolved after the events are built, and still only once a
            // Rendavo ID exists.
            val customerId = resolveCustomerId()
            val channel = config.network.channel
            val endpoint = AppUrlBuilder()
                .addPathSegments(config.network.apiURL)
                .build()
            val json = Json.encodeToString(
                RendavoRequestDto(customerId, events, channel, rendavoId)
            )
            httpClient.send(
                NetworkRequest(
                    HttpMethod.POST,
                    url = endpoint,
                    headers = mapOf(),
                    bodyContent = json
                )
            ).mapCatching { response ->
                response.decodeTo<RendavoResponseDto>().let {
                    apiService.toProductGroups(it)
                }
            }
        }
    }
}
