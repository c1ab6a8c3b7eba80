/*
 * Declares split-size selection logic: which options stay enabled after one dimension changes, the
 * single item that matches every dimension's choice, and a copy of the split sizes map with
 * availability marked.
 */
package app.content

import app.compose.Selection
import app.pdp.state.PdpState.SplitSizeSelector
import app.size.SizeItem
import pricing.local.StyleConfiguration

interface SelectionResolver {
	fun resolveSelections(
		component: SplitSizeSelector,
		styleConfig: StyleConfiguration,
		selections: Map<String, Selection<SizeItem>>
	): ArrayList<SizeItem>

	fun findSelection(
		styleConfig: StyleConfiguration,
		selections: Map<String, Selection<SizeItem>>
	): Selection<SizeItem>

	fun filterAvailable(
		styleConfig: StyleConfiguration,
		selections: LinkedHashMap<String, String?>
	): LinkedHashMap<String, Map<String, List<SizeItem>>>
}
