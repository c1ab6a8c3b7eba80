/*
 * Paging position starting at index 0, with default settings.
 */
package search.plp

data class Paging(
    val start: Int = 0,
    val settings: PlpSettings = PlpSettings.defaultSettings
)
