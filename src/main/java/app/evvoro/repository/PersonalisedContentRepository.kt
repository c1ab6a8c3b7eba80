/*
 * Enriches a CMS page with personalised content. getPersonalisedContent builds lookup keys from
 * the response's placements and, when needed, from a collection's items, then asks fetch for all
 * of them in one pipe-joined request. The returned items are grouped by id into single items and
 * collections and passed to the content mapper along with the original response. fetch builds the
 * aggregator URL from the current session config and API config, sends a GET with a flag-driven
 * timeout and decodes the body. An empty key set, a failed fetch or an empty result returns the
 * page unchanged.
 */
package app.evvoro.repository

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParamKey
import app.cms.mapper.ContentMapper
import app.evvoro.api.FeatureFlags
import app.config.CmsContentConfig
import app.config2.AppBuildConfig
import app.errors.RequestTimeoutException
import app.logging.AppLogger
import app.models.APIConfig
import app.network3.NetworkClient
import app.network4.HttpMethod
import app.network4.HttpStatusRanges
import app.network4.NetworkRequest
import app.provider.ValueProvider
import app.session.AppSessionState
import app.url.AppUrlBuilder
import content.model.ContentPage
import cms.dto.CmsCollectionContent
import cms.dto.CmsItem
import cms.dto.CmsResponseDTO
import cms.dto.PersonalisedContent
import cms.dto.PersonalisedContentResponse
import cms.dto.PlacementContent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

class PersonalisedContentRepository(
    private val contentMapper: ContentMapper,
    private val httpClient: NetworkClient,
    private val apiConfig: APIConfig,
    private val settings: FeatureFlags,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val authStore: AppBuildConfig,
    private val sessionProvider: ValueProvider<CmsContentConfig>
) : ContentEnricher {

    private suspend fun getHeaders(): Map<String, String> {
        return emptyMap()
    }

    // Key format: "<type>-<contentId>-<matching MAS id or <segment>_default>".
    private fun buildKey(masIds: Set<String>, type: String?, contentId: String?, segment: String?): String? {
        // Without both a segment and a contentId no key is built. In getPersonalisedContent this
        // null is what causes a collection's own items to be tried instead.
        if (segment.isNullOrEmpty() || contentId.isNullOrEmpty()) return null
        val baseType = type ?: "collection"
        // The first MAS id starting with the segment wins, and set iteration order decides between
        // several matches. Example: masIds {"sport_a"}, type null, contentId "42" and segment
        // "sport" give "collection-42-sport_a". With no match they give
        // "collection-42-sport_default".
        val found = masIds.firstOrNull { it.startsWith(segment) }
        val targetType = found ?: "${segment}_default"
        return "$baseType-$contentId-$targetType"
    }

    override suspend fun getPersonalisedContent(page: ContentPage, response: CmsResponseDTO): ContentPage {
        val masIdsString = AppSessionState.masIdFlow.value
        // "a||b" yields {"a","b"}. An empty string yields an empty set, so every key falls back to
        // its segment default.
        val masIds = masIdsString.split('|').filter { it.isNotEmpty() }.toSet()
        val keys = mutableSetOf<String>()
        response.data.placements?.forEach { placement ->
            placement.content?.forEach { content ->
                val key = buildKey(masIds, content.type, content.contentId, content.personalisationSegment)
                // A collection's items are only examined when the collection itself yields no key.
                if (key != null) keys.add(key) else if (content is CmsCollectionContent) {
                    content.items.forEach { item ->
                        val itemKey = buildKey(masIds, item.type, item.contentId, item.personalisationSegment)
                        if (itemKey != null) keys.add(itemKey)
                    }
                }
            }
        }
        // Keys are held in a set, so duplicates are sent once. With no keys, no request is made
        // and the page is returned as is.
        val contentIds = keys.toList().joinToString("|").ifBlank { null } ?: return page
        // Any failure becomes null here, including network errors, a non-2xx status, a missing
        // body or a decode error, and the unmodified page is returned.
        val aggregatorResponse = fetch(contentIds).getOrNull() ?: return page
        if (aggregatorResponse.items.isEmpty()) return page
        val singles = mutableMapOf<String, Pair<CmsItem, String?>>()
        val collections = mutableMapOf<String, Pair<PlacementContent, String?>>()
        // Only the first entry per id is kept. Later duplicates and entries lacking data or an id
        // are skipped, and the paired string is always empty.
        aggregatorResponse.items.forEach { env ->
            val data = env.personalisationData ?: return@forEach
            val id = data.id ?: return@forEach
            when (data) {
                is PersonalisedContent.Item -> if (singles[id] == null) singles[id] = data.item to ""
                is PersonalisedContent.Collection -> if (collections[id] == null) collections[id] = data.content to ""
                else -> Unit
            }
        }
        return contentMapper.mapResponse(response, singles, collections)
    }

    suspend fun fetch(contentIds: String): Result<PersonalisedContentResponse> {
        // All work, including the network call and decoding, runs on the injected dispatcher,
        // which defaults to Dispatchers.IO.
        return withContext(dispatcher) {
            val currentSession = sessionProvider.get()
            val url = AppUrlBuilder().apply {
                addPathSegments(currentSession.edgeAggregatorURL)
                addQueryParameter("realm", apiConfig.realm)
                addQueryParameter("territory", apiConfig.countryCodeAlpha2.lowercase())
                addQueryParameter("language", apiConfig.languageCodeAlpha2.lowercase())
                addQueryParameter("contentIDs", contentIds)
            }.build()
            // The timeout is read from the flag in milliseconds and defaults to 1000.
            val timeoutMs = settings.getInt(1000, "app.configuration.contentaggregatortimeout")
            val headers = getHeaders()

            val request = NetworkRequest(
                method = HttpMethod.GET,
                url = url,
                headers = headers,
                body = null,
                timeout = timeoutMs.toLong()
            )
            // mapCatching turns the exceptions thrown below into a failed Result, so fetch reports
            // failures instead of throwing them.
            httpClient.send(request).mapCatching { response ->
                if (response.statusCode !in HttpStatusRanges.SUCCESS_RANGE) {
                    throw IllegalArgumentException("Status code is not in the 2xx range")
                }
                val json = response.responseBody ?: throw IllegalArgumentException("Data is null, cannot decode")
                // A lenient parser is built for each response. It ignores unknown keys, and
                // coercible mismatched values fall back to defaults instead of failing the decode.
                val jsonParser = Json {
                    explicitNulls = false
                    ignoreUnknownKeys = true
                    encodeDefaults = true
                    coerceInputValues = true
                    isLenient = true
                }
                jsonParser.decodeFromString(PersonalisedContentResponse.serializer(), json)
            }.onFailure { throwable ->
                if (throwable is RequestTimeoutException) {
                    AppLogger.setTag("ContentRepository")
                    AppLogger.logEvent(AnalyticsEvent.Payload(
                        "edge_aggregator_timeout",
                        mapOf(
                            AnalyticsParamKey.Url to url.url,
                            AnalyticsParamKey.Text to contentIds
                        )
                    ))
                }
            }
        }
    }
}
