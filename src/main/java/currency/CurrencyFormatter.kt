/*
 * Formats a number as a currency string for a country by looking up a per-country template in the
 * supportedCurrencies table. The extension function filters the table by country code ignoring
 * case, picks one row by currency code when a country has several, and formats the absolute value
 * with UK grouping. It then swaps that punctuation for the row's own separators, substitutes the
 * result into the template and prefixes "-" for negative input. Countries with no row fall back to
 * the JDK currency formatter for an "en" locale of that country, and CurrencyFormatter's two
 * methods both forward to the extension.
 */
package currency

import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs

/**
 * countryCode is compared with each row's country ignoring case, while currencyCode only matters
 * when a country has more than one row, as "BG" does.
 */
fun Number.formatCurrency(countryCode: String, currencyCode: String, allowDecimalPrecision:  Boolean): String {
    // Matches are collected in table order, which decides what find and findLast return below.
    val filteredList = ArrayList<SupportedCurrency>()
    for (it in supportedCurrencies) {
        if (it.country.equals(countryCode, true)) {
            filteredList.add(it)
        }
    }
    // With several matches the first row whose currencyCode matches wins, and otherwise the last
    // row does; for example, "BG" with "USD" gets the BGN row. With zero or one match,
    // singleOrNull yields that row or null.
    val result = if (filteredList.size > 1) {
        filteredList.find {
            // Rows without a currencyCode never match here, so they can only be chosen as the
            // last-row default.
            it.currencyCode?.equals(currencyCode, true) ?: false
        } ?: filteredList.findLast { true }
    } else {
        filteredList.singleOrNull()
    }
    // The UK format writes "." for decimals and "," for grouping. The replace chain below parks
    // these as "[" and "]" first, so a row whose separator is "." is not rewritten a second time.
    // For example, 1234.5 for DE becomes "1,234.50", then "1]234[50", then "1.234,50", and finally
    // "1.234,50 €". A row with an empty separator drops grouping, so FR gives "1234,50 €".
    if (result != null) {
        //Take absolute value
        val value = abs(this.toDouble())
        //Remove decimals when unnecessary
        val df = NumberFormat.getInstance(java.util.Locale.UK)
        // With no fraction digits the formatter rounds to whole units using its own rounding mode,
        // so 2.4 prints as "2".
        if (!allowDecimalPrecision) {
            df.minimumFractionDigits = 0
            df.maximumFractionDigits = 0
        } else {
            // value % 1 is tested before rounding, so any fractional part gets exactly two digits:
            // 12.5 gives "12.50", 12.0 gives "12" and 12.001 gives "12.00".
            val decimalPartHasMinutes = !(value % 1 == 0.0)
            if (decimalPartHasMinutes) {
                df.minimumFractionDigits = 2
                df.maximumFractionDigits = 2
            } else {
                df.minimumFractionDigits = 0
                df.maximumFractionDigits = 0
            }
        }

        // Convert Decimal & Thousands Separator (punctuation)
        val value_formatted = df.format(value)
            .replace(".", "[")
            .replace(",", "]")
            .replace("[", result.decimal)
            .replace("]", result.separator)

        // Format the String based on Country convention
        val stringOutput = result.numberFormat
            .replace("[amount]", value_formatted)
            .let {
                // The sign comes from the original number because abs removed it. The "-" goes
                // before the whole template, so -5 for GB gives "-£5", and -0.0 gets no sign.
                if (this.toDouble() < 0) {
                    "-${it}"
                } else {
                    // return@let leaves only the lambda, handing the unsigned string on to
                    // stringOutput.
                    return@let it
                }
            }
        return stringOutput
    } else {
        // No custom format found for this Country / Currency Code
        // Lets print it out using automatic Locales for Currency Precision / Symbols
        return NumberFormat.getCurrencyInstance(Locale("en", countryCode)).format(this)
    }
}


/**
 * List where each Item contains the necessary Regional Formatting Configuration
 * for Each Currency supported by this App
 */
