/*
 * Builds the product listing grid from four parts, added in top-to-bottom order: a search banner
 * row, a result count row, one cell per entry in items, and an optional trailing loading row. Each
 * fixed row has a constant string key and its own span object. Item cells take their key, span and
 * content type from index-based adapters over the same list.
 */
package app.plp

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.listing.ListingState
import app.plp2.PlpUiState
import app.plp2.SearchBanner

class LazyGridContent(
    val items: List<Any?>,
    val header: PlpUiState,
    val filters: SearchBanner,
    val footer: Function1<*, *>,
    val showLoading: Boolean,
    val sortState: MutableState<*>,
    val resultCount: Int,
    val columnCount: Int,
    val itemContent: Function<*>,
    val onItemClick: Function2<*, *, *>,
    val onItemLongClick: Function2<*, *, *>,
    val gridSpanProvider: Function3<*, *, *, *>,
    val onLoadMore: Function2<*, *, *>,
    val isLoadingMore: Boolean,
    val listState: ListingState,
    val emptyContent: Function2<*, *, *>,
    val errorContent: Function2<*, *, *>,
    val refreshState: MutableState<*>
) : (LazyGridScope) -> Unit {
    override fun invoke(grid: LazyGridScope) {
        // The banner row gets the filters, footer, loading flag and sort state. It is always
        // added, even when items is empty.
        grid.item(
            key = "Search Banner View",
            span = SearchBannerSpan(0),
            content = composableLambdaInstance(
                -2077961461,
                true,
                SearchBannerItem(filters, footer, showLoading, sortState)
            )
        )

        grid.item(
            key = "Total Number",
            span = TotalNumberSpan(0),
            content = composableLambdaInstance(1911587252, true, ItemCountHeader(resultCount))
        )

        // Lazy grid keys must be unique across the whole grid, so keys made through keyLambda must
        // not clash with each other or with the fixed string keys.
        val keyLambda = ItemKeyLambda()
        // Each item's span is worked out from columnCount.
        val spanLambda = ItemWidthLambda(columnCount)
        // The cell count comes from items.size. An empty list adds no cells, but the banner and
        // count rows remain.
        grid.items(
            items.size,
            IndexedItemKey(keyLambda, items),
            IndexedItemSpan(spanLambda, items),
            IndexedItemContentType(items),
            composableLambdaInstance(
                -1942245546,
                true,
                PlpCompose4(
                    items,
                    itemContent,
                    onItemClick,
                    onItemLongClick,
                    gridSpanProvider,
                    onLoadMore,
                    isLoadingMore,
                    listState,
                    emptyContent,
                    errorContent,
                    refreshState
                )
            )
        )

        // This row is added only while showSolriTiaProgress is true, and it always follows
        // every item.
        if (header.showSolriTiaProgress) {
            grid.item(
                key = "ProductSummaryLoading",
                span = LoadingSpan(0),
                content = composableLambdaInstance(1055196688, true, ProductSummaryLoadingItem())
            )
        }
    }
}
