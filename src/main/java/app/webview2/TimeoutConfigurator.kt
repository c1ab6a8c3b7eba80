/*
 * Sets the connect, whole-request and socket timeouts of the Ktor HttpTimeout plugin to 30 seconds
 * each.
 */
package app.webview2

import io.ktor.client.plugins.HttpTimeoutConfig

class TimeoutConfigurator : (HttpTimeoutConfig) -> Unit {

    override operator fun invoke(cfg: HttpTimeoutConfig) {
        cfg.connectTimeoutMillis = 30_000
        cfg.requestTimeoutMillis = 30_000
        cfg.socketTimeoutMillis = 30_000
    }
}
