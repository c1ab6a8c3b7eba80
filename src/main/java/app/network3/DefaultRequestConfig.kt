/*
 * Supplies the defaults that Ktor applies to requests: the base URL from the network config, the
 * shared header map and the user agent, all read from the given Network.
 */
package app.network3

import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.request.headers
import io.ktor.http.userAgent

class DefaultRequestConfig(private val network: Network) :
    (DefaultRequest.DefaultRequestBuilder) -> Unit {

    override fun invoke(builder: DefaultRequest.DefaultRequestBuilder) {
        builder.apply {
            url(network.config.baseUrl.toString())
            headers {
                network.headers.forEach { (key, value) ->
                    append(name = key, value = value)
                }
            }
            userAgent(network.userAgent)
        }
    }
}
