/*
 * Maps one shopping-list item to and from a serialized form whose keys are PascalCase, renaming
 * each property with SerialName.
 */
package melvavex.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only Price, MinPrice, MaxPrice, ProductName and both TP descriptions default to null. Every
 * other key, including IsTradeable, has no default, so decoding throws when it is absent. Prices
 * stay strings and are not parsed as numbers.
 */
@Serializable
@SerialName("totalplatform.agents.melvavex.models.ShoppingListItemDTO")
data class ShoppingListItemDTO(
    @SerialName("ListId")
    val listID: Int,

    @SerialName("ItemNumber")
    val itemNumber: String,

    @SerialName("OptionCode")
    val optionCode: String,

    @SerialName("LinkedItemNumber")
    val linkedItemNumber: String,

    @SerialName("LinkedOptionNo")
    val linkedOptionNo: String,

    @SerialName("ItemDescription")
    val itemDescription: String,

    @SerialName("ImageUrl")
    val imageURL: String,

    @SerialName("Price")
    val price: String? = null,

    @SerialName("Brand")
    val brand: String,

    @SerialName("LegalWarning")
    val legalWarning: String,

    @SerialName("MinPrice")
    val minPrice: String? = null,

    @SerialName("MaxPrice")
    val maxPrice: String? = null,

    @SerialName("Range")
    val range: String,

    @SerialName("ProductName")
    val productName: String? = null,

    @SerialName("TPStyleDescription")
    val tpStyleDescription: String? = null,

    @SerialName("TPSearchDescription")
    val tpSearchDescription: String? = null,

    @SerialName("IsTradeable")
    val isTradeable: Boolean
)
