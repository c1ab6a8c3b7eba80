/*
 * Serializable favourites payload; the SerialName annotations map its PascalCase JSON keys onto
 * camelCase properties.
 */
package melvavex.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing ShoppingListItems key decodes as an empty list of raw JsonElement values.
 */
@Serializable
@SerialName("totalplatform.agents.melvavex.models.FavouritesDTO")
data class FavouritesDTO(
    @SerialName("MaximumLimit")
    val maximumLimit: Int,
    @SerialName("ShoppingLists")
    val shoppingLists: List<ShoppingListDTO>,
    @SerialName("ShoppingListItems")
    val shoppingListItems: List<kotlinx.serialization.json.JsonElement> = emptyList(),
)
