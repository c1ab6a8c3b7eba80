/*
 * Models one basket item for kotlinx.serialization, with quantity, stock state, prices, and
 * optional options and texts. The fixed @SerialName keeps its serial name independent of the
 * Kotlin class name.
 */
package app.bag.welrazo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("storefront.agents.bag.models.api.welrazo.BasketItemDTO")
data class BasketItemDTO(
	val itemId : Int,
	val quantity : Int,
	val stockStatus : Int,
	val friendlyStockMessage : String?,
	val removed : Boolean,
	val totalPrice : Double,
	val itemOptions : List<ItemOptionDTO>?,
	val publicationCode : String?,
	val sizeCode : String?,
	val optionNumber : String?,
	val itemDescription : String?,
	val optionDescription : String?,
	val price : Double

)
