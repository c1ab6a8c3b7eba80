/*
 * Serializable LaunchDarkly settings; every property has a default, so input may omit any field.
 */
package app.debugconsole

import app.config.Environment
import kotlinx.serialization.Serializable

@Serializable
data class LaunchDarklyConfig(
    val selectedEnvironment: String = "",
    val mobileSdkKey: String = "",
    val persona: String? = null,
    val ldContext: Map<String, String> = emptyMap(),
    val environments: List<Environment> = emptyList()
)
