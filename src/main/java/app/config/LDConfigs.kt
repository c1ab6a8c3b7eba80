/*
 * Bundles an environment, a mobile key and string context attributes; defaultConfigs targets
 * Production with a blank key and no attributes.
 */
package app.config

data class LDConfigs(
    val environment: Environment,
    val mobileKey: String,
    val contextAttributes: Map<String, String>
) {
    companion object {
        val defaultConfigs = LDConfigs(
            environment = Environment.Production,
            mobileKey = "",
            contextAttributes = emptyMap()

        )
    }
}
