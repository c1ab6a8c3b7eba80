/*
 * Produces recommendation results for an in-house source, along one of two paths chosen by the
 * type in the request's lazy params. Single requests build a request through
 * RecommendationsClient, send it and map the response; the request is personalised when the config
 * has a usable profile. Multi requests fetch product summaries for the given SKUs instead. Most
 * failures come back as Result.failure, but a missing type throws.
 */
package recommendations

import app.evvoro.api.PathBuilder
import app.extensions.removeAllWhiteSpaces
import app.jalvivo.InhouseSourceConfig
import app.jalvivo.RecommendationConfig
import app.rendavo.CartLine
import app.network3.NetworkClient
import app.pdp.state.LoadingState
import app.pdp.state.Recommendations
import app.productsummary.ProductSummaryFetcher
import app.recommendations.params.RequestType
import app.recommendations.request.RecommendationPlacement
import app.recommendations.request.RecommendationRequest
import app.recommendations2.SourceFetcher
import java.security.MessageDigest

internal class InHouseRecommendationsRepository(
    private val networkClient: NetworkClient,
    private val mapper: RecommendationMapper,
    private val summaryService: ProductSummaryFetcher,
    private val imageUrlBuilder: PathBuilder,
) : SourceFetcher {

    override suspend fun getRecommendations(
        config: RecommendationConfig,
        request: RecommendationRequest
    ): Result<List<Recommendations>> {
        // Only InhouseSourceConfig is accepted; any other config type fails before the network is
        // touched.
        if (config !is InhouseSourceConfig) {
            return Result.failure(IllegalArgumentException("Invalid config type"))
        }

        return when (val type = request.lazyParams?.type) {
            is RequestType.Single -> getLightweightRecommendations(config, request)
            is RequestType.Multi -> getSolriTia(type.extraParams)
            // Unlike the other failure cases, this throws IllegalStateException out of the suspend
            // call instead of returning a failed Result.
            null -> error("RequestType cannot be null. Check lazyParams.")
        }
    }

    private suspend fun getLightweightRecommendations(
        config: InhouseSourceConfig,
        request: RecommendationRequest
    ): Result<List<Recommendations>> {
        val placement = request.placement
        val pageName = placement.pageName()

        val itemNumber = request.itemNumber
        val basketItems = request.basket

        val profile = config.personalisationProfile
        // A profile counts only if it has a non-zero container version or at least one segment.
        // For example, version 0 with no segments selects the non-personalised request builders
        // below.
        val hasProfile = profile != null && (profile.containerVersion != 0 || profile.segments.isNotEmpty())

        val ruleSelectionParams = request.rulesParams

        // Params of the profile segments for this page; on product pages also limited to the department.
        val requestParams = if (hasProfile) {
            val segments = profile?.segments.orEmpty()
            val isPdpPlacement =
                placement == RecommendationPlacement.PDP || placement == RecommendationPlacement.SOFA_PDP
            // Department filtering applies only to product-page placements whose rule params
            // include a department; otherwise every segment for the page is used. Both sides are
            // lowercased, and segments without a department are dropped when a department is set.
            val ruleDepartment = if (isPdpPlacement) {
                ruleSelectionParams["department"]?.lowercase()
            } else {
                null
            }

            // Params from all matching segments are merged into one map, so when two segments
            // share a key the later segment's value wins.
            buildMap {
                segments
                    .filter { it.page == pageName }
                    .filter { ruleDepartment == null || it.department?.lowercase() == ruleDepartment }
                    .forEach { segment ->
                        segment.params.forEach { param -> put(param.key, param.value) }
                    }
            }
        } else {
            emptyMap()
        }
        val containerVersion = if (hasProfile) {
            profile?.containerVersion
        } else {
            null
        }

        val client = RecommendationsClient(
            config = config,
        )

        // An exception thrown while building the request and the else branch's null both end in
        // the same "Invalid network request" failure.
        val networkRequest = runCatching {
            when {
                // A bag placement with a null or empty basket, or a product placement without an
                // item number, falls through to the else branch.
                placement == RecommendationPlacement.BAG && !basketItems.isNullOrEmpty() -> {
                    val (skusPayload, cacheKey) = buildCacheKey(basketItems)
                    if (hasProfile) {
                        client.multiItems(
                            skus = skusPayload,
                            pageName = pageName,
                            hashKey = cacheKey,
                            containerVersion = containerVersion,
                            requestParams = requestParams
                        )
                    } else {
                        client.buildMultiItemsRequest(
                            skus = skusPayload,
                            pageName = pageName,
                            preCalculatedHash = cacheKey
                        )
                    }
                }

                (placement == RecommendationPlacement.PDP || placement == RecommendationPlacement.SOFA_PDP)
                    && itemNumber != null -> {
                    val cleanNumber = itemNumber.removeAllWhiteSpaces()
                    if (hasProfile) {
                        client.singleItem(
                            pageName = pageName,
                            itemNumber = cleanNumber,
                            containerVersion = containerVersion,
                            requestParams = requestParams
                        )
                    } else {
                        client.buildSingleItemRequest(
                            pageName = pageName,
                            itemNumber = cleanNumber
                        )
                    }
                }

                else -> null
            }
        }.getOrNull() ?: return Result.failure(
            IllegalArgumentException("Invalid network request")
        )

        // A send failure is passed through unchanged, and an exception from mapping the response
        // is caught and returned as a failure. Mapping can still succeed with an empty list when
        // the body does not decode.
        return networkClient.send(networkRequest).fold(
            onSuccess = { response ->
                runCatching {
                    RecommendationMapper.toProductItems(
                        response = response,
                        languageCode = config.languageCodeAlpha2,
                        pathBuilder = imageUrlBuilder
                    )
                }
            },
            onFailure = { error ->
                Result.failure(error)
            }
        )
    }

    /**
     * The Multi type's extra params are used as the SKU list. A successful fetch yields exactly
     * one Recommendations, with an empty title and the Loaded state.
     */
    private suspend fun getSolriTia(skus: List<String>): Result<List<Recommendations>> =
        summaryService.fetchSummaries(skus).fold(
            onSuccess = { summariesResult ->
                runCatching {
                    listOf(
                        Recommendations(
                            title = "",
                            recommendations = mapper.toSolriTia(summariesResult),
                            loadingState = LoadingState.Loaded
                        )
                    )
                }
            },
            onFailure = { error ->
                Result.failure(error = error)
            }
        )

    companion object {
        // SKUs joined with "|" and the hex SHA-256 digest of that string.
        private fun buildCacheKey(items: List<CartLine>): Pair<String, String> {
            // For pids "12 3" and "456" the payload is "123|456". Its UTF-8 bytes are hashed, and
            // each of the 32 digest bytes becomes two lowercase hex characters, giving a
            // 64-character key. The same SKUs in another order give a different key.
            val skus = items.joinToString("|") { it.pid.removeAllWhiteSpaces() }
            val hash = MessageDigest.getInstance("SHA-256")
                .digest(skus.toByteArray())
                .joinToString("") { "%02x".format(it) }
            return skus to hash
        }

        // Both product-page placements share one page name, which also selects the profile
        // segments above. The when has no else, so a new placement value needs a branch here.
        private fun RecommendationPlacement.pageName(): String = when (this) {
            RecommendationPlacement.PDP -> "ProductPage"
            RecommendationPlacement.BAG -> "ShoppingBagPage"
            RecommendationPlacement.SOFA_PDP -> "ProductPage"
        }
    }
}
