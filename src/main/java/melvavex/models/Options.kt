/*
 * Serializable option holding an optional number, display size and SplitSize.
 */
package melvavex.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an empty JSON object still decodes.
 */
@Serializable
@SerialName("totalplatform.agents.melvavex.models.Options")
data class Options(
    val number: String? = null,
    val displaySize: String? = null,
    val splitSize: SplitSize? = null,
)
