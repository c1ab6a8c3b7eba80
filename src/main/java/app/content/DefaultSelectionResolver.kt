/*
 * Derives split-size selector state from a style's splitSizesMap, which is keyed by dimension and
 * then by option title, each title listing the SizeItems it offers. Items from different
 * dimensions correspond through matching itemId, so each method intersects lists by id against the
 * titles chosen elsewhere. An item whose stock status is SoldOut never counts as available, while
 * an item with no stock option does.
 */
package app.content

import app.compose.Selection as Selection2
import app.pdp.state.PdpState.SplitSizeSelector
import app.size.SizeItem
import app.size.itemId
import app.size.itemName
import app.size.StockStatus
import pricing.local.StyleConfiguration

class DefaultSelectionResolver : SelectionResolver {
	override fun resolveSelections(
		component: SplitSizeSelector,
		styleConfig: StyleConfiguration,
		selections: Map<String, Selection2<SizeItem>>
	): ArrayList<SizeItem> {
		val sizesMap = styleConfig.splitSizesMap
		val changedDimensionName = component.changedSize
		val selectedDimensions = component.sizeOptions
		// Selections in the dimension that just changed are left out, so only the other dimensions
		// constrain its options.
		val previousSelectionsMap = selections.mapNotNull { (dimensionName, selection) ->
			if (selection is Selection2.Selected && dimensionName != changedDimensionName) {
				dimensionName to selection.choice.itemName
			} else {
				null
			}
		}.toMap()

		return selectedDimensions.mapTo(ArrayList(selectedDimensions.size)) { dimension ->
			val itemsAvailable = changedDimensionName?.let(sizesMap::get)?.get(dimension.itemName) ?: emptyList()
			// An item survives only if its itemId appears under every title selected in the other
			// dimensions; with nothing selected elsewhere, all candidates survive.
			val filteredItems = itemsAvailable.filter { availableItem ->
				previousSelectionsMap.isEmpty() || previousSelectionsMap.all { (name, title) ->
					sizesMap[name]?.get(title)?.any { it.itemId == availableItem.itemId } == true
				}
			}
			val defaultItem = filteredItems.firstOrNull { availableItem ->
				availableItem.stockOption?.stockStatus != StockStatus.SoldOut
			}
			// Example: candidates [sold out, in stock] give the in-stock item's stock option and
			// enabled; [sold out] alone gives that sold-out option and disabled.
			dimension.copy(
				stockOption = (defaultItem ?: filteredItems.firstOrNull() ?: dimension).stockOption,
				isEnabled = defaultItem != null
			)
		}
	}

	override fun findSelection(
		styleConfiguration: StyleConfiguration,
		selections: Map<String, Selection2<SizeItem>>
	): Selection2<SizeItem> {
		val splitSizesMap = styleConfiguration.splitSizesMap
		val splitsKeys = splitSizesMap.keys
		// Returns Empty unless there are dimensions and every one of them has a Selected entry.
		if (splitsKeys.isEmpty()) {
			return Selection2.Empty()
		}
		if (splitsKeys.any { selections[it] !is Selection2.Selected })
			return Selection2.Empty()
		// Narrow the first found item list down to the items present in every other selected dimension
		return splitsKeys.fold(null as List<SizeItem>?) { acc, splitKey ->
			val selectedTitle = (selections[splitKey] as? Selection2.Selected)?.choice?.itemName
			val matchingItems = selectedTitle?.let { splitSizesMap[splitKey]?.get(it) }
			if (acc == null) {
				matchingItems
			} else {
				// A selected title with no list contributes no ids, so the intersection empties
				// and the result is Unselected.
				val matchingIds = matchingItems?.map(SizeItem::itemId)?.toSet() ?: emptySet()
				acc.filter { it.itemId in matchingIds }
			}
		}?.firstOrNull()?.let { Selection2.Selected(it) } ?: Selection2.Unselected()
	}

	/**
	 * sizesMap: Map <SplitSizesKey,Map<SplitSizesDimension,List<SizeItem>>>
	 * @return Available combination Map <SplitSizesKey,Map<SplitSizesDimension,List<SizeItem>>>
	 */
	override fun filterAvailable(
		styleConfig: StyleConfiguration,
		selections: LinkedHashMap<String, String?>
	): LinkedHashMap<String, Map<String, List<SizeItem>>> {
		val sizesMap = styleConfig.splitSizesMap
		// mapValues keeps splitSizesMap's key order, and the LinkedHashMap copy preserves it.
		return sizesMap.mapValues { (splitKey, dimensionsMap) ->
			val availableMap = dimensionsMap.mapValues { (_, itemsAvailable) ->
				val otherSelections = selections.filter { it.key != splitKey && it.value != null }
					.mapValues { it.value!! }
				// A title is enabled when at least one of its items is in stock and appears under
				// every non-null title chosen in the other dimensions; with no other choices, only
				// stock decides.
				val availableInPreviewDimension = itemsAvailable.any { availableItem ->
					val isAvailable = otherSelections.all { (name, title) ->
						sizesMap[name]?.get(title)?.any { it.itemId == availableItem.itemId } == true
					}
					isAvailable && availableItem.stockOption?.stockStatus != StockStatus.SoldOut
				}
				@Suppress("LocalVariableName")
				val item_map: List<SizeItem> = run {
					val list = itemsAvailable.map { sizeItem ->
						sizeItem.copy(isEnabled = availableInPreviewDimension)
					}
					// distinctBy keeps the first item for each itemId, after every item has
					// received the same isEnabled flag.
					list.distinctBy { it.itemId }
				}
				item_map
			}
			availableMap
		}.run(::LinkedHashMap)
	}
}
