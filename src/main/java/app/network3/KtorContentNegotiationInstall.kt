package app.network3

import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * Registers the app's Json for JSON bodies.
 */
internal class KtorContentNegotiationInstall(private val json: Json) : (ContentNegotiationConfig) -> Unit {
    override fun invoke(it: ContentNegotiationConfig) {
        it.json(json)
    }
}
