/*
 * Supplies the country list and single-country lookups by trying the server, then a stored copy,
 * then a JSON asset bundled for the region. getCountryData applies this order and keeps the first
 * non-empty result in memory. While that result is non-empty, later calls reuse it without new
 * requests. The server path also stores the decoded list when core app functionality is allowed.
 * Both the server and stored paths wipe the store when it is not. Network and asset failures give
 * an empty list instead of throwing.
 */
package app.countrydata

import android.app.Application
import app.config2.AppBuildConfig
import app.consent.ConsentBucket
import consent.DeviceInfo as ConsentManager
import consent.isAllowed
import app.models.CardType
import app.models.Country
import app.network3.NetworkClient
import app.network4.HttpMethod
import app.network4.HttpStatusRanges
import app.network4.NetworkRequest
import app.onboarding.CountryDTO
import app.prefs.SharedPrefsStore
import app.story.mapper.StoryMapper
import kotlinx.serialization.json.Json
import app.logging.AppLogger
import app.url.AppUrlBuilder
import kotlinx.serialization.builtins.ListSerializer

class CountryDataRepository(
    val application: Application,
    private val client: NetworkClient,
    private val featureFlags: ConsentManager,
    private val region: CardType,
    appBuildConfig: AppBuildConfig
) {

    private val cache by lazy { SharedPrefsStore(application, "countries", ListSerializer(CountryDTO.serializer())) }

    /**
     * Matches by channel code first, then by alpha-2 code, both ignoring case, so a code equal to
     * some channel code wins over an alpha-2 match. Returns Country.empty when neither matches.
     */
    suspend fun getCountry(countryCode: String?): Country {
        return getCountryData().firstOrNull { it.channelCode.equals(countryCode, ignoreCase = true) }
            ?: getCountryData().firstOrNull { it.countryCodeAlpha2.equals(countryCode, ignoreCase = true) }
            ?: Country.empty
    }

    /**
     * An empty list means not loaded, so if every source yields nothing, all of them are tried
     * again on the next call.
     */
    private var countries: List<Country> = mutableListOf()
    private suspend fun getCountryData(): List<Country> {
        // first try from network
        if (countries.isEmpty()) {
            countries = getServerCountryData()
        }
        // Otherwise load from disk
        if (countries.isEmpty()) {
            // The stored copy is read only with consent. A missing entry becomes an empty list;
            // without consent the store is cleared instead.
            countries = if (featureFlags.isAllowed(ConsentBucket.CoreAppFunctionality)) {
                (cache.get("countries") as List<CountryDTO>? ?: mutableListOf()).map {
                    with(StoryMapper) { it.toStory() }
                }
            } else {
                cache.clear()
                emptyList()
            }
        }
        // Otherwise load from default included data
        if (countries.isEmpty()) {
            countries = loadEmbeddedCountries()
        }
        return countries
    }

    /** The countries of the current source: the server's, else the stored, else the bundled ones. */
    suspend fun fetchCountries(): List<Country> = getCountryData()

    /** The countries bundled with the app. */
    fun loadLocalCountries(): List<Country> = loadEmbeddedCountries()

    private fun loadEmbeddedCountries(): List<Country> {
        return runCatching {
            // The asset name starts with the lowercased region name and differs in form from the
            // server file name.
            val filename = "${region.name.lowercase()}countrydata20260520.json"
            val jsonString = application.assets.open(filename).bufferedReader().use { it.readText() }
            Json {
                ignoreUnknownKeys = true
                isLenient = true
            }.decodeFromString<List<CountryDTO>>(jsonString).map { with(StoryMapper) { it.toStory() } }
        }.onFailure {
            // Any failure, such as a missing asset or bad JSON, is logged here and turns into an
            // empty list.
            AppLogger.tag(TAG)
            AppLogger.error("Failed to load embedded country data", it)
        }.getOrDefault(listOf())
    }

    private suspend fun getServerCountryData(): List<Country> {
        val filename = "${region.name.lowercase()}-countryData-20260520.json"
        val urlBuilder = AppUrlBuilder()
        urlBuilder.addPathSegments(filename)
        val request = NetworkRequest.create(
            HttpMethod.GET,
            urlBuilder.build()
        )
        return client.send(request).mapCatching { result ->
            val json = Json(builderAction = StrictJsonConfigurer)
            // Throwing inside mapCatching turns a non-2xx status into a failure, which
            // getOrDefault maps to an empty list.
            if (result.statusCode !in HttpStatusRanges.SUCCESS_RANGE) {
                throw IllegalArgumentException("Status code is not in the 2xx range")
            }
            val data = result.responseBody
                ?: throw IllegalArgumentException("Data is null, cannot decode")

            val result = json.decodeFromString<List<CountryDTO>>(data)
            // Consent is checked only after decoding. An empty decoded list is not stored, so an
            // earlier stored copy survives it.
            if (!featureFlags.isAllowed(ConsentBucket.CoreAppFunctionality)) {
                cache.clear()
            } else if (result.isNotEmpty()) {
                cache.put(result, "countries")
            }
            result.map { with(StoryMapper) { it.toStory() } }
        }.getOrDefault(listOf())
    }

    companion object {
        private const val TAG = "CountryDataRepository"
    }
}
