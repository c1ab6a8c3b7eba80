package app.bag.repository

import app.consent.AppFeature
import app.consent.ConsentCategoryException
import app.consent.ConsentManager
import app.consent.isAllowed
import app.models.APIConfig
import app.network3.NetworkClient
import app.network3.getBaseUrl
import app.network4.HttpMethod
import app.network4.HttpStatusRanges
import app.network4.NetworkRequest
import app.saveforlater.AddSavedForLaterItemRequestDTO
import app.saveforlater.SavedForLaterItemDTO
import app.session.AppSessionState
import app.url.AppUrlBuilder
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Repository for managing saved-for-later operations.
 *
 * Handles API communications for saving, viewing, and removing items
 * from the user's Save For Later list. All network operations require
 * user consent and return [Result] types for error handling.
 *
 * @property apiConfig The API configuration containing channel and language settings.
 * @property client The network client for making HTTP requests.
 */
class SaveForLaterRepository(
    private val apiConfig: APIConfig,
    private val client: NetworkClient,
    private val featureFlags: ConsentManager,
) {
    /**
     * Fetches all saved-for-later items for the current user.
     *
     * Retrieves the current list of items that the user has saved for later.
     *
     * @return A [Result] containing the list of saved items, or an error
     * ([ConsentCategoryException] if the user has not consented).
     */
    suspend fun refreshSavedForLater(): Result<List<SavedForLaterItemDTO>> {
        // Consent is checked before the session is read or anything is sent. A refusal returns a
        // failure carrying the feature's category and makes no request.
        if (!isAllowed(featureFlags, feature)) {
            return Result.failure(
                ConsentCategoryException(feature.category),
            )
        }

        // This is read on every call, so each request targets whichever profile the session holds
        // at that moment.
        val roamingProfileId = AppSessionState.userProfile.value.roamingProfileId

        // Builds base/tracking/v2/{channelCode}/{languageTag}/{roamingProfileId}/getsaveditems.
        val url =
            AppUrlBuilder().addPathSegments(
                client.getBaseUrl(),
                "tracking/v2",
                apiConfig.channelCode,
                apiConfig.languageTag,
                roamingProfileId,
                "getsaveditems",
            ).build()

        val networkRequest =
            NetworkRequest(
                method = HttpMethod.GET,
                url = url,
                headers = headers,
            )

        val result = client.send(networkRequest)
        // Transport errors rethrown by getOrThrow, non-2xx statuses, a null body and decode errors
        // all end up as a failed Result rather than escaping the call.
        return kotlin.runCatching {
            val response = result.getOrThrow()

            // The status is checked before decoding so an error body is never parsed as an item
            // list.
            if (response.statusCode !in HttpStatusRanges.SUCCESS_RANGE) {
                throw IllegalArgumentException("Status code is not in the 2xx range")
            }

            val responseBody = response.responseBody
            require(responseBody != null) { "Data is null, cannot decode" }

            // Unknown keys are skipped so extra server fields do not break decoding. With
            // explicitNulls off, a nullable field missing from the body decodes as null.
            Json {
                ignoreUnknownKeys = true
                isLenient = true
                encodeDefaults = true
                explicitNulls = false
                prettyPrint = true
            }.decodeFromString(ListSerializer(SavedForLaterItemDTO.serializer()), responseBody)
        }
    }

    /**
     * Removes an item from the saved-for-later list.
     *
     * @param id The ID of the item to remove.
     * @return A [Result] containing the updated list of saved items, or an error
     * ([ConsentCategoryException] if the user has not consented).
     */
    suspend fun removeSaveForLater(id: Int): Result<List<SavedForLaterItemDTO>> {
        if (!isAllowed(featureFlags, feature)) {
            return Result.failure(
                ConsentCategoryException(feature.category),
            )
        }

        val roamingProfileId = AppSessionState.userProfile.value.roamingProfileId

        val url =
            AppUrlBuilder().addPathSegments(
                client.getBaseUrl(),
                "tracking/v2",
                apiConfig.channelCode,
                apiConfig.languageTag,
                roamingProfileId,
                "removeSavedItem",
            ).build()

        // The server takes a JSON array of ids even for one item, so id 42 is sent as "[42]".
        val body = Json.Default.encodeToString(
            ListSerializer(Int.serializer()),
            listOf(id),
        )

        val networkRequest =
            NetworkRequest(
                method = HttpMethod.DELETE,
                url = url,
                headers = headers,
                body = body,
            )

        val result = client.send(networkRequest)
        // Same handling as the fetch, with the response decoded as the updated item list.
        return kotlin.runCatching {
            val response = result.getOrThrow()

            if (response.statusCode !in HttpStatusRanges.SUCCESS_RANGE) {
                throw IllegalArgumentException("Status code is not in the 2xx range")
            }

            val responseBody = response.responseBody
            require(responseBody != null) { "Data is null, cannot decode" }

            Json {
                ignoreUnknownKeys = true
                isLenient = true
                encodeDefaults = true
                explicitNulls = false
                prettyPrint = true
            }.decodeFromString(ListSerializer(SavedForLaterItemDTO.serializer()), responseBody)
        }
    }

    /**
     * Saves an item for later.
     *
     * @param item The item to save.
     * @return A [Result] containing the list of saved items returned by the server, or an error
     * ([ConsentCategoryException] if the user has not consented).
     */
    suspend fun saveForLater(item: AddSavedForLaterItemRequestDTO): Result<List<SavedForLaterItemDTO>> {
        if (!isAllowed(featureFlags, feature)) {
            return Result.failure(
                ConsentCategoryException(feature.category),
            )
        }

        val roamingProfileId = AppSessionState.userProfile.value.roamingProfileId

        val url =
            AppUrlBuilder().addPathSegments(
                client.getBaseUrl(),
                "tracking/v2",
                apiConfig.channelCode,
                apiConfig.languageTag,
                roamingProfileId,
                "addSavedItem",
            ).build()

        // Encoded with the default Json settings, not the lenient configuration used to decode
        // responses.
        val body = Json.Default.encodeToString(
            AddSavedForLaterItemRequestDTO.serializer(),
            item,
        )

        val networkRequest =
            NetworkRequest(
                method = HttpMethod.POST,
                url = url,
                headers = headers,
                body = body,
            )

        val result = client.send(networkRequest)
        // As with removal, a successful add decodes the list returned by the server.
        return kotlin.runCatching {
            val response = result.getOrThrow()

            if (response.statusCode !in HttpStatusRanges.SUCCESS_RANGE) {
                throw IllegalArgumentException("Status code is not in the 2xx range")
            }

            val responseBody = response.responseBody
            require(responseBody != null) { "Data is null, cannot decode" }

            Json {
                ignoreUnknownKeys = true
                isLenient = true
                encodeDefaults = true
                explicitNulls = false
                prettyPrint = true
            }.decodeFromString(ListSerializer(SavedForLaterItemDTO.serializer()), responseBody)
        }
    }

    companion object {
        /**
         * This one feature governs consent for all three calls.
         */
        private val feature = AppFeature.CoreAppFunctionality

        private val headers: Map<String, String> = mapOf(
            "X-NXAPIKey" to "YOUR_API_KEY",
        )
    }
}
