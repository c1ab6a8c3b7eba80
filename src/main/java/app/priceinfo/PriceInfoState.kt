/*
 * Holds the display data that PriceInfo reads: price texts, VAT and discount flags, an optional
 * VAT translation and an item number.
 */
package app.priceinfo

data class PriceInfoState(
    val price: String,
    val wasPrice: String? = null,
    val wasAbovePrice: Boolean = true,
    val vatIncluded: Boolean = false,
    val vatIncludedTranslation: String = "",
    val showItemNumber: Boolean = true,
    val itemNumber: String? = null,
    val isDiscount: Boolean = false,
    val discountPriceSubText: String = ""
)
