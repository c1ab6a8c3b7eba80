/*
 * Provides shared price-formatting helpers for layer content that shows product prices. Each
 * helper takes an optional product item, an optional formatter and fallback text. It uses the
 * fallback only when the item is null, and returns an empty string when nothing else applies.
 */
package peltedor.data

import app.countdown.PriceFormatter
import com.fentavio.peltedor.data.managers.product.STRProductItem

internal abstract class ProductPrices : LayerContent() {
    companion object {
        internal fun formatTwoPrice(
            item: STRProductItem?,
            formatter: PriceFormatter?,
            fallback: String?
        ): String {
            // With no item, the fallback is returned unchanged; a null fallback falls through to
            // the empty string.
            if (item == null) {
                if (fallback != null) {
                    return fallback
                }
            } else {
                // Items without two prices give an empty string. The regular price is tried only
                // when the formatter exists but returns null for the lowest price; with a null
                // formatter both calls are null.
                if (item.hasTwoPrice()) {
                    val price =
                        formatter?.formatCurrency(
                            item.currency,
                            item.lowestPrice
                        )
                    if (price != null) {
                        return price
                    }

                    val defaultPrice =
                        formatter?.formatCurrency(
                            item.currency,
                            item.price
                        )
                    if (defaultPrice != null) {
                        return defaultPrice
                    }
                }
            }

            return ""
        }

        internal fun formatThreePrice(
            item: STRProductItem?,
            formatter: PriceFormatter?,
            fallbackRichTextObject: String?,
            fallbackRichText: String?
        ): String {
            if (item == null) {
                // The rich-text fallback is used only when the object string is non-empty, so a
                // null or empty object with text present still gives an empty string.
                if (!fallbackRichTextObject.isNullOrEmpty() && fallbackRichText != null) {
                    return fallbackRichText
                }
            } else {
                if (item.hasThreePrice()) {
                    // Unlike the two-price case, this formats the regular price and makes no
                    // second attempt.
                    val thirdPrice =
                        formatter?.formatCurrency(
                            item.currency,
                            item.price
                        )
                    if (thirdPrice != null) {
                        return thirdPrice
                    }
                }
            }

            return ""
        }

        internal fun formatSalesPrice(
            item: STRProductItem?,
            formatter: PriceFormatter?,
            fallback: String?
        ): String {
            if (item == null) {
                if (fallback != null) {
                    return fallback
                }
            } else {
                // There is no price-count check here. Any non-null item formats its sales price,
                // or its regular price when the sales price is null; for example, a null
                // salesPrice with price 10 formats 10.
                val price =
                    formatter?.formatCurrency(
                        item.currency,
                        item.salesPrice ?: item.price
                    )
                if (price != null) {
                    return price
                }

                val defaultPrice =
                    formatter?.formatCurrency(
                        item.currency,
                        item.price
                    )
                if (defaultPrice != null) {
                    return defaultPrice
                }
            }

            return ""
        }
    }
}
