/*
 * Turns a colour-way index into an item-selection callback. It passes that colour way's number,
 * title and url, with a blank second field, the product category, an unspecified type and null.
 */
package app.plp

import app.plp2.ProductItem2
import product.category.ProductCategory

class PlpItemClickHandler(
    val dataSource: ProductItem2.Standard,
    val onItemSelected: (String, String, String, String, ProductCategory, PlpType, String?) -> Unit,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val item = dataSource.colorWays[index]
        onItemSelected(
            item.itemNumber,
            "",
            item.title,
            item.url,
            ProductCategory.PRODUCT,
            PlpType.UNSPECIFIED,
            null
        )
    }
}
