/*
 * Builds NetworkRequest values for the favourites list calls under the tracking/v2 path, but does
 * not send them. Every method reads the visitor ID from AppSessionState when it is called. It
 * joins that ID with the NetworkClient base URL and the APIConfig channel code and language tag.
 * Headers come from buildHeaders, which adds the x-rpid roaming profile ID to the API key header
 * unless told not to. purgeList and removeFromList send no x-rpid, and addToList is the only
 * request with a body.
 */
package agents.melvavex.remote

import app.models.APIConfig
import app.network3.NetworkClient
import app.network3.getBaseUrl
import app.network4.HttpMethod
import app.network4.NetworkRequest
import app.session.AppSessionState
import app.url.AppUrlBuilder
import favourite.models.FavouriteRequest
import favourite.models.FavouriteRequestDTO

/**
 * The API key header in every request this class builds; buildHeaders only ever adds to it.
 */
private val defaultHeaders =
    mapOf("X-NXAPIKey" to "YOUR_API_KEY")



class FavouriteRequests(private val environment: NetworkClient) {

    fun getListsMetadata(config: APIConfig): NetworkRequest {
        // The ID is read at call time, so a request built before the session's credentials change
        // keeps the old visitor ID.
        val visitorId = AppSessionState.credentialsFlow.value.visitorID
        val url = AppUrlBuilder().apply {

            addPathSegments(
                environment.getBaseUrl(),
                "tracking/v2",
                config.channelCode,
                config.languageTag,
                "customer/lists/metadata/lists",
                visitorId,
            )
        }.build()
        return NetworkRequest.create(
            method = HttpMethod.GET,
            url = url,
            headers = buildHeaders()
        )
    }

    fun getLists(config: APIConfig): NetworkRequest {
        val visitorId = AppSessionState.credentialsFlow.value.visitorID
        val url = AppUrlBuilder().apply {
            addPathSegments(
                environment.getBaseUrl(),
                "tracking/v2",
                config.channelCode,
                config.languageTag,
                "customer/lists",
                visitorId,
            )
            // This is a fixed list-type filter; unlike purgeList and addToList, this method takes
            // no listType argument.
            addQueryParameter("listtype", "1")
        }.build()
        return NetworkRequest.create(
            method = HttpMethod.GET,
            url = url,
            headers = buildHeaders()
        )
    }

    // Sends a DELETE ending in {listType}/purge/{visitorId}, with the default headers alone, so no
    // x-rpid is sent.
    fun purgeList(config: APIConfig, listType: Int): NetworkRequest {
        val visitorId = AppSessionState.credentialsFlow.value.visitorID
        val url = AppUrlBuilder().apply {
            addPathSegments(
                environment.getBaseUrl(),
                "tracking/v2",
                config.channelCode,
                config.languageTag,
                "customer/lists/1",
                listType.toString(),
                "purge",
                visitorId,
            )
        }.build()
        return NetworkRequest.create(
            method = HttpMethod.DELETE,
            url = url,
            headers = defaultHeaders,
        )
    }

    fun addToList(
        config: APIConfig,
        listType: Int,
        request: FavouriteRequestDTO
    ): NetworkRequest {
        val visitorId = AppSessionState.credentialsFlow.value.visitorID
        val url = AppUrlBuilder().apply {

            addPathSegments(
                environment.getBaseUrl(),
                "tracking/v2",
                config.channelCode,
                config.languageTag,
                "customer/lists/1",
                listType.toString(),
                "itemmin",
                visitorId,
            )
        }.build()
        val headers = buildHeaders()
        // The body is encoded with Json.Default, not with any of the JsonBuilder configurations in
        // this package.
        val bodyJson = kotlinx.serialization.json.Json.Default.encodeToString(FavouriteRequestDTO.serializer(), request)
        // Built through the constructor rather than create, with the JSON body in the fourth
        // position and null in the fifth.
        return NetworkRequest(
            HttpMethod.POST,
            url,
            headers,
            bodyJson,
            null,
        )
    }

    fun removeFromList(
        config: APIConfig,
        listType: Int,
        item: FavouriteRequest
    ): NetworkRequest {
        val visitorId = AppSessionState.credentialsFlow.value.visitorID
        val url = AppUrlBuilder().apply {

            // The item is addressed by path, with itemNumber and optionCode after the visitor ID;
            // no body is sent.
            addPathSegments(
                environment.getBaseUrl(),
                "tracking/v2",
                config.channelCode,
                config.languageTag,
                "customer/lists/1",
                listType.toString(),
                "itemmin",
                visitorId,
                item.itemNumber,
                item.optionCode,
            )
        }.build()
        return NetworkRequest.create(
            method = HttpMethod.DELETE,
            url = url,
            headers = buildHeaders(false),
        )
    }

    companion object {
        /** The headers every request carries (RemoteFavouriteRepository's style requests send these alone). */
        val defaultHeaders: Map<String, String> get() = agents.melvavex.remote.defaultHeaders

        /**
         * Example: with includeRpid true the result holds the API key header plus x-rpid from the
         * current user profile; with false it is defaultHeaders unchanged.
         */
        fun buildHeaders(includeRpid: Boolean = true): Map<String, String> {
            // The profile ID is read on every call, even when includeRpid is false and the value
            // is dropped.
            val roamingProfileId =
                mapOf("x-rpid" to AppSessionState.userProfileFlow.value.roamingProfileId)
            return if (includeRpid) {
                 defaultHeaders + roamingProfileId
            } else {
                defaultHeaders
            }
        }
    }
}
