/*
 * Serializable page name with its list of ribbons, both required when decoding.
 */
package app.models2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.appsession.models.RecsPage")
data class RecsPage(
    val page:String,
    val ribbons: List<Ribbon>
)
