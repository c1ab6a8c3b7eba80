/*
 * Serializable model of a linked style with product name, department, category and item. Every
 * field is optional and defaults to null when missing.
 */
package product.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LinkedItemsVerticalStyle(

    @SerialName("styleNumber")
    val styleNumber: String? = null,

    @SerialName("productName")
    val productName: String? = null,

    @SerialName("department")
    val department: String? = null,

    @SerialName("category")
    val category: String? = null,

    @SerialName("item")
    val item: Item? = null
)
