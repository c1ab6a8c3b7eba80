package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One group of routes.json: the API it serves ([key], an ApiType's routeKey) and its named base
 * URLs such as "Live".
 */
@Serializable
data class EnvironmentRoute(
    @SerialName("Key")
    val key: String = "",
    @SerialName("ApiRoutes")
    val apiRoutes: List<APIRoute> = emptyList()
)
