/*
 * Serializable suit summary; brand, productCategory and productName default to null, so decoding
 * still succeeds when they are absent.
 */
package productsummary.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields without defaults, such as department and fit, must be present or decoding fails.
 */
@Serializable
@SerialName("totalplatform.core.productsummaryapi.models.SuitSummary")
data class SuitSummary(
    val brand: String? = null,
    val department: String,
    val fit: String,
    val productCategory: String? = null,
    val productName: String? = null,
    val itemNumber: String,
    val title: String,
    val type: String,
    val colourways: List<SuitsColourway>
)
