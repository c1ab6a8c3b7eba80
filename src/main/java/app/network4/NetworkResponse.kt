package app.network4

import kotlinx.serialization.json.Json

/**
 * Header values are lists because a header name may appear more than once.
 */
class NetworkResponse(
    val statusCode: Int,
    val responseBody: String?,
    val headers: Map<String, List<String>>,
) {
    /** The site search repository's name for [responseBody]. */
    val body: String? get() = responseBody

    /** The reviews repository's name for [responseBody]. */
    val data: String? get() = responseBody

    /**
     * The body as T: a status outside 2xx, a missing body or JSON that does not fit give a failure.
     */
    inline fun <reified T> decode(): Result<T> = runCatching {
        require(statusCode in HttpStatusRanges.SUCCESS_RANGE) { "Status code is not in the 2xx range" }
        val body = requireNotNull(responseBody) { "Data is null, cannot decode" }
        decoder.decodeFromString<T>(body)
    }

    /** The body as T; a failure of [decode] is thrown. */
    inline fun <reified T> decodeTo(): T = decode<T>().getOrThrow()

    companion object {
        val decoder = Json { ignoreUnknownKeys = true }
    }
}
