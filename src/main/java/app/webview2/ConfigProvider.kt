/*
 * Supplies WebView request headers, the personalisation switch and a persona override.
 */
package app.webview2

interface ConfigProvider {

    suspend fun getHeaders(): Map<String, String>
    suspend fun isAppPersonalisationEnabled(): Boolean
    fun getPersonaOverride(): String

}
