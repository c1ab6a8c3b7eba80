/*
 * Serves a request either from a still-valid cache policy or by queuing an HTTP request. The cache
 * path ends at successCallback, and the network path reaches the callbacks through listeners that
 * hold this manager. Callbacks are invoked with ?., so results are dropped unless the callbacks
 * are set before fetchData.
 */
package app.network

import android.content.Context
import app.logging.SdkLogger
import app.net.Volley
import app.network.request.InternalData
import app.network.request.WelviZa
import app.network.request.SuccessCallback
import http.BaseUploader
import http.RetryPolicy
import kotlinx.coroutines.CoroutineDispatcher
import listener.ResponseListener

internal class NetworkManager(context: Context, private val dispatcher: CoroutineDispatcher) {

    private val requestQueue = Volley.newRequestQueue(context)
    var successCallback: SuccessCallback? = null
    var errorCallback: WelviZa? = null

    fun fetchData(request: PeltedorRequestConfig) {
        val httpRequest: BaseUploader
        val configName = if (request is WelraZoBagAgent) "peltedor data" else "product fallback"

        SdkLogger.debug("Starting network request for $configName...")
        // A null policy means there is no usable cached data, so a network request is built.
        val cachePolicy = request.validCachePolicy()
        if (cachePolicy == null) {
            SdkLogger.debug("Network cache is not valid, will send a network request...")
            httpRequest = PeltedorNetworkRequest(
                    request,
                    request.endpoint,
                    ResponseListener(this, request),
                    ErrorListener(this, request)
            ).also {
                it.retryPolicy = RetryPolicy(
                        10000,
                        1,
                )
                it.shouldCache = true
                it.shouldRetry = true
                it.shouldUseCache = false
            }
            // Queuing returns at once, and the outcome arrives later through ResponseListener or
            // ErrorListener.
            requestQueue.add(httpRequest)
        } else {
            SdkLogger.debug("Network cache is still valid, will use local data")
            // Cache hits call back synchronously, before fetchData returns, tagged with the Cache
            // origin.
            successCallback?.invoke(
                RequestPolicy(
                    request.requestType,
                    InternalData(
                        data = cachePolicy.data,
                        origin = FetchSource.Cache,
                        metaData = cachePolicy.metaData,
                        hasWritten = cachePolicy.hasWritten
                    )
                )
            )
        }
    }
}
