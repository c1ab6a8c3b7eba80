/*
 * Carries descriptive product text, measurements and origin as a kotlinx-serializable value with a
 * fixed serial name.
 */
package melvavex.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a decoded payload may omit any field.
 */
@Serializable
@SerialName("totalplatform.agents.melvavex.models.ItemDescription")
data class ItemDescription(
    val toneOfVoice: String? = null,
    val composition: String? = null,
    val washingInstructions: String? = null,
    val measurements: List<Measurement> = emptyList(),
    val countryOfOrigin: String? = null,
    val productInformation: List<String> = emptyList(),
)
