/*
 * Wraps one required Style; decoding input that lacks a style field fails.
 */
package melvavex.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.melvavex.models.Data")
data class Data(
    val style: Style
)
