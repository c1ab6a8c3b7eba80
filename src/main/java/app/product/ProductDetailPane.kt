/*
 * Renders the detail column of the product page from a list of ProductUiItem entries. ImagePager
 * entries are removed first because ProductImagePane draws the first of them. The rest go to
 * ProductDetailContent along with every callback, the config and a selection writer built from
 * selectionState.
 */
package app.product

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import detail.DetailConfig
import productdetail.ProductDetailContent

/**
 * Must be called inside a Row, because it uses RowScope.weight. With weight(1f), this pane shares
 * the row's spare width with any other weighted sibling, such as ProductImagePane in one-pane
 * mode.
 */
@Composable
private fun RowScope.ProductDetailPane(
    items: List<ProductUiItem>,
    contentPadding: PaddingValues,
    listState: LazyListState,
    onItemClick: (Any?) -> Unit,
    onLinkClick: (Any?) -> Unit,
    onToggle: (Any?) -> Unit,
    onOptionSelected: (Any?, Any?) -> Unit,
    onColourSelected: (Any?) -> Unit,
    onSizeSelected: (Any?, Any?, Any?) -> Unit,
    onQuantityChange: (Any?, Any?) -> Unit,
    onTabSelected: (Any?) -> Unit,
    onReviewClick: (Any?) -> Unit,
    onImageClick: (Any?) -> Unit,
    onAddToBag: () -> Unit,
    onFavouriteClick: () -> Unit,
    onShareClick: () -> Unit,
    onDeliveryClick: (Any?) -> Unit,
    onSizeGuideClick: () -> Unit,
    onStoreSelected: (Any?) -> Unit,
    onRecommendationClick: (Any?) -> Unit,
    onScroll: (Any?) -> Unit,
    onBack: () -> Unit,
    onProductEvent: (Any?, Any?, Any?, Any?) -> Unit,
    onBannerClick: (Any?) -> Unit,
    onExpand: (Any?) -> Unit,
    onRetry: () -> Unit,
    onPromotionClick: (Any?, Any?, Any?) -> Unit,
    onSeeAllReviews: () -> Unit,
    config: DetailConfig,
    onWriteReview: () -> Unit,
    onSellerClick: () -> Unit,
    onLinkSelected: (Any?, Any?, Any?) -> Unit,
    onDismiss: () -> Unit,
    onLoadMore: (Any?, Any?) -> Unit,
    selectionState: MutableState<Any?>,
    // Not used: the detail content is the same in both layouts.
    isTwoPane: Boolean,
) {
    // If items holds only ImagePager entries, an empty list is passed on.
    val detailItems = items.filterNot { it is ProductUiItem.ImagePager }
    // This is remembered with no keys, so each recomposition passes the same lambda instance. That
    // lambda writes into the selectionState object from the first composition.
    val onSelectionChange: (Any?) -> Unit = remember { { value -> selectionState.value = value } }
    // Every argument is positional, so this order must match ProductDetailContent's parameter
    // order. onSelectionChange sits between onRecommendationClick and onScroll.
    ProductDetailContent(
        Modifier.fillMaxHeight().weight(1f),
        contentPadding,
        listState,
        detailItems,
        onItemClick,
        onLinkClick,
        onToggle,
        onOptionSelected,
        onColourSelected,
        onSizeSelected,
        onQuantityChange,
        onTabSelected,
        onReviewClick,
        onImageClick,
        onAddToBag,
        onFavouriteClick,
        onShareClick,
        onDeliveryClick,
        onSizeGuideClick,
        onStoreSelected,
        onRecommendationClick,
        onSelectionChange,
        onScroll,
        onBack,
        onProductEvent,
        onBannerClick,
        onExpand,
        onRetry,
        onPromotionClick,
        onSeeAllReviews,
        config,
        onWriteReview,
        onSellerClick,
        onLinkSelected,
        onDismiss,
        onLoadMore,
    )
}
