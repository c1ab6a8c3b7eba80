package app.plp2

import app.filters2.ItemNumbersSortingOption
import app.plp.model.PageInfo

/**
 * What the product list screen shows: a spinner, the "no results" view, or the products with their
 * sort orders and the page reached.
 */
sealed class PlpUiState {
    data object Loading : PlpUiState()

    data object Empty : PlpUiState()

    data class Success(
        val products: List<ProductItem>,
        val totalItemCount: Int,
        val title: String?,
        val sortOptions: List<ItemNumbersSortingOption>,
        val selectedSort: String,
        val pageInfo: PageInfo,
        val isFirstPage: Boolean,
    ) : PlpUiState()
}
