/*
 * Maps a JSON product specification: a logical code and its list of titled entries.
 */
package sofa.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductSpec(
    @SerialName("LogicalCode")
    val logicalCode: String,

    @SerialName("Item")
    val item: List<Item>
) {
    /**
     * One specification row; its value is kept as a string, whatever it holds.
     */
    @Serializable
    data class Item(
        @SerialName("Title")
        val title: String,

        @SerialName("Value")
        val value: String
    )
}
