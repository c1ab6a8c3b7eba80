/*
 * Builds Rendavo tracking events and fetches a Rendavo id, caching it in key-value storage.
 * fetchRendavoId first looks for a stored "rendavoId". If none is stored, it posts a decision
 * request to the configured API URL, with the session's customer account id and the configured
 * channel. It then decodes the 2xx body, stores meta.rendavoId and returns it as a Result. The
 * companion helpers build decision, page view and cart events and pick a customer id from session
 * state.
 */
package app.rendavo

import android.app.Application
import app.jalvivo.RendavoSourceConfig
import app.jalvivo.RecommendationsNetworkConfig
import app.network3.NetworkClient
import app.network4.HttpMethod
import app.network4.HttpStatusRanges
import app.network4.NetworkRequest
import app.prefs.KeyValueStore
import app.session.AppSessionState
import app.url.AppUrlBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

abstract  class BaseRendavoRepository
    (val  httpClient: NetworkClient,
     application: Application,
     val  storage: KeyValueStore<String>,
     val dispatcher: CoroutineDispatcher
) {
    companion object {
        /**
         * Prefers the roaming profile id, then the visitor id, and returns an empty string when
         * both are empty; for example, roaming "" and visitor "v1" gives "v1".
         */
        fun resolveCustomerId(): String {
            val profile = AppSessionState.userProfileFlow.value
            val credentials = AppSessionState.credentialsFlow.value
            return if (profile.roamingProfileId.isNotEmpty()) {
                profile.roamingProfileId
            } else if (credentials.visitorID.isNotEmpty()) {
                credentials.visitorID
            } else {
                ""
            }
        }

        /**
         * The decision event asks for both JSON and recommendation actions, scoped to the
         * configured instance, domain and account.
         */
        fun buildDecisionRequest(recommendationsNetworkConfig: RecommendationsNetworkConfig): Event {
            return Event(
                eventType = RendavoEventType.DECISION_REQUEST,
                actionTypes = listOf(
                    ActionType.JSON,
                    ActionType.RECOMMENDATION
                ),
                instance = recommendationsNetworkConfig.instance,
                domain = recommendationsNetworkConfig.domain,
                account = recommendationsNetworkConfig.account
            )
        }

        /**
         * The page view event carries the config's criteria URL as its url.
         */
        fun buildPageViewRequest(
            pageType: RendavoPageType,
            config: RecommendationsNetworkConfig
        ): Event {
            return Event(
                eventType = RendavoEventType.PAGE_VIEW,
                pageType = pageType,
                url = config.criteriaURL
            )
        }

        fun buildCartRequest(bagItems: List<CartLine>): Event {
            return Event(
                eventType = RendavoEventType.CART,
                cartLines = bagItems
            )
        }
    }


    // Runs on the injected dispatcher. A send failure, non-2xx status, null body, decode error or
    // null id all end as a failed Result, and storage is written only when an id is found.
    suspend fun fetchRendavoId(
        sourceConfig: RendavoSourceConfig
    ): Result<String> = withContext(dispatcher) {

        val storedId = storage.get("rendavoId")
        // A stored value that is empty or whitespace-only counts as missing, so a fresh id is
        // requested.
        if (storedId != null && storedId.isBlank().not()) {
            return@withContext Result.success(storedId)
        }

        // The request uses customerAccountIdFlow's current value, not resolveCustomerId.
        val customerId = AppSessionState.customerAccountIdFlow.value
        val decisionRequest = buildDecisionRequest(sourceConfig.network)
        val requestDto = RendavoRequestDto(
            customerID = customerId,
            events = listOf(decisionRequest),
            channel = sourceConfig.network.channel,
        )

        val fetchNetworkRequest = NetworkRequest(
            method = HttpMethod.POST,
            url = AppUrlBuilder()
                .addPathSegments(
                    sourceConfig.network.apiURL,
                ).build(),
            headers = emptyMap(),
            bodyContent = Json.encodeToString(
                RendavoRequestDto.serializer(),
                requestDto,
            )
        )

        httpClient
            .send(fetchNetworkRequest)
            .mapCatching { response ->
                val json = Json {
                    encodeDefaults = false
                    prettyPrint = true
                    allowStructuredMapKeys = true
                    isLenient = true
                    explicitNulls = true
                    ignoreUnknownKeys = true
                }
                // Only 2xx responses with a body are decoded
                val decoded = if (response.statusCode in HttpStatusRanges.SUCCESS) {
                    val body = response.body
                    if (body != null) {
                        try {
                            Result.success(json.decodeFromString(RendavoResponseDto.serializer(), body))
                        } catch (e: SerializationException) {
                            Result.failure(e)
                        }
                    } else {
                        Result.failure(IllegalArgumentException("Data is null, cannot decode"))
                    }
                } else {
                    Result.failure(IllegalArgumentException("Status code is not in the 2xx range"))
                }
                // getOrThrow rethrows a decode failure inside mapCatching, which turns it, like a
                // null id, into a failed Result.
                val rendavoId = decoded.getOrThrow().meta.rendavoId ?: throw NullPointerException(
                    "Rendavo ID not found in response"
                )
                // Once stored, later calls return early at the stored-id check without a network
                // request.
                storage.put(
                    key = "rendavoId",
                    value = rendavoId
                )
                rendavoId
            }

    }
}
