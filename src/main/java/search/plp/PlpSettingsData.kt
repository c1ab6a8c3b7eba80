/*
 * PlpSettings with 12 items per aggregator page and 7 paginator numbers.
 */
package search.plp

data class PlpSettingsData(
	override val aggregatorPageSize: Int = 12,
	override val itemNumbersPageCount: Int = 7
) : PlpSettings
