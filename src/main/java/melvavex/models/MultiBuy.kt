/*
 * Serializable multi-buy promotion with a description, a promo code, sizes and terms text.
 */
package melvavex.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * None of the four fields has a default, so JSON missing any key fails to decode.
 */
@Serializable
@SerialName("totalplatform.agents.melvavex.models.MultiBuy")
data class MultiBuy(
    val description: String,
    val promoCode: String,
    val sizes: String,
    val termsAndConditions: String,
)
