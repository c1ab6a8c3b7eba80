/*
 * Bundles size, style, fabric, feet, price and VAT text for one sofa item; it has no serialization
 * annotations, and selectedSwatch may be null.
 */
package sofa.models

data class SofaChangeItemDetails(
    val size: String,
    val style: String,
    val fabric: String,
    val feet: String,
    val price: Double,
    val deliveryText: String,
    val imageURL: String,
    val dimensions: SofaDimensions,
    val itemNumber: String,
    val selectedSwatch: SelectedSwatchInformation?,
    val isVatIncluded: Boolean,
    val vatIncludedTranslation: String
)
