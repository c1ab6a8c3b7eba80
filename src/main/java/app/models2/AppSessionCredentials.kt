/*
 * Serializable session credentials, whose JSON keys SessionID and VisitorID map onto the
 * camel-case properties.
 */
package app.models2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.appsession.models.AppSessionCredentials")
data class AppSessionCredentials(
    @SerialName("SessionID")
    val sessionID: String,
    @SerialName("VisitorID")
    val visitorID: String
) {
    companion object {
        /**
         * One shared instance, created once in the companion object.
         */
        val EMPTY = AppSessionCredentials(
            sessionID = "",
            visitorID = ""
        )
    }
}
