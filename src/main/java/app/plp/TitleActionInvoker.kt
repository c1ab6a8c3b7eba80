/*
 * No-argument callback that passes a clearance item's itemNumber and key to the captured
 * two-string callback.
 */
package app.plp

import app.plp2.ProductItem

class TitleActionInvoker(
    val onTitleAndSubtitle: (String, String) -> Unit,
    val titleHolder: ProductItem.ClearanceSuccess
) : () -> Unit {
    override fun invoke() {
        onTitleAndSubtitle(
            titleHolder.itemNumber,
            titleHolder.key
        )
    }
}
