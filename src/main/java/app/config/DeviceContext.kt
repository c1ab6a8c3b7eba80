/*
 * Describes the device by idiom, system version and model; EMPTY is the shared all-default
 * instance.
 */
package app.config

data class DeviceContext(
    val userIdiom: String = "",
    val systemVersion: String = "",
    val model: String = ""
) {
    companion object {
        val EMPTY = DeviceContext()
    }
}