val supportedCurrencies = listOf(
    SupportedCurrency("en", "AU", "$[amount]"),
    SupportedCurrency("ar", "BH", "BHD [amount]"),
    SupportedCurrency("fr", "BE", "€[amount]","",","),
    SupportedCurrency("hr", "HR", "€[amount]",".",","),
    SupportedCurrency("el", "CY", "€[amount]",".",","),
    SupportedCurrency("cs", "CZ", "Kč [amount]","",","),
    SupportedCurrency("da", "DK", "DKK[amount]",",","."),
    SupportedCurrency("fr", "FR", "[amount] €","",","),
    SupportedCurrency("de", "DE", "[amount] €",".",","),
    SupportedCurrency("zh", "HK", "HK$ [amount]"),
    SupportedCurrency("hu", "HU", "[amount] Ft","",","),
    SupportedCurrency("en", "IE", "€[amount]"),
    SupportedCurrency("he", "IL", "[amount]₪"),
    SupportedCurrency("ja", "JP", "¥[amount]"),
    SupportedCurrency("ru", "KZ", "₸[amount]","",","),
    SupportedCurrency("ar", "KW", "KWD [amount]"),
    SupportedCurrency("en", "MT", "€[amount]"),
    SupportedCurrency("nl", "NL", "€[amount]",".",","),
    SupportedCurrency("ar", "OM", "OMR [amount]"),
    SupportedCurrency("pl", "PL", "[amount] zł","",","),
    SupportedCurrency("ar", "QA", "QAR [amount]"),
    SupportedCurrency("ro", "RO", "[amount] LEI","",","),
    SupportedCurrency("ar", "SA", "SAR [amount]"),
    SupportedCurrency("en", "SG", "S$ [amount]"),
    SupportedCurrency("sk", "SK", "€[amount]","",","),
    SupportedCurrency("sl", "SI", "€[amount]",".",","),
    SupportedCurrency("es", "ES", "[amount] €",".",","),
    SupportedCurrency("sv", "SE", "[amount] kr","",","),
    SupportedCurrency("de", "CH", "CHF [amount]","'","."),
    SupportedCurrency("zh", "TW", "NT$ [amount]"),
    SupportedCurrency("tr", "TR", "₺[amount]",".",","),
    SupportedCurrency("ar", "AE", "AED [amount]"),
    SupportedCurrency("uk", "UA", "[amount] UAH","",","),
    SupportedCurrency("en", "GB", "£[amount]"),
    SupportedCurrency("en", "US", "$[amount]"),
    SupportedCurrency("en", "LT", "€[amount]","",","),
    SupportedCurrency("en", "AT", "€[amount]",".",","),
    SupportedCurrency("en", "LU", "€[amount]",".",","),
    SupportedCurrency("en", "LV", "€[amount]","",","),
    SupportedCurrency("en", "BG", "[amount] €","",",","EUR"),
    SupportedCurrency("en", "BG", "BGN [amount]","",",","BGN"),
    SupportedCurrency("en", "EE", "€[amount]","",","),
    SupportedCurrency("en", "IT", "[amount] €",".",","),
    SupportedCurrency("en", "CA", "$[amount]"),
    SupportedCurrency("en", "NZ", "$[amount]"),
    SupportedCurrency("en", "GR", "€[amount]",",","."),
    SupportedCurrency("en", "ZA", "R [amount]"),
    SupportedCurrency("en", "TH", "฿[amount]"),
    SupportedCurrency("ar", "EG", "EGP [amount]"),
    SupportedCurrency("en", "MY", "RM [amount]"),
    SupportedCurrency("en", "PT", "€[amount]",".",","),
    SupportedCurrency("en", "FI", "€[amount]","","."),
    SupportedCurrency("en", "RS", "[amount] RSD",",","."),
    SupportedCurrency("en", "KR", "₩[amount]"),
    SupportedCurrency("en", "PE", "S/ [amount]"),
    SupportedCurrency("en", "MX", "$[amount]"),
    SupportedCurrency("no", "NO", "kr[amount]","",","),
    SupportedCurrency("en", "IS", "[amount] ISK",".",","),
    SupportedCurrency("en", "ID", "Rp [amount]",".",","),
    SupportedCurrency("fr", "DZ", "[amount] DZD",",","."),
    SupportedCurrency("en", "NG", "NGN [amount]",",","."),
    SupportedCurrency("en", "PK", "PKR [amount]",",","."),
    SupportedCurrency("ro", "MD", "[amount] MDL"," ",","),
    SupportedCurrency("es", "AR", "[amount] ARS",",","."),
    SupportedCurrency("en", "IN", "INR [amount]",",","."),
    SupportedCurrency("en", "JM", "$[amount]",",","."),
    SupportedCurrency("en", "GI", "€[amount]",",","."),
    SupportedCurrency("hy", "AM", "AMD [amount]",",","."),
    SupportedCurrency("az", "AZ", "AZN [amount]",".",","),
    SupportedCurrency("bn", "BD", "৳[amount]",",","."),
    SupportedCurrency("pt", "BR", "R$ [amount]",",","."),
    SupportedCurrency("km", "KH", "[amount] KHR",",","."),
    SupportedCurrency("es", "CL", "CLP [amount]",",","."),
    SupportedCurrency("ar", "JO", "JD [amount]",",","."),
    SupportedCurrency("en", "KE", "KES [amount]",",","."),
    SupportedCurrency("ky", "KG", "$[amount]",",","."),
    SupportedCurrency("ar", "LB", "$[amount]",",","."),
    SupportedCurrency("zh", "MO", "MOP [amount]",",","."),
    SupportedCurrency("en", "MU", "[amount] MUR",",","."),
    SupportedCurrency("en", "NP", "Rs [amount]",",","."),
    SupportedCurrency("en", "PH", "₱[amount]",",","."),
    SupportedCurrency("en", "LK", "LKR [amount]",",","."),
    SupportedCurrency("en", "GE", "GEL [amount]",",","."),
    SupportedCurrency("en", "BA", "KM [amount]",",",".")
)

/**
 * The callers' entry point to [formatCurrency]; the last flag is its allowDecimalPrecision.
 */
object CurrencyFormatter {
    // Arguments are forwarded unchanged, so true keeps two fraction digits for non-whole amounts
    // and false rounds to whole units; for example, 9.99 for GB gives "£9.99" or "£10".
    fun formatCurrency(amount: Number, countryCodeAlpha2: String, currencyCode: String, showCurrencySymbol: Boolean): String =
        amount.formatCurrency(countryCodeAlpha2, currencyCode, showCurrencySymbol)

    /** A price in the country's currency; the price filter's whole units pass false for decimals. */
    fun formatPrice(amount: Number, countryCode: String, currencyCode: String, allowDecimalPrecision: Boolean): String =
        amount.formatCurrency(countryCode, currencyCode, allowDecimalPrecision)
}
