/*
 * Loads CatApi documents through two network clients. fetch sends a GET to an absolute URL through
 * the secondary client. fetchFromRelative builds the URL from the primary client's base URL and
 * the locale settings, then sends it through the primary client. Both methods decode the response
 * with the same status and body checks. Any failure is returned inside the Result instead of being
 * thrown.
 */
package app.plp.data

import app.lanrorio.CatApiResponse
import app.models.APIConfig
import app.network3.NetworkClient
import app.network4.HttpMethod
import app.network4.HttpStatusRanges
import app.network4.NetworkRequest
import app.network4.NetworkResponse
import app.url.AppUrl
import app.url.AppUrlBuilder
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * Fetches CatApi documents over the network.
 */
class CatApiRepository(
    private val primaryConfig: NetworkClient,
    private val secondaryConfig: NetworkClient,
    private val apiConfig: APIConfig,
) {
  suspend fun fetch(url: String): Result<CatApiResponse> {
    val request =
        NetworkRequest.create(
            method = HttpMethod.GET,
            url = AppUrl(url),
        )

    return secondaryConfig
        .send(request)
        .mapCatching { response ->
          decodeCatApiResponse(response, Json(builderAction = JsonConfigThree))
        }
  }

  suspend fun fetchFromRelative(relativePath: String): Result<CatApiResponse> {
    val builder = AppUrlBuilder()
    // Pieces go in this order: base URL, the fixed catalogue segment, country code, language tag,
    // then relativePath without encoding.
    builder.addPathSegments(primaryConfig.baseUrl, "catalogue/v3")
    builder.addPathSegments(apiConfig.countryCodeAlpha2, apiConfig.languageTag)
    builder.appendPath(relativePath, encode = false)
    val url = builder.build()

    val request =
        NetworkRequest.create(
            method = HttpMethod.GET,
            url = url,
        )

    return primaryConfig
        .send(request)
        .mapCatching { response ->
          decodeCatApiResponse(response, Json(builderAction = JsonConfigFour))
        }
  }

  /**
   * Throws instead of returning a Result, because the caller's mapCatching turns the throw back
   * into a failure.
   */
  private fun decodeCatApiResponse(response: NetworkResponse, json: Json): CatApiResponse {
    val decoded: Result<CatApiResponse> =
        if (response.statusCode in HttpStatusRanges.SUCCESS) {
          val body = response.body
          if (body != null) {
            try {
              Result.success(json.decodeFromString(CatApiResponse.serializer(), body))
            } catch (e: SerializationException) {
              Result.failure(e)
            }
          } else {
            Result.failure(IllegalArgumentException("Data is null, cannot decode"))
          }
        } else {
          Result.failure(IllegalArgumentException("Status code is not in the 2xx range"))
        }

    // A non-2xx status, a null body or a SerializationException each end here as a thrown
    // exception.
    return decoded.getOrThrow()
  }
}
