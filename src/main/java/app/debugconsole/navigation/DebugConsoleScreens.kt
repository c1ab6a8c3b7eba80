package app.debugconsole.navigation

import kotlinx.serialization.Serializable

/**
 * Destinations of the debug console's tabs.
 */
@Serializable
sealed interface DebugConsoleScreens {
    @Serializable
    data object NetworkRequests : DebugConsoleScreens

    @Serializable
    data object Features : DebugConsoleScreens

    @Serializable
    data object Logs : DebugConsoleScreens

    @Serializable
    data object Settings2 : DebugConsoleScreens
}
