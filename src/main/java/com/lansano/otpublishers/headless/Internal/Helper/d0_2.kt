package com.lansano.otpublishers.headless.Internal.Helper

import formatting.formatSku
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions

/**
 * The bag's analytics item helper (R8 merged it into this package): one bag line as an entry of
 * an event's "items" list.
 */
object d0_2 {
    /** The line [itemState] at [index] of the list named [listName]; absent values are left out. */
    @JvmStatic
    fun b(itemState: SaveForLaterActions, listName: String, index: Int): Map<String, Any> = with(itemState.item) {
        mapOf(
            "item_name" to title,
            "item_id" to formatSku(itemNumber.orEmpty()),
            "price" to price,
            "quantity" to quantity,
            "item_brand" to brandName,
            "item_category" to category,
            "item_variant" to selectedSize,
            "index" to index,
            "item_list_name" to listName,
        ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
    }
}
