/*
 * Holds one recommended product as decoded from a Synorio JSON response. Each constructor property
 * is bound to the service's lowercase or snake_case key through SerialName, and every property has
 * a default, so a payload that omits a key still decodes. image2 and salePrice are the only
 * nullable fields and default to null. String flags such as stockFlag and newIn stay as raw text
 * here rather than booleans.
 */
package synorio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys take these defaults: stockFlag and newIn become "N", backInStock "in_stock", gender
 * "Unisex", numeric amounts 0.0, and other text an empty string.
 */
@Suppress("PropertyName")
@Serializable
data class SynorioRecommendationDTO(
    @SerialName("productaffiliation") val productAffiliation: String = "",
    @SerialName("stockflag") val stockFlag: String = "N",
    @SerialName("frompricing") val fromPricing: String = "",
    @SerialName("price_currency") val priceCurrency: String = "",
    @SerialName("category") val category: String = "",
    @SerialName("image1") val image1: String = "",
    @SerialName("image2") val image2: String? = null,
    @SerialName("saleprice") val salePrice: Int? = null,
    @SerialName("department") val department: String = "",
    @SerialName("totalstockbal") val totalStockBalance: Double = 0.0,
    @SerialName("backinstock") val backInStock: String = "in_stock",
    @SerialName("newin") val newIn: String = "N",
    @SerialName("title") val title: String = "",
    @SerialName("description") val description: String = "",
    @SerialName("gender") val gender: String = "Unisex",
    @SerialName("colour") val colour: String = "",
    @SerialName("size") val size: String = "",
    @SerialName("price") val price: Double = 0.0,
    @SerialName("product_type") val productType: String = "",
    @SerialName("product_id") val productId: String = "",
    @SerialName("brand") val brand: String = "",
    @SerialName("url") val url: String = ""
) {

    /**
     * Prints all 22 properties by name in declaration order, including full description and url
     * text, so a logged instance can be long.
     */
    @Suppress("MaxLineLength")
    override fun toString() =
        "SynorioRecommendationDTO(productAffiliation=$productAffiliation, stockFlag=$stockFlag, fromPricing=$fromPricing, priceCurrency=$priceCurrency, category=$category, image1=$image1, image2=$image2, salePrice=$salePrice, department=$department, totalStockBalance=$totalStockBalance, backInStock=$backInStock, newIn=$newIn, title=$title, description=$description, gender=$gender, colour=$colour, size=$size, price=$price, productType=$productType, productId=$productId, brand=$brand, url=$url)"
}
