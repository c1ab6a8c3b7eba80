/*
 * Shows ReviewSummary for the review carried by a successful review state.
 */
package app.product

import androidx.compose.runtime.Composable
import reviewstate.ReviewState

@Composable
private fun SummaryItem(productReview: ReviewState.SuccessState) {
    ReviewSummary(productReview = productReview.productReview)
}
