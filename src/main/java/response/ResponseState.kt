/*
 * Closed set of response outcomes: retry with a reason, success with an update, throttling with a
 * delay, or an unexpected error.
 */
package response

import server.ServerDataUpdate
import timing.TimeSpan

sealed class ResponseState {
    data class Retry(
        val retryReason: String,
        val serverDataUpdate: ServerDataUpdate?,
    ) : ResponseState()
    data class Success(
        val serverDataUpdate: ServerDataUpdate,
    ) : ResponseState()
    data class TooManyRequests(
        val delay: TimeSpan,
    ) : ResponseState()
    data object UnexpectedError : ResponseState()
}
