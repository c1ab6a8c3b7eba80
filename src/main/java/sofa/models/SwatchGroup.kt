/*
 * Groups titled swatches under one price; swatches is a mutable ArrayList.
 */
package sofa.models

data class SwatchGroup(
    val title: String,
    val subtitle: String,
    val price: Double,
    val swatches: ArrayList<SelectedSwatchInformation>,
    val description: String
)
