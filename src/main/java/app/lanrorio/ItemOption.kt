/*
 * Maps one item option from JSON with capitalised keys onto Kotlin properties, keeping all three
 * price fields as unparsed strings.
 */
package app.lanrorio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level serial name is the descriptor name and the polymorphic type discriminator; no
 * property has a default, so every key is required.
 */
@Serializable
@SerialName("totalplatform.features.plp.models.cat.ItemOption")
data class ItemOption(
    @SerialName("IsDiscounted")
    val isDiscounted: Boolean,
    @SerialName("Name")
    val name: String,
    @SerialName("OptionNumber")
    val optionNumber: String,
    @SerialName("OriginalPrice")
    val originalPrice: String,
    @SerialName("Price")
    val price: String,
    @SerialName("WasPrice")
    val wasPrice: String
)
