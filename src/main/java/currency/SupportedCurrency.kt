package currency

/**
 * numberFormat needs the "[amount]" token; an empty separator prints no grouping.
 */
data class SupportedCurrency(
    val region: String,
    val country: String,
    val numberFormat: String,
    val separator: String = ",", // Optional Separator, Default = ","
    val decimal: String = ".", // Optional Decimal Separator, Default: "."
    val currencyCode: String? = null,
)
