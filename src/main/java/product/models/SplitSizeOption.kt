/*
 * Serializable pair of key and value strings; neither has a default, so decoding needs both.
 */
package product.models

import kotlinx.serialization.Serializable

@Serializable
data class SplitSizeOption(
    val key: String,
    val value: String
)
