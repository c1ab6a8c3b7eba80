package app.evvoro.api

/**
 * Formats prices in the selected country's currency.
 */
interface NumberFormatter {
    fun formatValue(amount: Number): String

    /** One amount when both ends are equal or max is zero, else "min - max". */
    fun formatRange(min: Double, max: Double): String
}
