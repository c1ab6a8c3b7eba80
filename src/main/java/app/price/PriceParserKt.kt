/*
 * Strips everything but digits and dots, then parses what remains as a Double.
 */
package app.price

import java.util.regex.Pattern
import app.logging.AppLogger

fun String.parsePriceToDouble(): Double? =
    runCatching {
        val regex = "[^0-9.]"
        // For example, "$1,299.50" becomes 1299.5, while "1.2.3" gives null.
        Pattern.compile(regex).matcher(this).replaceAll("").toDoubleOrNull()
    }.onFailure {
        AppLogger.tag("ParsePriceToDouble")
        AppLogger.error("Error parsing price to double", it)
    }.getOrNull()
