/*
 * Holds one product's listing data for kotlinx.serialization, with prices kept as strings; every
 * field defaults to null, so JSON that lacks a key still decodes.
 */
package peltedor.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class serial name differs from this package, and the snake_case JSON keys map onto camelCase
 * properties.
 */
@Serializable
@SerialName("com.fentavio.peltedor.data.StaticProduct")
public data class StaticProduct(
    @SerialName("title") val title: String? = null,
    @SerialName("price") val price: String? = null,
    @SerialName("sales_price") val salesPrice: String? = null,
    @SerialName("lowest_price") val lowestPrice: String? = null,
    @SerialName("url") val url: String? = null,
    @SerialName("image_urls") val imageUrls: List<String>? = null
)
