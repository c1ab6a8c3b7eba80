/*
 * Serializable title holding only English text, a key required when decoded.
 */
package app.models2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.appsession.models.Title")
data class Title(
    val en: String
)
