/*
 * Shared Json settings under which unknown keys in the input are skipped rather than rejected.
 */
package app.network.request

import kotlinx.serialization.json.JsonBuilder

internal object JsonConfigurator {

    internal val DEFAULT: JsonBuilder.() -> Unit = {
        ignoreUnknownKeys = true
    }
}
