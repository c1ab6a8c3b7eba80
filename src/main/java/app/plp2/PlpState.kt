/*
 * Models listing data as loading, a loaded page with its sort options and optional banner, or
 * error. Each case overrides toString, and the two object cases print fixed labels.
 */
package app.plp2

import app.filters2.ItemNumbersSortingOption

sealed class PlpState {
    data object LoadingState : PlpState() {
        override fun toString(): String {
            return "Loading"
        }
    }

    /**
     * Only items, totalItemCount, pageTitle, sortingOptions and selectedSortValue are required;
     * the other fields have defaults such as a null banner and an empty cmsPageId.
     */
    data class SuccessState(
        val items: List<ProductItem>,
        val totalItemCount: Int,
        val pageTitle: String?,
        val sortingOptions: List<ItemNumbersSortingOption>,
        val selectedSortValue: String,
        val searchBanner: SearchBanner? = null,
        val showRatings: Boolean = false,
        val cmsPageId: String = "",
        val isFetchingNextPage: Boolean = false,
    ) : PlpState() {
        /**
         * Prints every field in declaration order under the label Success, so the whole item list
         * appears in logs.
         */
        override fun toString(): String {
            return "Success(items=$items, totalItemCount=$totalItemCount, pageTitle=$pageTitle, " +
                "sortingOptions=$sortingOptions, selectedSortValue=$selectedSortValue, " +
                "searchBanner=$searchBanner, showRatings=$showRatings, cmsPageId=$cmsPageId, " +
                "isFetchingNextPage=$isFetchingNextPage)"
        }
    }

    data object ErrorState : PlpState() {
        override fun toString(): String {
            return "Error"
        }
    }
}
