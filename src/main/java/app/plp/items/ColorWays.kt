/*
 * Renders a sofa product as a pager with one page per colour way. The current page picks whose
 * title, fits, favourite flag and name are shown, while the images of every colour way are passed
 * in as pages. Page changes are reported through onColorWaySelected, and a click reports the
 * current page index.
 */
package app.plp.items

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.plp2.ProductItem
import app.plp2.ProductItem2

@Composable
fun colourWaySection(
    modifier: Modifier,
    product: ProductItem.Sofa,
    onSuccessLoading: () -> Unit,
    onClick: (Int) -> Unit,
    onColorWaySelected: (Int) -> Unit,
    onToggleFavourite: (ProductItem2.Sofa, Boolean) -> Unit,
) {
    val colorWays = product.colorWays
    // The lambda supplies the number of colour ways as the page count.
    val listState = prodListState(0) { product.colorWays.size }
    // Keyed on the current page, so the effect restarts on every page change and also runs on
    // first composition, reporting page 0.
    LaunchedEffect(listState.currentPage) {
        onColorWaySelected(listState.currentPage)
    }
    // If the current page has no matching colour way, for example when colorWays is empty, nothing
    // is drawn.
    val selectedColourWay = colorWays.getOrNull(listState.currentPage) ?: return
    SuitPlpItem(
        modifier = modifier,
        isNewIn = product.newIn,
        brand = product.brandTitle,
        title = selectedColourWay.title,
        listState = listState,
        images = colorWays.map { it.mainImageUrl },
        fits = selectedColourWay.fits,
        isFavourite = selectedColourWay.isFavourite,
        isSpecialOffer = false,
        showFavourite = product.showFavourite,
        onSuccessLoading = onSuccessLoading,
        onClick = { onClick(listState.currentPage) },
        onFavourite = { onToggleFavourite(selectedColourWay, selectedColourWay.isFavourite) },
        contentContent = { NameSection(nameState = selectedColourWay, productState = product) },
        optionsContent = { ColourChipsContent(chipsState = listState, productState = product) },
        footerContent = {},
    )
}
