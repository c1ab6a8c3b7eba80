package app.allaro.repository

import app.bag.welrazo.WelraZoAddItemToBagRequestDTO
import app.bag.welrazo.WelraZoBagDTO
import app.bag.welrazo.WelraZoBagUpdateRequestDTO
import app.network3.NetworkClient
import app.network4.HttpMethod
import app.network4.HttpStatusRanges
import app.network4.NetworkRequest
import app.welrazo.WelraZoState
import app.welrazo.store.WelraZoSession
import app.url.AppUrlBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class WelraZoBagRepository(
    private val client: NetworkClient
) {
    /**
     * The session is read from sessionFlow on every request, so each call sends the key and token
     * current at that moment.
     */
    private val sessionProvider: WelraZoState = WelraZoState.instance
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Constructs the bag-specific cookie header string.
     *
     * @param session The current `WelraZoSession` containing authentication details.
     * @return A map containing the `Cookie` header key and its corresponding value.
     */
    private fun cookieHeaders(session: WelraZoSession): Map<String, String> =
        mapOf(
            "Cookie" to "SessionKey=${session.welraZoSessionKey};" +
                    "x-ms-session-token=${session.saleSessionToken.orEmpty()};" +
                    "UKAppMode=true;"
        )

    /**
     * Adds a newly selected item to the bag using the DTO payload mapped to the JSON body.
     * A failed send is rethrown rather than returned.
     *
     * @param request A `WelraZoAddItemToBagRequestDTO` describing the item to add.
     * @return A `Result<WelraZoBagDTO>` representing the updated bag state pulled from `getWelraZoBagItems`.
     */
    suspend fun addItemToBag(
        request: WelraZoAddItemToBagRequestDTO
    ): Result<WelraZoBagDTO> = withContext(dispatcher) {
        client.send(
            NetworkRequest(
                method = HttpMethod.POST,
                url = AppUrlBuilder().apply { addPathSegments("addsingleitemtobag") }.build(),
                headers = cookieHeaders(sessionProvider.sessionFlow.value),
                body = Json.encodeToString(request),
            )
        ).mapCatching {
            // The POST response value is not used; the returned bag comes from a fresh GET.
            // getOrThrow unwraps only the send's Result, so a failed send throws, while a failed
            // refetch is returned as a failure.
            getWelraZoBagItems()
        }.getOrThrow()
    }

    /**
     * Retrieves the current items inside the active sale bag via GET request.
     *
     * @return A `Result<WelraZoBagDTO>` containing the parsed shopping bag contents.
     */
    suspend fun getWelraZoBagItems(): Result<WelraZoBagDTO> = withContext(dispatcher) {
        client.send(
            NetworkRequest(
                method = HttpMethod.GET,
                url = AppUrlBuilder().apply { addPathSegments("shoppingbag/basketitemsjson") }.build(),
                headers = cookieHeaders(sessionProvider.sessionFlow.value),
            )
        ).mapCatching { response ->
            Json {
                isLenient = false
                encodeDefaults = true
                explicitNulls = true
                decodeEnumsCaseInsensitive = true
                // Extra fields in the response are skipped instead of failing the decode, and enum
                // values match regardless of case.
                ignoreUnknownKeys = true
            }.run {
                // The status is checked before decoding, so a non-2xx body is never parsed as a
                // bag. Each branch's failure is thrown by getOrThrow and caught again by
                // mapCatching, so a bad status, a null body or a decode error all come back as
                // Result.failure, never as a throw.
                when {
                    response.statusCode !in HttpStatusRanges.SUCCESS_RANGE ->
                        Result.failure(IllegalArgumentException("Status code is not in the 2xx range"))
                    else -> response.responseBody?.let {
                        try {
                            Result.success(decodeFromString<WelraZoBagDTO>(it))
                        } catch (e: SerializationException) {
                            Result.failure(e)
                        }
                    } ?: Result.failure(IllegalArgumentException("Data is null, cannot decode"))
                }.getOrThrow()
            }
        }
    }

    /**
     * Submits an updated sale bag request. A failed send is rethrown rather than returned.
     *
     * @param request The updated `WelraZoBagUpdateRequestDTO` payload.
     * @return A `Result<WelraZoBagDTO>` representing the updated bag state pulled from `getWelraZoBagItems`.
     */
    suspend fun updateItemInBag(
        request: WelraZoBagUpdateRequestDTO
    ): Result<WelraZoBagDTO> = withContext(dispatcher) {
        client.send(
            NetworkRequest(
                method = HttpMethod.POST,
                url = AppUrlBuilder().apply { addPathSegments("updateBag") }.build(),
                headers = cookieHeaders(sessionProvider.sessionFlow.value),
                body = Json.encodeToString(request)
            )
        ).mapCatching {
            // Same unwrapping as addItemToBag: a failed send throws, a failed refetch is returned
            // as a failure.
            getWelraZoBagItems()
        }.getOrThrow()
    }
}
