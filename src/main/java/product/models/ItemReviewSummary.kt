/*
 * Carries an overall rating and a total review count.
 */
package product.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null when their keys are absent from the input.
 */
@Serializable
@SerialName("totalplatform.agents.productdata.models.response.remote.product.ItemReviewSummary")
data class ItemReviewSummary(
    val overallRating: Double? = null,
    val totalReviewCount: Int? = null
)
