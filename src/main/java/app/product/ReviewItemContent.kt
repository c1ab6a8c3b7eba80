package app.product

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.LaunchedEffect
import model.Review
import state.ReviewsUiState
import app.theme.ThemeUtils.LocalPalette as LocalAppColors

/**
 * Review rows of the reviews list, separated by dividers. Once one of the
 * last ten loaded reviews is shown, the next page is requested through
 * [onLoadMore] unless a page is already loading or the last page was reached.
 */
internal fun LazyListScope.reviewItems(
    reviews: List<Review>,
    itemNumber: String,
    onProductClick: (String) -> Unit,
    state: ReviewsUiState.Success,
    onLoadMore: () -> Unit,
) {
    // Rows are keyed by position, so remembered row state, such as an expanded reply, stays with
    // the index when the list is re-sorted or filtered.
    itemsIndexed(reviews, key = { index, _ -> index }) { index, review ->
        val loaded = state.reviews.reviews
        ReviewItem(review = review, itemNumber = itemNumber, onProductClick = onProductClick)
        if (index < loaded.lastIndex) {
            HorizontalDivider(color = LocalAppColors.current.divider)
        }
        // The last ten loaded reviews trigger the next page. With 25 loaded, indexes 15 to 24
        // qualify; with fewer than ten loaded, every index does.
        if (index >= loaded.size - 10 && !state.isLoadingMore && !state.isLastPage) {
            // Keyed on the index, so each row asks once while it stays composed. Several
            // qualifying rows can each call onLoadMore before isLoadingMore turns true.
            LaunchedEffect(index) {
                onLoadMore()
            }
        }
    }
}
