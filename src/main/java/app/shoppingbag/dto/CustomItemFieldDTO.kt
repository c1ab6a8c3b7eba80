/*
 * Pairs a field name with its value from JSON; absent keys decode as null.
 */
package app.shoppingbag.dto

@kotlinx.serialization.Serializable
data class CustomItemFieldDTO(
    @kotlinx.serialization.SerialName(value = "Field")
    val field: kotlin.String? = null,
    @kotlinx.serialization.SerialName(value = "Value")
    val value: kotlin.String? = null,
)
