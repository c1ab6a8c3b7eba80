/*
 * Fetch state for API environments: loading, a loaded list, or an error with an optional message.
 */
package app.debugconsole

sealed interface ApiEnvironmentState {
    object Loading : ApiEnvironmentState
    data class Success(val apiEnvironments: List<EnvironmentInfo>) : ApiEnvironmentState
    data class Error(val errorMessage: String? = null) : ApiEnvironmentState
}
