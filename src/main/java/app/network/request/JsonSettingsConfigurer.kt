/*
 * Configures a Json builder to skip unknown keys instead of failing on decode.
 */
package app.network.request

import kotlinx.serialization.json.JsonBuilder

internal object JsonSettingsConfigurer : (JsonBuilder) -> Unit  {
    override fun invoke(jsonConfig: JsonBuilder) {
        jsonConfig.ignoreUnknownKeys = true
    }
}
