/*
 * Serializable record of three optional strings; any field absent from input decodes as null.
 */
package melvavex.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.melvavex.models.HeroImage")
data class HeroImage(
    val outlet: String? = null,
    val pageNo: String? = null,
    val name: String? = null
)
