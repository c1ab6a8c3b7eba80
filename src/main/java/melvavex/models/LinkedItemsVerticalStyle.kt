/*
 * Pairs a style number with product, department and category details and an item.
 */
package melvavex.models

import kotlinx.serialization.Serializable

/**
 * All fields default to null, so partial JSON still decodes.
 */
@Serializable
data class LinkedItemsVerticalStyle(val styleNumber: String? = null, val productName: String? = null, val department: String? = null, val category: String? = null, val item: Item? = null)
