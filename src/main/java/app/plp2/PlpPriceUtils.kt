package app.plp2

import app.evvoro.api.NumberFormatter
import app.lanrorio.Item
import plp.models.welrazo.Style
import kotlin.math.max
import kotlin.math.min

// Ratio between the lowest price and the highest was-price across all options
fun Item.maxDiscountRatio(): Float {
    // first() throws if itemOptions is empty, so callers need at least one option.
    val maxWas = itemOptions.first().wasPrice.toDouble().let { initial ->
        itemOptions.drop(1).fold(initial) { acc, item ->
            max(acc, item.wasPrice.toDouble())
        }
    }
    val minPrice = itemOptions.first().price.toDouble().let { initial ->
        itemOptions.drop(1).fold(initial) { acc, item ->
            min(acc, item.price.toDouble())
        }
    }
    // Was-prices 40 and 50 with lowest price 30 give 1 - 30/50 = 0.4; a zero was-price yields 0.
    return if (maxWas != 0.0) (1 - minPrice / maxWas).toFloat() else 0f
}

// Ratio between selling and original price of the first variant
fun Style.discountRatio(): Float {
    // A missing variant or a zero price on either side yields 0; 20 of 80 gives 0.75.
    val maxWas = variants.firstOrNull()?.minOriginalPrice ?: 0.0
    val minPrice = variants.firstOrNull()?.minSellingPrice ?: 0.0
    return if (maxWas != 0.0 && minPrice != 0.0) (1 - minPrice / maxWas).toFloat() else 0f
}

fun String.formatPriceOrRange(currencyFormatter: NumberFormatter): String {
    // best effort format value, no exceptions
    return try {
        // A value such as "10 - 20" is formatted as a range; any parse failure returns the string
        // unchanged.
        if (this.contains(" - ")) {
            this.split(" - ").let {
                currencyFormatter.formatRange(it[0].toDouble(), it[1].toDouble())
            }
        } else {
            currencyFormatter.formatValue(this.toDouble())
        }
    } catch (e: Throwable) {
        this
    }
}
