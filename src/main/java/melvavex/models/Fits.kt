/*
 * Serializable named fit that groups its FitOption entries with an overall stock flag.
 */
package melvavex.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Omitted items decode as an empty list.
 */
@Serializable
@SerialName("totalplatform.agents.melvavex.models.Fits")
data class Fits(
    val name: String,
    val items: List<FitOption> = listOf(),
    val inStock: Boolean,
)
