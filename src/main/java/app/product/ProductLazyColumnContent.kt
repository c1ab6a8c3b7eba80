/*
 * Builds the lazy-list rows of the product review screen, each fixed row under its own string key.
 * Product adds the image-with-rating row and passes every other argument unchanged to reviewItems.
 * reviewItems then adds the review summary, an optional AI summary and the sort options. Last
 * comes either a sorting loader or the reviews with their pagination rows.
 */
package app.product

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState

fun LazyListScope.Product(
    product: SuccessState,
    onClickReviews: (Review) -> Unit,
    onClickSort: MutableState<Boolean>,
    onClickWriteReview: () -> Unit,
    sortOptions: SortOptions,
    onSortSelected: (String) -> Unit,
    itemNumber: String,
    onItemSelected: (String) -> Unit,
    onLoadMore: () -> Unit
) {
    item("product-image-with-rating", null) {
        SummaryItem(product)
    }
    reviewItems(
        product,
        onClickReviews,
        onClickSort,
        onClickWriteReview,
        sortOptions,
        onSortSelected,
        itemNumber,
        onItemSelected,
        onLoadMore,
    )
}


fun LazyListScope.reviewItems(
    product: SuccessState,
    onClickReviews: (Review) -> Unit,
    onClickSort: MutableState<Boolean>,
    onClickWriteReview: () -> Unit,
    sortOptions: SortOptions,
    onSortSelected: (String) -> Unit,
    itemNumber: String,
    onItemSelected: (String) -> Unit,
    onLoadMore: () -> Unit
) {
    // Review summary
    item("review-summary", null) {
        ReviewSummaryItem(
            product,
            onClickReviews,
            onClickSort,
            onClickWriteReview,
        )
    }

    // The AI summary row is added only when aiSummary is non-null and non-empty; return@let skips
    // just this block, so the rows after it are still added.
    product.productReview.aiSummary?.let { text ->
        if (text.isEmpty()) return@let
        item("ai-summary", null) {
            TitleItemContent(product)
        }
    }

    // Sort options
    item("sort-options", null) {
        DescriptionItemContent(
            sortOptions,
            onSortSelected
        )
    }

    // Review list with loading states
    when {
        // While isSorting is true, this loader replaces the review list and both pagination rows,
        // so none of them appear until sorting ends.
        product.isSorting -> item(
            "sorting-loader", null,
            SheetComposables.sortingLoader
        )

        else -> {
            // Reviews list
            val reviews = product.productReview.reviews
            items(
                reviews,
                key = ScopedServiceFactory(0)
            ) { review ->
                ReviewItemContent(
                    review,
                    itemNumber,
                    onItemSelected,
                    product,
                    onLoadMore
                )
            }

            // Pagination states
            if (product.isPaginating) {
                // The loading and error rows are checked separately, so both appear at once if
                // isPaginating and hasPaginationError are both true.
                item(
                    "pagination-loading", null,
                    SheetComposables.paginationLoader
                )
            }

            if (product.hasPaginationError) {
                item("pagination-error", null) {
                    // Retry calls the same onLoadMore that each review item receives, so a retry
                    // requests the same next page.
                    PaginationErrorContent(onLoadMore)
                }
            }
        }
    }
}
