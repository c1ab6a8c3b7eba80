/*
 * Groups sofa summary display values; price is a Double, with the currency symbol kept separate.
 */
package sofa.models

data class SofaSummary(
    val style: String,
    val size: String,
    val price: Double,
    val isVatIncluded: Boolean,
    val vatIncludedTranslation: String,
    val deliveryText: String,
    val currencySymbol: String,
)
