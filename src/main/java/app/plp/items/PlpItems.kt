/*
 * Builds parts of a product list item: a full-width add-to-bag button, a price column and a
 * single-image item card. priceRow picks one of three layouts from the price strings and price
 * type. plpItem takes a lite product's first colour way and hands it, with details, content and
 * body slots and the callbacks, to SuitPlpItem. Test tags on the button and price texts let UI
 * tests find them.
 */
package app.plp.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import app.plp2.ProductItem
import app.plp2.ProductItem2
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing
import app.ui.buttons.TextButtons
import app.text.Text
import plp.PriceType
import uk.co.welnevio.android.R

/**
 * A click calls onViewSummary; isInCart only affects the content drawn by PrimaryButtonContent.
 */
@Composable
fun addToBagButton(isInCart: Boolean, onViewSummary: () -> Unit) {
    TextButtons.BagButtonWithIcon(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("BTN_ADD_TO_BAG"),
        onClick = onViewSummary,
    ) {
        PrimaryButtonContent(isInCart)
    }
}

@Composable
fun priceRow(
    modifier: Modifier = Modifier,
    price: String,
    salePrice: String,
    wasPrice: String,
    priceType: PriceType?,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Any non-empty salePrice switches to one of two sale layouts, chosen by wasPrice.
        if (salePrice.isNotEmpty()) {
            // A struck-through was price appears only when it exists and differs from price. With
            // wasPrice "£50", price "£40" and salePrice "£35", the was/sale pair is shown, but a
            // wasPrice equal to price falls through to the special offer layout.
            if (wasPrice.isNotEmpty() && wasPrice != price) {
                // SALE and CLEARANCE take palette colours, while a null or other type leaves the
                // colour unspecified so the style's default applies.
                val saleColor = when (priceType) {
                    PriceType.SALE -> LocalPalette.current.saleColor()
                    PriceType.CLEARANCE -> LocalPalette.current.highlightColor()
                    else -> androidx.compose.ui.graphics.Color.Unspecified
                }
                Text(
                    text = wasPrice,
                    style = LocalSpacing.current.labelStyle(),
                    modifier = Modifier.testTag("plp-item-was-price"),
                    textDecoration = TextDecoration.LineThrough,
                )
                Text(
                    text = salePrice,
                    style = LocalSpacing.current.priceStyle(),
                    modifier = Modifier.testTag("plp-item-sale-price"),
                    color = saleColor,
                )
            } else {
                // Without a distinct was price, the label and sale price both use the highlight
                // colour whatever priceType is.
                Text(
                    text = stringResource(R.string.plp_special_offer),
                    style = LocalSpacing.current.labelStyle(),
                    modifier = Modifier.testTag("plp-item-special-offer-price"),
                    color = LocalPalette.current.highlightColor(),
                )
                Text(
                    text = salePrice,
                    style = LocalSpacing.current.priceStyle(),
                    color = LocalPalette.current.highlightColor(),
                )
            }
        } else {
            // Here salePrice is empty, so wasPrice and priceType are ignored.
            Text(
                text = price,
                style = LocalSpacing.current.priceStyle(),
                modifier = Modifier.testTag("plp-item-price"),
            )
        }
    }
}

/**
 * Shows a one-page card for the product's first colour way, with favourite toggles sending both
 * the product and that colour way.
 */
@Composable
fun plpItem(
    modifier: Modifier,
    product: ProductItem.Lite,
    onSuccessLoading: () -> Unit,
    onClick: () -> Unit,
    onToggleFavourite: (ProductItem.Lite, ProductItem2.Lite) -> Unit,
    onShowSizeSheet: () -> Unit,
    onAddToBag: () -> Unit,
    isInCart: Boolean,
) {
    // Nothing is drawn when colorWays is empty. The colour way is picked again only when product
    // changes.
    val selectedColourWay = remember(product) { product.colorWays.firstOrNull() } ?: return
    // Only the main image of the first colour way is shown, so there is a single page
    val listState = prodListState { 1 }
    // Passed as onFavourite; it captures the remembered colour way, not a fresh lookup.
    val isFavourite = { onToggleFavourite(product, selectedColourWay) }
    // Badge, options and footer slots are empty; the body comes from SofaPlpItemBody with isInCart
    // and the size-sheet and add-to-bag callbacks.
    SuitPlpItem(
        modifier = modifier,
        isNewIn = product.newIn,
        brand = product.brandTitle,
        title = selectedColourWay.title,
        listState = listState,
        images = listOf(selectedColourWay.mainImageUrl),
        fits = selectedColourWay.fits,
        isFavourite = selectedColourWay.isFavourite,
        isSpecialOffer = false,
        showFavourite = product.showFavourite,
        onSuccessLoading = onSuccessLoading,
        onClick = onClick,
        onFavourite = isFavourite,
        detailsContent = { DetailsSection(data = product) },
        contentContent = { PlpItemContent(product = selectedColourWay, uiState = product) },
        badgeContent = {},
        optionsContent = {},
        footerContent = {},
        bodyContent = {
            SofaPlpItemBody(
                isInCart,
                product,
                onShowSizeSheet,
                onAddToBag,
            )
        },
    )
}
