/*
 * Pairs a source key, used for selection, with its displayed label.
 */
package app.compose.settings

internal data class CountrySourceOption(
    val key:String,
    val label:String
)
