/*
 * Holds one ribbon: its set, order, title, pot and recommendations.
 */
package app.models2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding accepts input with any key missing.
 */
@Serializable
@SerialName("totalplatform.agents.appsession.models.Ribbon")
data class Ribbon(
    val ribbonSet: String? = null,
    val order: Int? = null,
    val title: Title? = null,
    val pot: String? = null,
    val recommendations: List<Recommendation>? = null
)
