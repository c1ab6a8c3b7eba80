/*
 * Wraps a placeholder in a column that carries the caller's modifier. The placeholder receives the
 * raw price together with a localized was-price string formatted from that same price.
 */
package app.plp

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import uk.co.welnevio.android.R

/**
 * A label that represents Was Price string resource with value
 */
@Composable
fun WasPriceLabel(
    modifier: Modifier,
    brand: String,
    name: String,
    price: String,
    isSale: Boolean,
) {
    Column(modifier = modifier) {
        // The caller's modifier is applied only on the column, so the placeholder itself gets
        // null.
        PlpPlaceholder(
            modifier = null,
            brand = brand,
            name = name,
            price = price,
            isSale = isSale,
            wasPrice = stringResource(R.string.plp_was_price, price),
        )
    }
}
