package app.countdown

/**
 * Defines the contract for turning a currency code and price into display text.
 */
abstract class PriceFormatter {
    abstract fun formatCurrency(currencyCode: String?, price: Float?): String?
}
