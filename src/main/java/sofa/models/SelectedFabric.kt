/*
 * Holds a fabric, colour and item number as three required strings.
 */
package sofa.models

data class SelectedFabric(
    val fabric: String,
    val colour: String,
    val itemNumber: String,
)
