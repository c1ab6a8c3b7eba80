/*
 * Pairs fit types with split-size options for serialization, and both lists default to empty when
 * absent.
 */
package melvavex.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.melvavex.models.SplitSize")
data class SplitSize(
    val fitTypes: List<SplitSizeFitType> = emptyList(),
    val splitSizes: List<SplitSizeOption> = emptyList(),
)
