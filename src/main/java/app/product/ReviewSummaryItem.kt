/*
 * Shows the review list of a successful review state with localized labels. Before forwarding sort
 * changes and bottom-sheet requests, it updates the shared selected-sort state.
 */
package app.product

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import reviewstate.ReviewState
import uk.co.welnevio.android.R

@Composable
private fun ReviewSummaryItem(
    productReview: ReviewState.SuccessState,
    selectedSortState: MutableState<Int?>,
    onSort: (Int?) -> Unit,
    showReviewBottomSheet: () -> Unit,
) {
    ReviewsSheet(
        reviews = productReview.productReview.reviewData.reviews,
        summaryTitle = stringResource(R.string.review_summary),
        clearFilterText = stringResource(R.string.review_clear_filter),
        selectedSort = selectedSortState.value,
        onSort = { sort ->
            selectedSortState.value = sort
            onSort(sort)
        },
        openBottomSheet = {
            selectedSortState.value = null
            showReviewBottomSheet()
        },
    )
}
