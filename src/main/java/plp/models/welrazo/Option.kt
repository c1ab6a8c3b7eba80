/*
 * Holds one product option as a serializable value, with prices, stock balance and nested
 * PriceHistory entries.
 */
package plp.models.welrazo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults on every property let decoding skip absent fields.
 */
@Serializable
@SerialName("totalplatform.features.plp.models.welrazo.Option")
data class Option constructor(val attributes: List<String> = emptyList(),
			val optionNo: String = "",
			val title: String = "",
			val status: Int = 0,
			val sizeCode: String = "",
			val sellingPrice: Double = 0.0,
			val priceHistories: List<PriceHistory>
			= emptyList(),
			val balance: Int = 0,
			val sku: String = "",
			val originalPrice: Double = 0.0)
