/*
 * Formats a price as currency text in the device's first configured locale.
 */
package app.countdown

import android.content.Context
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency

class CurrencyFormatter constructor(
    private val context: Context,
) : PriceFormatter() {

    @Suppress("DEPRECATION")
    override fun formatCurrency(
        currencyCode: String?,
        price: Float?
    ): String? {
        return try {
            // A zero or null price yields null, while any exception further down yields an empty
            // string, so callers can tell the two cases apart.
            if (price == 0f || price == null) return null

            val locale = context.resources.configuration.locales[0]
            // If the locale's currency format is not a DecimalFormat, format stays null and the
            // method returns null.
            val format = NumberFormat.getCurrencyInstance(locale) as? DecimalFormat

            val currency = try {
                // Codes that the lookup rejects with IllegalArgumentException fall through to the
                // raw-symbol branch below.
                Currency.getInstance(currencyCode)
            } catch (e: IllegalArgumentException) {
                null
            }

            // Unknown currency codes are shown as the raw symbol.
            currency?.let { format?.currency = it } ?: run {
                // The locale's symbols are reused, with only the symbol text replaced by the code
                // itself.
                format?.decimalFormatSymbols = DecimalFormatSymbols.getInstance(locale).apply {
                    currencySymbol = currencyCode
                }
            }

            format?.format(price)
        } catch (e: Exception) {
            ""
        }
    }
}
