/*
 * Fetches product recommendations from a Synorio managed endpoint for one page placement.
 * getRecommendations builds an endpoint URL, an auth header and a recommendation name from the
 * project settings. It returns an empty success when any of these is missing, or when a PDP
 * placement has no label. Otherwise it POSTs a JSON body carrying the session's customer id and
 * the encoded label. A transport failure is returned as is, and the mapper turns the response into
 * Products with its exceptions caught into a failure.
 */
package synorio

import app.encoding.PathEncoder
import app.jalvivo.SynorioSourceConfig
import app.jalvivo.RecommendationConfig
import app.network.MessageFormatter
import app.network3.NetworkClient
import app.network4.HttpMethod
import app.network4.NetworkRequest
import app.recommendations.Product
import app.recommendations.RecommendationPlacement
import app.recommendations.RecommendationRequest
import app.recommendations2.SourceFetcher
import app.session.AppSessionState
import app.url.AppUrlBuilder
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class SynorioRepository internal constructor(
    private val httpClient: NetworkClient,
    private val mapper: SynorioResponseMapper
) : SourceFetcher {

    override suspend fun getRecommendations(
        config: RecommendationConfig,
        request: RecommendationRequest
    ): Result<List<Product>> {
        // Throws ClassCastException for any other config type, outside the Result, so this fetcher
        // must only receive Synorio configs.
        val source = (config as SynorioSourceConfig).project

        // Built unless both path parts are blank
        val endpointUrl = source.credentials?.let { credentials ->
            val workspace = credentials.source
            // A null project gives an empty id, so source "ws" with project null still yields
            // ".../ws/managed-endpoints/".
            val managedEndpointId =
                credentials.project ?: ""
            if (workspace.isBlank() && managedEndpointId.isBlank()) return@let null
            "${source.baseUrl}/$workspace/managed-endpoints/$managedEndpointId"
        }

        // Built unless both key and secret are blank
        val authHeader = source.credentials?.let { credentials ->
            val key = credentials.key
            val secret = credentials.secret
            // If only one of key or secret is blank, the header is still built.
            if (key.isBlank() && secret.isBlank()) return@let null
            source.authHeader(key, secret)
        }

        val placement = request.placement
        val label = request.label
        val suffix = source.pageSuffixes[placement]
        // With useMarket true, market "de" and suffix "_pdp", this gives "next_de_pdp"; with
        // useMarket false it gives "next_uk_pdp".
        val synorioMarket = "next_${if (source.useMarket) "${source.market}" else "uk"}$suffix"

        // Missing configuration yields an empty success, not a failure, so callers see it the same
        // as "no recommendations".
        val skip =
            endpointUrl.isNullOrBlank() ||
                authHeader.isNullOrBlank() ||
                synorioMarket.isBlank()

        if (skip) return Result.success(emptyList())

        // PDP placements need the label because it is sent as productId; BAG continues even
        // without one and sends an empty productId.
        when (placement) {
            RecommendationPlacement.PDP,
            RecommendationPlacement.SOFA_PDP -> {
                if (label.isNullOrBlank()) return Result.success(emptyList())
            }

            RecommendationPlacement.BAG -> Unit
        }

        // Read from the session flow's current value at call time, so it reflects whichever
        // profile is active now.
        val customerId =
            SynorioCustomerId(
                registered = AppSessionState.userProfileFlow.value.roamingProfileId
            )
        val productId = PathEncoder.encode(label ?: "")
        val params =
            SynorioParams(productId = productId, recName = synorioMarket)
        val requestBody =
            SynorioRequest(
                customerIds = customerId,
                params = params
            )

        // authHeader is non-null past the skip check, so the empty fallback never applies; the
        // same holds for endpointUrl below.
        val headers =
            MessageFormatter.singleHeader(
                key = "Authorization",
                value = authHeader ?: ""
            )
        val urlBuilder = AppUrlBuilder()
        urlBuilder.appendParts(endpointUrl ?: "")
        val url = urlBuilder.build()
        val httpRequest =
            NetworkRequest(
                HttpMethod.POST,
                url,
                headers,
                Json.encodeToString(requestBody),
                null
            )

        // getOrElse returns from getRecommendations itself, so a send failure skips mapping
        // entirely.
        val response = httpClient.send(httpRequest).getOrElse { return Result.failure(it) }

        return runCatching {
            // recName, not label, becomes the recommendation label, and the context product id
            // becomes recommendedBySkuId; both default to empty strings.
            mapper.toProducts(
                response = response,
                showOutOfStock = request.showOutOfStock,
                recommendedBySkuId = request.context?.productId.orEmpty(),
                recommendationLabel = request.recName.orEmpty()
            )
        }
    }
}
