/*
 * Serializable item record that uses its property names as JSON keys; every field must be present.
 */
package app.filters2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.features.plp.models.itemnumbers.ItemNumbersItem")
data class ItemNumbersItem(
    val itemNumber: String,
    val type: String,
    val newIn: Boolean
)
