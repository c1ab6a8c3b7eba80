package app.config

import kotlinx.serialization.Serializable

/**
 * Why the contingency screen shows: not at all, no network, the app switched off remotely, or a
 * contingency forced by remote config.
 */
@Serializable
enum class ContingencyType {
    None,
    NoInternet,
    AppUnavailable,
    ForcedContingency
}
