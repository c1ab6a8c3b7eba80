/*
 * Implements NumberFormatter by handing amounts to CurrencyFormatter, always with the currency
 * symbol shown. The country and currency codes come from the current value of the AppConfigSource
 * flags flow on each call. Nothing is cached, so a change in that flow takes effect on the next
 * format.
 */
package app.config

import app.appcontrol.AppConfigSource
import app.evvoro.api.NumberFormatter
import currency.CurrencyFormatter

class MoneyFormatter(
    private val monitor: AppConfigSource
) : NumberFormatter {
    override fun formatValue(amount: Number): String {
        return CurrencyFormatter.formatCurrency(
            amount = amount,
            countryCodeAlpha2 = monitor.getFlagsFlow().value.countryCodeAlpha2,
            currencyCode = monitor.getFlagsFlow().value.currencyCode,
            showCurrencySymbol = true
        )
    }

    override fun formatRange(min: Double, max: Double): String {
        // Both codes are read once here, so the two ends of a range use the same pair.
        val countryCode = monitor.getFlagsFlow().value.countryCodeAlpha2
        val currencyCode = monitor.getFlagsFlow().value.currencyCode
        return when {
            // Equal ends or a zero max give a single amount: min 5.0 and max 0.0 formats only 5.0.
            min == max || max == 0.0 -> {
                CurrencyFormatter.formatCurrency(min, countryCode, currencyCode, true)
            }

            else -> {
                "${
                    CurrencyFormatter.formatCurrency(
                        min,
                        countryCode,
                        currencyCode,
                        true
                    )
                } - ${
                    CurrencyFormatter.formatCurrency(
                        max,
                        countryCode,
                        currencyCode,
                        true
                    )
                }"
            }
        }
    }
}
