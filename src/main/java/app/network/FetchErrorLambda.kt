/*
 * Reports a failed fetch to the manager's error callback, labelling the source by request type and
 * appending the error and status.
 */
package app.network

import http.UnknownError

internal class FetchErrorLambda(
    val request: PeltedorRequestConfig,
    val error: UnknownError,
    val manager: NetworkManager
) {

    fun run() {
        val source = if (request is WelraZoBagAgent) "peltedor data" else "product fallback"

        manager.errorCallback?.invoke("API data load failed for $source: $error:${error.response?.statusCode}")
    }
}
