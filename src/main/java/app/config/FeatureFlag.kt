/*
 * Serializable flag state: its name, enabled value, an override marker that defaults to false, and
 * its FlagSource.
 */
package app.config

import flags.FlagSource
import kotlinx.serialization.Serializable

@Serializable
data class FeatureFlag(
    val name: String,
    val isEnabled: Boolean,
    val isOverridden: Boolean = false,
    val source: FlagSource
)
