package app.config.keys

import app.network.l_2

/**
 * Both maps use the X-NXAPIKey header name, and only the value differs.
 */
object ApiKeys {

    /**
     * Request headers carrying an API key.
     */
    val defaultHeaders: Map<String, String> = l_2.b("X-NXAPIKey", "YOUR_API_KEY")
    /**
     * Request headers carrying a second API key.
     */
    val alternateHeaders: Map<String, String> = l_2.b("X-NXAPIKey", "YOUR_ALTERNATE_API_KEY")
}
