/*
 * Builds a product-list card for a suit whose colour ways are paged. A pager state tracks the
 * current colour way and reports each page change through onColorWaySelected. The selected colour
 * way's image, labels and sold-out flag then go into PlpItemCard. renderDetailedPrices separately
 * lays out a column of label and value price rows.
 */
package app.plp.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.plp2.PlpModels
import app.plp2.ProductItem
import app.text.TpDimens
import app.text.TpText
import app.theme.ThemeUtils.LocalPalette as LocalColors
import app.theme.ThemeUtils.LocalSpacing as LocalTypography

@Composable
fun renderDetailedPrices(
    priceList: List<Pair<Int, String>>,
) {
    // The test tag lets UI tests find the price block. Rows are spaced 4 dp apart below a top
    // spacing gap.
    Column(
        modifier = Modifier
            .padding(top = TpDimens.spacing)
            .testTag("plp-item-detailed_price")
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Each pair holds a string resource id and a preformatted value. For example, (labelRes,
        // "499") becomes one row with the resolved label at the left edge and "499" at the right
        // edge.
        priceList.forEach { (labelRes, value) ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TpText(
                    text = stringResource(labelRes),
                    style = LocalTypography.current.priceLabel,
                    color = LocalColors.current.priceText
                )
                TpText(
                    text = value,
                    style = LocalTypography.current.priceValue,
                    color = LocalColors.current.priceText
                )
            }
        }
    }
}

@Composable
fun SofaPlpItem(
    modifier: Modifier,
    product: ProductItem.Suit,
    onSuccessLoading: () -> Unit,
    onClick: (Int) -> Unit,
    onColorWaySelected: (Int) -> Unit,
    onToggleFavourite: (ProductItem.Suit, PlpModels.ColorWay) -> Unit
) {
    val colorWaysList = product.colorWays
    // The page count lambda reads product.colorWays.size, so the pager always has one page per
    // colour way. It starts on the first one.
    val pagerState = rememberPagerState(initialPage = 0) { product.colorWays.size }
    // The effect is keyed on currentPage, so it runs once on first composition with page 0. It
    // restarts for every later page change and reports each new index.
    LaunchedEffect(pagerState.currentPage) {
        onColorWaySelected(pagerState.currentPage)
    }
    // Nothing is shown while the current page has no colour way
    val selectedColorWay = colorWaysList.getOrNull(pagerState.currentPage) ?: return

    // Arguments are positional, so their order must match PlpItemCard's parameters. The click
    // lambda reads currentPage when tapped, so swiping to page 2 and tapping calls onClick(2). The
    // favourite lambda passes the colour way selected in this composition.
    PlpItemCard(
        modifier,
        product.isFavourite,
        product.title,
        product.price,
        selectedColorWay.imageUrl,
        pagerState,
        colorWaysList.map { it.swatchUrl },
        selectedColorWay.labels,
        selectedColorWay.isSoldOut,
        false,
        product.showBadge,
        onSuccessLoading,
        { onClick(pagerState.currentPage) },
        { onToggleFavourite(product, selectedColorWay) },
        null,
        {},
        { ColorWayPagerIndicator(pagerState, product) },
        null,
        {},
        { ColorWayDetails(selectedColorWay) }
    )
}
