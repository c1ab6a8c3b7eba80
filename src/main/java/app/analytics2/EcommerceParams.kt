/*
 * Declares how a product's analytics parameter map is built; banner id and quick buy are optional.
 */
package app.analytics2

import pricing.local.StyleConfiguration
import app.size.SizeItem

interface EcommerceParams {
    fun buildParams(
        listName: String,
        sizeItem: SizeItem?,
        styleConfiguration: StyleConfiguration,
        bannerId: String? = null,
        quickBuy: Boolean = false,
    ): Map<String, Any?>
}
