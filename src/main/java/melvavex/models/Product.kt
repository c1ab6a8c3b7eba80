/*
 * Serializable wrapper holding one Data value under the key data.
 */
package melvavex.models

import kotlinx.serialization.Serializable

@Serializable
data class Product(
    val data: Data
)
