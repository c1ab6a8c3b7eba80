/*
 * Serializable filter option whose JSON keys are shortened to n, v, c and s; selected becomes
 * false when absent.
 */
package app.filters2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.features.plp.models.itemnumbers.ItemNumbersFilterOption")
data class ItemNumbersFilterOption(
    @SerialName("n")
    val name: String,
    @SerialName("v")
    val value: String,
    @SerialName("c")
    val count: Int,
    @SerialName("s")
    val selected: Boolean = false
)
