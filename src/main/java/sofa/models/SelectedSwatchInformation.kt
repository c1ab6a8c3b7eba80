/*
 * Only the swatch and its codes may be null; group text is required.
 */
package sofa.models

data class SelectedSwatchInformation(
    val swatch: Swatch?,
    val swatchItemNumber: String?,
    val swatchOptionCode: String?,
    val swatchGroupDescription: String,
    val swatchGroupTitle: String
)
