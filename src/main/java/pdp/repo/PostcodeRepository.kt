/*
 * Searches addresses by sending a GET to "v2/addresssearch" with the street and postcode as query
 * parameters. It decodes a successful body as a list of AddressData and wraps that list in an
 * AddressChoice.
 */
package pdp.repo

import app.address.AddressChoice
import app.address.AddressData
import app.network3.NetworkClient
import app.network4.HttpMethod
import app.network4.HttpStatusRanges
import app.network4.NetworkRequest
import app.network3.getBaseUrl
import app.url.AppUrlBuilder as UrlBuilder
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

class PostcodeRepository(
    private val httpClient: NetworkClient,
) : AddressSearchRepository {

    override suspend fun getAddresses(postcode: String, firstLine: String): Result<AddressChoice> {
        val addressSearchUrl = UrlBuilder().apply {
            addPathSegments(
                httpClient.getBaseUrl(),
                "v2/addresssearch",
            )
            // Both values are sent as given, even when they are empty.
            addQueryParameter("street", firstLine)
            addQueryParameter("postcode", postcode)
        }.build()

        val addressSearchRequest = NetworkRequest.create(
            method = HttpMethod.GET,
            url = addressSearchUrl,
        )

        // Errors thrown inside the block, including the non-2xx exception, become a failed Result.
        return httpClient.send(addressSearchRequest).mapCatching { response ->
            val lJsonSettings: JsonBuilder.() -> Unit = PostcodeJsonSettings
            if (response.statusCode in HttpStatusRanges.SUCCESS_RANGE) {
                val responseData = requireNotNull(response.responseBody) { "Data is null, cannot decode" }
                val addressList = Json(builderAction = lJsonSettings)
                    .decodeFromString(ListSerializer(AddressData.serializer()), responseData)
                // An address is pre-picked only when exactly one comes back. Zero or several
                // matches leave addressPicked null, and the full list is still offered.
                AddressChoice(addressChoices = addressList, addressPicked = addressList.singleOrNull())
            } else {
                throw IllegalArgumentException("Status code is not in the 2xx range")
            }
        }
    }
}
