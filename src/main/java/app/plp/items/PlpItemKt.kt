/*
 * Builds the content of a standard product list item. showItemContent keeps a pager over the
 * product's colour ways, maps the current page to one colour way, and hands both to FitIcons
 * together with header, overlay, colour way and details slots. Page changes after the first one
 * are reported through onColorWaySelected. A page with no matching colour way falls back to
 * emptyItem. showPrice chooses between was, sale, special offer and plain price text.
 */
package app.plp.items

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import app.logging.AppLogger
import app.plp2.ProductItem
import app.plp2.ProductItem2
import app.text.StyledText
import app.theme.ThemeUtils.LocalSpacing
import app.theme.ThemeColors
import uk.co.welnevio.android.R

/**
 * Fallback colour way with blank strings, zero price and not favourite; showItemContent uses it
 * when the current page index is outside colorWays.
 */
val emptyItem =
    ProductItem2.Standard(
        itemNumber = "",
        mainImageUrl = "",
        productName = "",
        plpShoppable = "",
        brandTitle = "",
        colorWays = emptyList(),
        price = 0.0,
        pushType = null,
        isFavourite = false,
        defaultReservedItemNumber = "",
        reservedSkuColour = "",
        personalisedType = "",
    )

@Composable
fun showPrice(
    modifier: Modifier,
    price: String,
    salePrice: String,
    wasPrice: String,
    isHighlighted: Boolean,
    wasPriceText: String,
) {
    // There are three cases. A sale price with a was price shows the struck-through wasPriceText,
    // then the sale price. A sale price alone uses the special offer string. Otherwise the plain
    // price is shown. wasPrice only selects the branch; wasPriceText is the text that is
    // displayed.
    if (salePrice.isNotEmpty()) {
        if (wasPrice.isNotEmpty()) {
            StyledText(
                text = wasPriceText,
                style = LocalSpacing.current.paragraphStyleQuater,
                modifier = Modifier.testTag("plp-item-was-price"),
                textDecoration = TextDecoration.LineThrough,
            )
            // isHighlighted switches only this sale price's colour; the special offer price always
            // uses the normal sale colour.
            StyledText(
                text = salePrice,
                style = LocalSpacing.current.paragraphStyle,
                modifier = Modifier.testTag("plp-item-sale-price"),
                color = if (isHighlighted) ThemeColors.current.salePriceHighlighted else ThemeColors.current.salePrice,
            )
        } else {
            StyledText(
                text =
                    stringResource(
                        R.string.plp_special_offer_price,
                        salePrice,
                    ),
                style = LocalSpacing.current.paragraphStyle,
                modifier = Modifier.testTag("plp-item-special-offer-price"),
                color = ThemeColors.current.salePrice,
            )
        }
    } else {
        StyledText(
            text = price,
            style = LocalSpacing.current.paragraphStyle,
            modifier = Modifier.testTag("plp-item-price"),
        )
    }
}

@Composable
fun showItemContent(
    modifier: Modifier,
    product: ProductItem.Standard,
    onSuccessLoading: () -> Unit,
    onClick: (Int) -> Unit,
    onColorWaySelected: (Int) -> Unit,
    onToggleFavourite: (String, Boolean) -> Unit,
) {
    val colourWays = product.colorWays
    // The page count is read from colorWays each time it is needed, so it follows list changes; an
    // empty list makes the lookup below fall back to emptyItem.
    val pagerState = rememberPagerState(initialPage = 0) { product.colorWays.size }

    // -1 means no page has been seen yet, so the first effect run records the page without
    // reporting it.
    val previousPage = remember { mutableIntStateOf(-1) }

    // The initial page is not reported as a selection; only later page changes are.
    LaunchedEffect(pagerState.currentPage) {
        if (previousPage.intValue != -1) {
            onColorWaySelected(pagerState.currentPage)
        }
        previousPage.intValue = pagerState.currentPage
    }

    // Falls back to an empty item when the current page has no matching colour way.
    val colourWay =
        remember(colourWays, pagerState.currentPage) {
            colourWays.getOrNull(pagerState.currentPage) ?: run {
                AppLogger.d(
                    "StandardPlpItem Error: Invalid index ${pagerState.currentPage} for item ${product.itemNumber}" +
                        ". List size: ${colourWays.size}. Showing default error object.",
                )
                emptyItem
            }
        }

    val personalisedType = colourWay.personalisedType
    // True unless personalisedType equals "personalisedGift" or "M2M", ignoring case; favourites
    // show only when this and product.showFavourites are both true.
    val hiideIcons =
        remember(personalisedType) {
            !personalisedType.equals("personalisedGift", true) &&
                !personalisedType.equals("M2M", true)
        }

    val brand = product.brandTitle
    val name = product.productName
    // names holds every colour way's reservedSkuColour, in pager page order.
    val urls: List<String> = colourWays.map { it.reservedSkuColour }
    // onClick reports the page at click time, and onToggleFavourite passes the current colour
    // way's item number with its favourite state before the toggle.
    FitIcons(
        modifier = modifier,
        isNewIn = product.newIn,
        brand = brand,
        name = name,
        imageUrl = colourWay.mainImageUrl,
        pagerState = pagerState,
        names = urls,
        colorWays = colourWay.colorWays,
        isFavourite = colourWay.isFavourite,
        showFavourites = product.showFavourites && hiideIcons,
        showFitsOverlay = product.showFitsOverlay,
        onSuccessLoading = onSuccessLoading,
        onClick = { onClick(pagerState.currentPage) },
        onToggleFavourite = { onToggleFavourite(colourWay.itemNumber, colourWay.isFavourite) },
        headerContent = { PlpItemHeader(product, colourWay) },
        overlayContent = { PlpItemOverlay(product, pagerState) },
        colourWaysContent = { PlpItemColourWays(product, pagerState) },
        detailsContent = { PlpItemDetails(product, colourWay) },
    )
}
