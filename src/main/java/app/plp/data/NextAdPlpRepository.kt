/*
 * Fetches ad configuration for a category path. It builds a URL scoped by realm, country and
 * language, sends a GET, and decodes a 2xx body into PersonalisedNextAdsData. A transport failure,
 * a non-2xx status, a missing body or a decode error all come back as a failed Result.
 */
package app.plp.data

import app.models.APIConfig
import app.network3.NetworkClient
import app.network4.HttpMethod
import app.network4.NetworkRequest
import app.network4.HttpStatusRanges.SUCCESS_RANGE
import plp.PersonalisedNextAdsData
import app.url.AppUrlBuilder
import kotlinx.serialization.json.Json

class NextAdPlpRepository(
    private val httpClient: NetworkClient,
    private val apiConfig: APIConfig,
) : CatApiDataSource {

    override suspend fun fetch(categoryPath: String): Result<PersonalisedNextAdsData> {
        // For category path c, the path is adverts/realm/country/language/v1/configurations/c.
        val url = AppUrlBuilder()
            .addPathSegments(
                "adverts",
                apiConfig.realm,
                apiConfig.countryCodeAlpha2,
                apiConfig.languageCodeAlpha2,
                "v1/configurations",
                categoryPath,
            ).build()

        val request = NetworkRequest(method = HttpMethod.GET, url = url)

        // getOrThrow rethrows the inner failure, so mapCatching turns it into the returned failed
        // Result.
        return httpClient.send(request).mapCatching { resp ->
            val json = Json(from = Json.Default, builderAction = NextAdJsonConfig)
            when (resp.statusCode) {
                in SUCCESS_RANGE -> resp.responseBody?.let {
                    Result.success(
                        json.decodeFromString<PersonalisedNextAdsData>(PersonalisedNextAdsData.serializer(), it)
                    )
                } ?: Result.failure(IllegalArgumentException("Data is null, cannot decode"))

                else -> Result.failure(IllegalArgumentException("Status code is not in the 2xx range"))
            }.getOrThrow()
        }
    }
}
