package app.plp

import app.plp2.ProductItem
import app.size.SizeItem

/** Passes the loaded list on to [onLoaded] together with the product's item number and key. */
internal class SwatchUrlsListener(
    private val onLoaded: (String, String, List<SizeItem>) -> Unit,
    private val product: ProductItem.WelraZoPreview
) : Function1<List<SizeItem>, Unit> {
    override operator fun invoke(swatchUrls: List<SizeItem>) {
        // Passes the item number, the key and then the list, with the list unchanged, including
        // when it is empty.
        onLoaded(
            product.itemNumber,
            product.key,
            swatchUrls
        )
    }
}
