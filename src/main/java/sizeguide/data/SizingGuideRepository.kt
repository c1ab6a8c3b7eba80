/*
 * Loads size guides over the network on the IO dispatcher and reports whether one is available.
 * getSizeGuide builds a catalogue URL from the primary client's base URL, channel and language,
 * sends a GET and decodes the body into SizeGuideDTO. It then converts that DTO through cacheStore
 * together with the request URL, and any failure comes back inside the Result.
 * isSizeGuideAvailable asks the secondary client with a shorter path and collapses every failure
 * to false.
 */
package sizeguide.data

import app.models.APIConfig
import app.network3.NetworkClient
import app.network4.HttpMethod
import app.network4.HttpStatusRanges
import app.network4.NetworkRequest
import app.providers.SizeGuideAvailabilityDTO
import app.providers.SizeGuideDTO
import app.providers.SizingGuide
import app.sizeguide.SizeGuideMapper
import app.url.AppUrlBuilder
import app.network3.getBaseUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

class SizingGuideRepository(
    private val client: NetworkClient,
    private val secondaryClient: NetworkClient,
    private val apiConfig: APIConfig,
    private val cacheStore: SizeGuideMapper
) : SizingGuideSource {

    /**
     * Both calls switch to this dispatcher, so the request and JSON decoding run on the IO pool.
     */
    private val dispatcher = Dispatchers.IO

    /**
     * Unknown keys are skipped, so fields missing from the DTO do not break the call.
     * coerceInputValues turns nulls and unknown enum values into defaults.
     */
    private val json: Json = Json {
        ignoreUnknownKeys = true
        // Lenient parsing accepts JSON that is not strictly valid, such as unquoted strings.
        isLenient = true
        encodeDefaults = true
        explicitNulls = true
        coerceInputValues = true
    }

    override suspend fun getSizeGuide(id: String): Result<SizingGuide> {
        return withContext(dispatcher) {
            // Segments go in this order: base URL, catalogue/v3, channel code, language tag,
            // sizingguide, then the id.
            val urlResult = AppUrlBuilder()
                .addPathSegments(
                    *arrayOf(
                        client.getBaseUrl(),
                        "catalogue/v3",
                        apiConfig.channelCode,
                        apiConfig.languageTag,
                        "sizingguide",
                        id
                    )
                )
                .build()

            val networkRequest = NetworkRequest.create(
                HttpMethod.GET,
                urlResult
            )

            // A transport failure is already a failed Result and passes through mapCatching
            // unchanged.
            val result = client.send(networkRequest)

            // mapCatching turns anything thrown here into a failed Result. This covers a non-2xx
            // status, a null body, a decode error or a mapper error.
            result.mapCatching { response ->
                if (response.statusCode in HttpStatusRanges.SUCCESS_RANGE) {
                    if (null != response.responseBody) {
                        val json = json.decodeFromString<SizeGuideDTO>(
                            response.responseBody
                        )

                        // The request URL is passed to the mapper along with the decoded DTO.
                        return@mapCatching cacheStore.toSizeGuide(json, urlResult.url.toString())
                    } else {
                        throw IllegalArgumentException("Data is null, cannot decode")
                    }
                } else {
                    throw IllegalArgumentException("Status code is not in the 2xx range")
                }
            }
        }
    }

    override suspend fun isSizeGuideAvailable(id: String): Boolean {
        return withContext(dispatcher) {
            // Unlike getSizeGuide, no base URL, channel or language segment is added; the path is
            // only sizingguide followed by the id.
            val urlResult = AppUrlBuilder()
                .addPathSegments(
                    *arrayOf(
                        "sizingguide",
                        id
                    )
                )
                .build()

            val networkRequest = NetworkRequest.create(
                HttpMethod.GET,
                urlResult
            )

            val result = secondaryClient.send(networkRequest)

            result.mapCatching { response ->
                if (response.statusCode in HttpStatusRanges.SUCCESS_RANGE) {
                    if (null != response.responseBody) {
                        val json = json.decodeFromString<SizeGuideAvailabilityDTO>(
                            response.responseBody
                        )

                        // The answer is the isAvailable flag nested in the decoded
                        // sizingGuideResult.
                        return@mapCatching json.sizingGuideResult.isAvailable
                    } else {
                        throw IllegalArgumentException("Data is null, cannot decode")
                    }
                } else {
                    throw IllegalArgumentException("Status code is not in the 2xx range")
                }
            }.getOrDefault(false)
        }
    }
}
