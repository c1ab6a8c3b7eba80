/*
 * Fetches search result pages. A query string is turned into a full search URL with session
 * details, sent as a GET through one network client, and decoded into a WelraZoPlpResponse. The
 * two fetch methods build the same request. They differ only in the Json configuration object they
 * pass, and those objects hold identical settings. Decoding throws on a non-2xx status, a null
 * body or a serialization error, and mapCatching wraps that throw into the returned failure.
 */
package app.plp.data

import app.network3.NetworkClient
import app.network4.HttpMethod
import app.network4.HttpStatusRanges
import app.network4.NetworkRequest
import app.network4.NetworkResponse
import app.welrazo.WelraZoState
import app.url.AppUrlBuilder
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import plp.models.welrazo.WelraZoPlpResponse

/**
 * Repository for site search requests.
 */
class SearchApiRepository(
    private val config: NetworkClient,
) {

  suspend fun fetchSearchPage(url: String): Result<WelraZoPlpResponse> {
    val builder = AppUrlBuilder()
    // The URL is appended without encoding, so the query and the token must already be URL-safe.
    builder.appendPath(buildSearchUrl(url), encode = false)
    val request =
        NetworkRequest.create(
            method = HttpMethod.GET,
            url = builder.build(),
        )

    return config
        .send(request)
        .mapCatching { response ->
          decodeWelraZoPlpResponse(response, Json(builderAction = JsonConfigOne))
        }
  }

  suspend fun fetchSearchPageRetry(url: String): Result<WelraZoPlpResponse> {
    val builder = AppUrlBuilder()
    builder.appendPath(buildSearchUrl(url), encode = false)
    val request =
        NetworkRequest.create(
            method = HttpMethod.GET,
            url = builder.build(),
        )

    return config
        .send(request)
        .mapCatching { response ->
          decodeWelraZoPlpResponse(response, Json(builderAction = JsonConfigTwo))
        }
  }

  private fun decodeWelraZoPlpResponse(
      response: NetworkResponse,
      json: Json,
  ): WelraZoPlpResponse {
    val decoded: Result<WelraZoPlpResponse> =
        if (response.statusCode in HttpStatusRanges.SUCCESS) {
          val body = response.body
          if (body != null) {
            try {
              Result.success(json.decodeFromString(WelraZoPlpResponse.serializer(), body))
            } catch (e: SerializationException) {
              Result.failure(e)
            }
          } else {
            Result.failure(IllegalArgumentException("Data is null, cannot decode"))
          }
        } else {
          Result.failure(IllegalArgumentException("Status code is not in the 2xx range"))
        }

    return decoded.getOrThrow()
  }

  companion object {

    /**
     * Example: query "?q=red" with no session and no token gives
     * "api?q=red&providercode=example&channelcode=example_uk&environmentcode=live&connection=search.vip.algolia".
     * The query follows "api" with no separator.
     */
    fun buildSearchUrl(query: String): String {
      val connection =
          WelraZoState.getSessionFlow().value?.searchConnection ?: "search.vip.algolia"
      val sessionSearchToken = WelraZoState.getUserSessionFlow().value.customerSearchToken

      val urlBuilder =
          buildString {
            append("api")
            append(query)
            append("&providercode=example&channelcode=example_uk&environmentcode=live")
            append("&connection=")
            append(connection)

            // A null, empty or blank token leaves the parameter out entirely.
            if (!sessionSearchToken.isNullOrBlank()) {
              append("&CustomerSearchToken=")
              append(sessionSearchToken)
            }
          }
      return urlBuilder
    }
  }
}
