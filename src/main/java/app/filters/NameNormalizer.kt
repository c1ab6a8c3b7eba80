/*
 * Strips underscores and whitespace, then lowercases, so "Price Range" and "price_range" both
 * become "pricerange".
 */
package app.filters

import java.util.regex.Pattern

internal class NameNormalizer : (String) -> String {
    override fun invoke(input: String): String {
        return Pattern
            .compile("[_\\s]")
            .matcher(input)
            .replaceAll("")
            .lowercase()
    }
}
