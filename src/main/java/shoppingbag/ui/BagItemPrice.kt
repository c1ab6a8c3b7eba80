/*
 * Draws a bag item's price through the shared PriceInfo composable, building its state from the
 * given values and tagging the price label "bag-item-price" for tests.
 */
package shoppingbag.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.priceinfo.PriceInfoComposables
import app.priceinfo.PriceInfoState
import app.priceinfo.PriceInfoTestTagState
import uk.co.welnevio.android.R

@Composable
fun bagItemPrice(
    price: String?,
    itemnumber: String?,
    isSaleDiscount: Boolean?,
    discountPriceSubText: String
) {
    // A null isSaleDiscount is passed on as false, while price and itemnumber go through
    // unchanged, nulls included.
    PriceInfoComposables.PriceInfo(
        modifier = Modifier,
        state = PriceInfoState(
            price = price,
            itemnumber = itemnumber,
            isSaleDiscount = isSaleDiscount ?: false,
            // A blank sub text falls back to the generic sale price label
            pricedescription = if (discountPriceSubText.isBlank()) {
                // isBlank also matches whitespace-only text, so "  " gets the resource string too.
                stringResource(id = R.string.bag_sale_price)
            } else {
                discountPriceSubText
            }
        ),
        testTagState = PriceInfoTestTagState(
            pricelabelTestTag = "bag-item-price"
        )
    )
}
