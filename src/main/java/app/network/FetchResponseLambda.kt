/*
 * Turns an HTTP response into a RequestPolicy and hands it to the manager's success callback. A
 * 304 swaps in the request's cached body and write flag and marks the origin as ETag; any other
 * status keeps the network body. The metadata records the Etag header and an expiry time derived
 * from max-age.
 */
package app.network

import app.logging.SdkLogger
import app.network.request.InternalData
import app.network.request.InternalMetaData
import kotlinx.coroutines.CoroutineScope

internal class FetchResponseLambda(
    val scope: CoroutineScope,
    val response: HttpResponse,
    val request: PeltedorRequestConfig,
    private val manager: NetworkManager
) {

    fun run() {
        SdkLogger.debug("Network response is ready with code: ${response.status}")

        var data = response.response
        var hasWritten = false
        var fetchSource = FetchSource.Network

        when (response.status) {
            304 -> {
                val cachePolicy = request.cachePolicy
                // With no cached body, a 304 cannot be served, so only the error callback fires
                // and no policy is built.
                if (cachePolicy == null || cachePolicy.data == null) {
                    manager.errorCallback?.invoke("API data load failed: Local cache not found: ${response.status}")
                    return
                } else {
                    data = cachePolicy.data
                    hasWritten = cachePolicy.hasWritten
                    fetchSource = FetchSource.ETag
                }
            }
        }

        val eTag = response.header?.get("Etag")
        // With no max-age, the expiry falls back to 180000 ms, so a response at time t expires at
        // t + 180000.
        val maxAge = response.cacheControlMaxAge ?: (3 * 60 * 1000L)
        val metaData = InternalMetaData(eTag, System.currentTimeMillis() + maxAge, request.path, "4.19.2")
        val requestPolicy = RequestPolicy(request.requestType, InternalData(data ?: "", fetchSource, metaData, hasWritten))

        manager.successCallback?.invoke(requestPolicy)
    }
}
