package app.debugconsole

import app.models.APIRoute
import kotlinx.serialization.Serializable

/**
 * Represents information about an API environment for debugging purposes.
 *
 * This data class encapsulates the environment title, available options, and the current URL configuration.
 *
 * @property title The API variant representing the environment
 * @property options List of available configuration options for the environment
 * @property currentUrl The currently selected URL for the environment
 */
@Serializable
data class EnvironmentInfo(
    val title: ApiVariant,
    val options: List<APIRoute> = emptyList(),
    val currentUrl: String = ""
)
