/*
 * Turns a click on a sale event preview into one call to the tracking callback, built from the
 * product's fields.
 */
package app.plp

import app.plp2.ProductItem
import plp.ItemSource
import product.category.ProductCategory

/** Reports a click on a sale event item through [trackAction]. */
internal class WelraZoAction(
    private val trackAction: (String, String, String, String, ProductCategory, ItemSource, String?) -> Unit,
    private val product: ProductItem.WelraZoPreview
) : Function0<Unit> {
    override operator fun invoke() {
        // Passes the item number, option number and title, an empty fourth string, the sale event
        // category, an unspecified source and null.
        trackAction(
            product.itemNumber,
            product.optionNo,
            product.title,
            "",
            ProductCategory.SALE_EVENT,
            ItemSource.UNSPECIFIED,
            null
        )
    }
}
