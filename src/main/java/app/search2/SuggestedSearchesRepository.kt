/*
 * Fetches search suggestions for a query from an HTTP autocomplete service and returns at most a
 * configured number of suggestion queries. The service endpoint and keys come from a serializable
 * configuration entry that is loaded on the first fetch and reused after that. Any failure while
 * reading it falls back to a default config. Each fetch builds a GET URL and sends it. A non-2xx
 * status, a null body or a decode error becomes a failed Result.
 */
package app.search2

import app.evvoro.api.FeatureFlags as CmsConfiguration
import app.network3.NetworkClient
import app.network4.HttpMethod
import app.network4.HttpStatusRanges
import app.network4.NetworkRequest
import app.url.AppUrlBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import search.models.network.SynoRioSearchConfig
import search.models.network.SearchSuggestionsDTO
import search.ui.SuggestedSearchEntity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SuggestedSearchesRepository(
    private val client: NetworkClient,
    private val configuration: CmsConfiguration): SuggestionsSource {
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Set by getSynoRioConfig on the first fetch and checked with isInitialized before use.
     */
    private lateinit var synoRioSearchConfig: SynoRioSearchConfig
    /**
     * Written by the background configuration read in init and read during fetches on the IO
     * dispatcher, so the write is made visible across threads.
     */
    @Volatile
    private var maxSuggestionsToShow: Int = 7

    init {
        CoroutineScope(dispatcher).launch { maxSuggestionsToShow = configuration.getInt(7, "app.configuration.maxsuggestionstoshow") }
    }

    private suspend fun getSynoRioConfig() {
        // runCatching turns any exception from the configuration read into the default config.
        synoRioSearchConfig =  runCatching {
            configuration.getSerializable("header.bloom-reach.autocomplete", SynoRioSearchConfig.serializer(), SynoRioSearchConfig())
        }.getOrElse { SynoRioSearchConfig() }
    }

    /**
     * Runs on the IO dispatcher, and the caller's context is restored on return.
     */
    override suspend fun fetchSuggestions(query: String): Result<List<SuggestedSearchEntity>> = withContext(dispatcher) {
        if(!this@SuggestedSearchesRepository::synoRioSearchConfig.isInitialized) getSynoRioConfig()

        val url = AppUrlBuilder().apply {
            addPathSegments(synoRioSearchConfig.apiUrl.removeSuffix("/"))
            addQueryParameter("account_id", synoRioSearchConfig.accountId)
            addQueryParameter("authKey", synoRioSearchConfig.authKey)
            addQueryParameter("domainKey", synoRioSearchConfig.domainKey)
            // request_id is the current time to the millisecond, so two requests in the same
            // millisecond share an id.
            addQueryParameter("request_id", SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault()).format(Date()))
            addQueryParameter("request_type", "suggest")
            addQueryParameter("q", query)
        }
        val request =  NetworkRequest.factory.create(method = HttpMethod.GET, url = url.build())


        // A send failure passes through unchanged, and any exception thrown in this block becomes
        // a failed Result.
        client.send(request).mapCatching { resp ->
            if (resp.statusCode !in HttpStatusRanges.SUCCESS_RANGE) throw IllegalArgumentException("Status code is not in the 2xx range")
            val body = resp.responseBody ?: throw IllegalArgumentException("Data is null, cannot decode")
            // Lenient parsing that skips unknown keys, so extra response fields don't fail
            // decoding.
            val jsonSerializer = Json {
                encodeDefaults = false
                allowStructuredMapKeys = true
                isLenient = true
                ignoreUnknownKeys = true
                useAlternativeNames = true
            }
            val result =  jsonSerializer.decodeFromString(SearchSuggestionsDTO.serializer(), body)
            // Keeps the first maxSuggestionsToShow suggestions in response order, 7 by default,
            // and keeps only each one's query text.
            result.response.suggestions.take(maxSuggestionsToShow).map { SuggestedSearchEntity(it.query) }
        }
    }
}
