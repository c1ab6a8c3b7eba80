/*
 * Replaces the lite item whose key equals the given id with the replacement's result, stored under
 * its item number. If there is no match or the match is not lite, the map is unchanged.
 */
package plp.cloud

import app.plp2.ProductItem

class MapEntryReplacer(
	private val replacement: (ProductItem.Lite) -> ProductItem,
	private val entryId: String
) : (MutableMap<String, ProductItem>) -> Unit {
	override fun invoke(currentMap: MutableMap<String, ProductItem>) {
		val liteItem = currentMap.values.firstOrNull { it.key == entryId } as? ProductItem.Lite
		if (liteItem != null)
			currentMap[liteItem.itemNumber] = replacement(liteItem)
	}
}
