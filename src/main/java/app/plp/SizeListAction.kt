/*
 * Passes the data source's item number and key to onSizes, always with an empty size list.
 */
package app.plp

import app.plp2.ProductItem2
import app.size.SizeItem

class SizeListAction(
    val onSizes: (String, String, List<SizeItem>) -> Unit,
    val dataSource: ProductItem2.Lite,
) : () -> Unit {
    override fun invoke() {
        val item = dataSource.itemNumber
        val key = dataSource.key

        onSizes(
            item,
            key,
            listOf(),
        )
    }
}
