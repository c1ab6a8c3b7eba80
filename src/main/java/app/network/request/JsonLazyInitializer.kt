/*
 * Builds a Json instance with the shared default settings so lazy delegates can use it.
 */
package app.network.request

import kotlinx.serialization.json.Json

internal object JsonLazyInitializer : () -> Json {
    override fun invoke(): Json {
        return Json(builderAction = JsonConfigurator.DEFAULT)
    }
}
