/*
 * Serializable shopping-list record; SerialName maps each property to a capitalized JSON key, such
 * as ListId for listID.
 */
package melvavex.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShoppingListDTO(
    @SerialName("ListId") val listID: Int,
    @SerialName("ListName") val listName: String,
    @SerialName("TypeId") val typeID: Int,
    @SerialName("DateUpdated") val dateUpdated: String,
    @SerialName("DefaultList") val defaultList: Boolean,
    @SerialName("IsAuthenticated") val isAuthenticated: Boolean
)
