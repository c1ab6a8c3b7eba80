package app.plp

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.chip.LoadingIndicator
import app.components.RemoteImage
import app.plp.model.PageInfo
import app.plp.model.SearchBannerUiComponentState
import app.plp2.ProductItem
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing
import app.ui.buttons.FavouriteIconButton
import app.ui.discount.ShowDiscountSash
import app.util2.LocaleDataProvider

/** Opens a product page: the tile's product and the item number of the colour way it shows. */
typealias ItemClickHandler = (ProductItem, String) -> Unit

val GridStartPadding = 16.dp
val GridEndPadding = 16.dp
val GridVerticalSpacing = 16.dp
val GridHorizontalSpacing = 8.dp

/**
 * The product grid's columns: as many as fit at [minWidthDp] each, and never fewer than two.
 */
class ProductGridCells(private val minWidthDp: Int) : GridCells {
    override fun Density.calculateCrossAxisCellSizes(availableSize: Int, spacing: Int): List<Int> {
        val count = ((availableSize + spacing) / (minWidthDp.dp.roundToPx() + spacing)).coerceAtLeast(2)
        val cell = (availableSize - spacing * (count - 1)) / count
        val remainder = (availableSize - spacing * (count - 1)) % count
        return List(count) { cell + if (it < remainder) 1 else 0 }
    }
}

/** A category product list's path: a "/shop/..." path, as the category menus link them. */
fun isCatPlpUrl(path: String): Boolean = path.trimStart('/').startsWith("shop/", ignoreCase = true)

/**
 * The product tiles, each reported to [onItemShown] when it first shows, then a spinner across the
 * grid while a next page is to come.
 */
fun LazyGridScope.productGridItems(
    products: List<ProductItem>,
    uiComponentState: SearchBannerUiComponentState,
    pageInfo: PageInfo,
    onSearchBannerClicked: (Map<String, String>) -> Unit,
    isCompactLayout: Boolean,
    isLoadingMore: MutableState<Boolean>,
    totalItemCount: Int,
    columns: Int,
    onItemClick: ItemClickHandler,
    onItemColorwaySelected: (String, String) -> Unit,
    onToggleFavourite: (ProductItem, Boolean) -> Unit,
    onItemOptionSelected: (ProductItem, Int, String) -> Unit,
    onItemShown: (ProductItem, Int) -> Unit,
    showFavourites: Boolean,
    localeDataProvider: LocaleDataProvider,
    onItemSelected: (ProductItem, Int) -> Unit,
    onItemBadgeClicked: (ProductItem, String) -> Unit,
    loadMoreRequested: MutableState<Boolean>,
) {
    itemsIndexed(products, key = { _, item -> item.key }) { index, item ->
        LaunchedEffect(item.key) { onItemShown(item, index) }
        ProductTile(item, isCompactLayout, onToggleFavourite.takeIf { showFavourites }) { itemNumber ->
            onItemSelected(item, index)
            onItemClick(item, itemNumber)
        }
    }
    if (pageInfo.hasNextPage && products.size < totalItemCount) {
        item(key = "plp-loading-more", span = { GridItemSpan(maxLineSpan) }) {
            LaunchedEffect(pageInfo) {
                isLoadingMore.value = true
                loadMoreRequested.value = true
            }
            Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                LoadingIndicator(Modifier.testTag("plp-loading-more"))
            }
        }
    }
}

/**
 * A product tile: its colour ways' images, one a page, with the colour way slider under them (the
 * colour way's image stands for its swatch), a marked-down style's discount sash over the images
 * where the list's flag shows it, then the title and the shown colour way's price with
 * the was price; a click opens the colour way shown. Where the list shows favourites, a heart over the images
 * is filled while the style is among them, and a tap hands the tile and that state to [onToggleFavourite].
 */
@Composable
fun ProductTile(item: ProductItem, isCompactLayout: Boolean, onToggleFavourite: ((ProductItem, Boolean) -> Unit)?, onClick: (String) -> Unit) {
    val tile = item as? ProductItem.WelraZoPreview ?: return
    val pagerState = rememberPagerState { tile.colorWays.size }
    val colourWay = tile.colorWays[pagerState.currentPage.coerceIn(tile.colorWays.indices)]
    Column(Modifier.clickable { onClick(colourWay.itemNumber) }.testTag("plp-item")) {
        Box {
            HorizontalPager(pagerState, Modifier.testTag("plp-item-images")) { page ->
                RemoteImage(
                    tile.colorWays[page].itemImage, tile.title, "plp-item-image",
                    Modifier.fillMaxWidth().aspectRatio(if (isCompactLayout) 1f else 0.75f).testTag("plp-item-image"),
                )
            }
            ShowDiscountSash(tile.discountFraction, tile.discountType, tile.isFurtherReductions, tile.showFurtherReductions, tile.showDiscountSash)
            if (onToggleFavourite != null) {
                FavouriteIconButton(Modifier.align(Alignment.TopEnd), isFavourite = tile.isFavourite, onClick = { onToggleFavourite(item, tile.isFavourite) })
            }
        }
        ColourwaySlider(Modifier.testTag("plp-item-colour-ways"), pagerState, tile.colorWays.map { it.itemSwatch.ifEmpty { it.itemImage } })
        tile.brandTitle?.let { StyledText(it, LocalSpacing.current.body, Modifier.testTag("plp-item-brand-title"), color = LocalPalette.current.textSecondary) }
        StyledText(tile.title, LocalSpacing.current.body, Modifier.padding(top = 4.dp).testTag("plp-item-name"), maxLines = 2)
        StyledText(colourWay.price, LocalSpacing.current.body, Modifier.testTag("plp-item-price"))
        if (colourWay.wasPrice.isNotEmpty()) {
            StyledText(colourWay.wasPrice, LocalSpacing.current.body, Modifier.testTag("plp-item-was-price"), color = LocalPalette.current.textSecondary)
        }
    }
}
