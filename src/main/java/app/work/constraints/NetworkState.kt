package app.work.constraints

/**
 * State specific to network constraints
 *
 */
internal data class NetworkState(
    val isConnected: Boolean,
    val isValidated: Boolean,
    val isMetered: Boolean,
    val isNotRoaming: Boolean,
)
