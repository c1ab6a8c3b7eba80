/*
 * Bundles a bag item, optional free gift, and VAT-included label settings.
 */
package app.bag

import app.shoppingbag.dto.ShoppingBagItemDTO

data class BagNotification(
    val item: ShoppingBagItemDTO,
    val shouldShowVatIncluded: Boolean,
    val vatIncludedTranslation: String,
    val freeGiftItem: ShoppingBagItemDTO?
)
