/*
 * Fetches SOFA content through the catalogue GetSBCContent endpoint for the configured channel and
 * language, passing the page URL as a query parameter. A successful body is decoded as
 * SofaContentDTO and turned into a SofaConfiguration by SofaMapper.toSofaContent, using the
 * caller's label.
 */
package pdp.repo

import app.models.APIConfig
import app.network3.NetworkClient
import app.network4.HttpMethod
import app.network4.HttpStatusRanges
import app.network4.NetworkRequest
import app.network3.getBaseUrl
import app.url.AppUrlBuilder as UrlBuilder
import app.pdp.mapper.SofaFlags
import app.pdp.mapper.SofaMapper
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import sofa.models.SofaConfiguration
import sofa.models.SofaContentDTO

/**
 * Implementation of [SofaContentRepository] that fetches SOFA content by URL.
 */
class SofaPdpRepository(
    private val httpClient: NetworkClient,
    private val apiConfig: APIConfig,
    sofaMapper: SofaMapper,
) : SofaContentRepository {
    override suspend fun getSofaContent(url: String, label: SofaFlags): Result<SofaConfiguration> {
        val sofaContentUrl = UrlBuilder().apply {
            addPathSegments(
                httpClient.getBaseUrl(),
                "catalogue/v3",
                apiConfig.channelCode,
                apiConfig.languageTag,
                "content/GetSBCContent",
            )
            // The content URL goes in the "Url" query parameter, not in the path.
            addQueryParameter("Url", url)
        }.build()

        val sofaRequest = NetworkRequest.create(
            method = HttpMethod.GET,
            url = sofaContentUrl,
        )

        // A null body, a decoding error or a non-2xx status each end up as a failed Result instead
        // of being thrown to the caller.
        return httpClient.send(sofaRequest).mapCatching { response ->
            val lJsonSettings: JsonBuilder.() -> Unit = SofaJsonSettings
            if (response.statusCode in HttpStatusRanges.SUCCESS_RANGE) {
                val responseData = requireNotNull(response.responseBody) { "Data is null, cannot decode" }
                val jsonString = Json(builderAction = lJsonSettings).decodeFromString(SofaContentDTO.serializer(), responseData)
                // The label only reaches the mapping step; it plays no part in the request.
                SofaMapper.toSofaContent(jsonString, label)
            } else {
                throw IllegalArgumentException("Status code is not in the 2xx range")
            }
        }
    }
}
