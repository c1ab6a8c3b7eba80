/*
 * Stock state for one option number; with no property serial names, the JSON keys match the Kotlin
 * property names exactly.
 */
package app.shoppingbag.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.bag.models.api.shoppingbag.StockOptionDTO")
data class StockOptionDTO(
    val number: String,
    val status: String,
    val message: String,
) {
    companion object
}
