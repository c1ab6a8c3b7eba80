package app.tracking2

import kotlinx.serialization.json.Json

/**
 * JSON configuration for analytics event processing.
 */
object JsonConfig {
    val json =
        Json {
            // Unknown keys are skipped instead of failing when decoding typed classes.
            ignoreUnknownKeys = true
        }
}
