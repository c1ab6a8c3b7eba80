/*
 * Configures a kotlinx.serialization Json builder to skip unknown keys and to accept lenient JSON
 * input.
 */
package app.di16

import kotlinx.serialization.json.JsonBuilder

internal object JsonConfigurator : (JsonBuilder) -> Unit {

    override fun invoke(builder: JsonBuilder) {
        with(builder) {
            ignoreUnknownKeys = true
            isLenient = true
        }
    }
}
