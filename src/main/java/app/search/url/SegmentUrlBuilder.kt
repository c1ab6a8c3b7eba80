/*
 * Adds segmented-ranking data to network requests. The same query string (context id, segment
 * value, provider args) is appended to both URLs, and matching headers are added. The context id
 * persists through UserIdStore, while provider args are cached only in memory.
 */
package app.search.url

import app.network4.NetworkRequest
import kotlin.math.abs

class SegmentUrlBuilder(
    private val api: SegmentedRankingConfigFactory,
    private val storage: UserIdStore,
) : SegmentedRankingService {

    /**
     * Set once per instance and never reset, so later calls keep returning it even if the stored
     * context id changes.
     */
    private var cachedId: String? = null

    override suspend fun decorateNetworkRequest(
        request: NetworkRequest,
    ): NetworkRequest {
        val config = api.create()
        val contextId = generateContextId()
        val sb = StringBuilder().apply {
            append("ContextId=$contextId")
            append("&Segment=${config.masIDSegmentValue}")
            append("&ProviderArgs=${buildProviderArgs()}")
        }.toString()
        val secondaryUrl = decorateUrl(request.url.secondaryUrl, sb)
        val primaryUrl = decorateUrl(request.url.primaryUrl, sb)
        val decorated = SegmentedRankingConfig(request, primaryUrl, secondaryUrl)
        return request.copy(
            url = decorated,
            networkHeaders = request.networkHeaders + buildSegmentHeaders()
        )
    }

    override suspend fun getSegmentValue(): String {
        val config = api.create()
        return config.masIDSegmentValue
    }

    // Picks one segment value per context id and keeps it for later calls.
    private suspend fun buildProviderArgs(): String {
        val config = api.create()

        cachedId?.let { return it }

        return if (config.cachingValues.isNotEmpty()) {
            generateContextId().toLongOrNull()?.let {
                // For example, context id 000000000007 with three caching values gives 7 % 3 = 1,
                // which picks the second value.
                cachedId = config.cachingValues[
                    abs(it % config.cachingValues.size).toInt()
                ]
                cachedId!!
            } ?: config.cachingValues.firstOrNull() ?: ""
        } else ""
    }

    private suspend fun buildSegmentHeaders(): Map<String, String> {
        val config = api.create()
        return mapOf(
            config.masIDSegmentName to buildProviderArgs(),
            config.userIDHeaderName to generateContextId(),
            "_br_seg_id" to config.masIDSegmentValue
        )
    }

    private fun generateContextId(): String {
        val storedId = storage.load()
        // A stored id is reused only at exactly 12 characters. Otherwise a fresh 12-digit id is
        // generated and saved over it.
        if (storedId != null && storedId.length == 12) {
            return storedId
        }
        val newContextId = (1..12).map { "0123456789".random() }.joinToString("")
        storage.save(newContextId)
        return newContextId
    }


    companion object {
        fun decorateUrl(url: String?, query: String?): String {
            if (url.isNullOrEmpty()) {
                return ""
            }
            if (!query.isNullOrEmpty()) {
                // Adds the query after & if the URL already has a query string, or after ? if it
                // does not. A null or empty URL stays empty.
                val separator = if (url.contains("?")) "&" else "?"
                return url + separator + query
            }
            return url
        }
    }
}
