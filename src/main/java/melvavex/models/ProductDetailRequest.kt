/*
 * Serializable request holding territory, realm, language and item number as strings.
 */
package melvavex.models

import kotlinx.serialization.Serializable

@Serializable
data class ProductDetailRequest(
    val territory: String,
    val realm: String,
    val language: String,
    val itemNumber: String
)
