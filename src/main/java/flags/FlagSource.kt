package flags

import kotlinx.serialization.Serializable

/**
 * Where a feature flag's value came from.
 */
@Serializable
enum class FlagSource {
    LaunchDarkly,
    Firebase,
    DebugConsole
}
