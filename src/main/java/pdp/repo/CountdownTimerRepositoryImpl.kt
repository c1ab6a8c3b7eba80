/*
 * Reads countdown timer data over the network. Both methods build a URL from the endpoint plus a
 * fixed path, send a GET through the client, and decode a successful body with kotlinx
 * serialization. A non-2xx status or a null body throws inside mapCatching, so it becomes a
 * failure just like a transport or decoding error. fetchAll collapses the result into a Boolean
 * running flag, while fetchByCode returns the Result to the caller.
 */
package pdp.repo

import app.network3.NetworkClient
import app.url.AppUrlBuilder
import app.network4.HttpMethod
import app.network4.NetworkRequest
import app.network4.HttpStatusRanges
import app.pdp.countdown.CountdownTimerResponse
import app.pdp.countdown.CountdownTimerStatusContainerDTO
import kotlinx.serialization.json.Json

public class CountdownTimerRepositoryImpl(
    private val client: NetworkClient,
    private val endpoint: String,
) : CountdownTimerRepository {

    // Falls back to false when the request or the decoding fails
    override suspend fun fetchAll(): Boolean {
        val builder = AppUrlBuilder()
        builder.addPathSegments(endpoint)
        builder.addPathSegments("getcdtinformation")
        val url = builder.build()

        val request = NetworkRequest.create(
            method = HttpMethod.GET,
            url = url
        )

        // mapCatching runs only when send succeeded. Exceptions thrown in the block, including
        // both IllegalArgumentExceptions, turn the Result into a failure, which getOrDefault maps
        // to false.
        return client.send(request).mapCatching { response ->
            val json = Json(builderAction = JsonLenientConfig)

            if (response.statusCode in HttpStatusRanges.SUCCESS_RANGE) {
                val dtoResp = json.decodeFromString(CountdownTimerStatusContainerDTO.serializer(), response.responseBody ?: throw IllegalArgumentException("Data is null, cannot decode"))
                dtoResp.data.isRunning
            } else {
                throw IllegalArgumentException("Status code is not in the 2xx range")
            }
        }.getOrDefault(false)
    }

    override suspend fun fetchByCode(cdtCode: String): Result<CountdownTimerResponse> {
        val builder = AppUrlBuilder()
        builder.addPathSegments(endpoint)
        builder.addPathSegments("getcdt/$cdtCode")
        val url = builder.build()

        val request = NetworkRequest.create(
            method = HttpMethod.GET,
            url = url
        )

        // Unlike fetchAll, the failure is not swallowed here: callers receive the exception inside
        // the Result.
        return client.send(request).mapCatching { response ->
            val json = Json(builderAction = JsonStrictConfig)
            if (response.statusCode in HttpStatusRanges.SUCCESS_RANGE) {
                val dtoResp = json.decodeFromString(CountdownTimerResponse.serializer(), response.responseBody ?: throw IllegalArgumentException("Data is null, cannot decode"))
                dtoResp
            } else {
                throw IllegalArgumentException("Status code is not in the 2xx range")
            }

        }
    }
}
