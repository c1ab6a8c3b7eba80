/*
 * Serializable wrapper holding one registered identifier string under a fixed serial name.
 */
package synorio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.core.recommendations.repositories.synorio.SynorioCustomerId")
data class SynorioCustomerId(val registered: String)
