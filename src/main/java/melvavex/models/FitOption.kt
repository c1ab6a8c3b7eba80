/*
 * Serializable fit choice made up of an item number, a colour and a stock state.
 */
package melvavex.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent heroImage decodes as a default HeroImage rather than null.
 */
@Serializable
@SerialName("totalplatform.agents.melvavex.models.FitOption")
data class FitOption(
    val itemNumber: String,
    val colour: String,
    val inStock: Boolean,
    val heroImage: HeroImage? = HeroImage(),
)
