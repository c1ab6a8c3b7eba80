/*
 * Serializable option record whose item number and description may be absent.
 */
package app.bag.welrazo

import kotlinx.serialization.Serializable

@Serializable
data class ItemOptionDTO(
    val itemNumber: String?,
    val sizeCode: String,
    val optionNumber: String,
    val optionDescription: String?,
    val price: Double
)
