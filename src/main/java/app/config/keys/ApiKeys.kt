package app.config.keys

/**
 * Both maps use the X-NXAPIKey header name, and only the value differs.
 */
object ApiKeys {

    /**
     * Request headers carrying an API key.
     */
    val defaultHeaders: Map<String, String> = mapOf("X-NXAPIKey" to "YOUR_API_KEY")
    /**
     * Request headers carrying a second API key.
     */
    val alternateHeaders: Map<String, String> = mapOf("X-NXAPIKey" to "YOUR_ALTERNATE_API_KEY")
}
