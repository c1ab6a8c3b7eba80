package app.webview2

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout

class ClientConfigurator : (HttpClientConfig<*>) -> Unit {

    override operator fun invoke(config: HttpClientConfig<*>) {
        config.apply {
            // Don't follow redirects; we want to capture Location manually
            followRedirects = false

            // Every request gets the same 30-second connect, request and socket limits.
            install(HttpTimeout, TimeoutConfigurator())
        }
    }
}
