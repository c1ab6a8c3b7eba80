package app.network4

import app.network4.ApiType

data class NetworkRequest(
    val httpMethod: HttpMethod,
    val requestURL: ApiType,
    val headers: Map<String, String> = emptyMap(),
    val bodyContent: String? = null,
    val timeoutMs: Long? = null,
) {
    companion object NetworkRequestFactory {

        /**
         * Body and timeout stay null; build the data class directly to set them.
         */
        fun create(method: HttpMethod, url: ApiType, headers: Map<String, String> = emptyMap()): NetworkRequest {
            return NetworkRequest(method, url, headers)
        }
    }
}
