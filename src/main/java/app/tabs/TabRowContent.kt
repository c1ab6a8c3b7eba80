/*
 * Lazy-row content that turns a list of Coord into one TabButton per entry. It picks a corner
 * shape for each tab from its position and the selected index, and forwards a tapped tab's Coord
 * to onTabSelected. The selected index is compared with each item's index; an index outside 0
 * until coords.size selects no tab.
 */
package app.tabs

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import pricing.local.Coord

class TabRowContent(
    val selectedIndex: Int,
    val coords: List<Coord>,
    val onTabSelected: (Coord) -> Unit
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        scope.apply {
            itemsIndexed(
                items = coords,
            ) { index, coord ->
                val isSelected = selectedIndex == index
                // Null when there is no neighbour, which the elvis checks below treat as not
                // selected.
                val isPrevTabSelected = coords.getSafe(index - 1)?.let { selectedIndex == index - 1 }
                val isNextTabSelected = coords.getSafe(index + 1)?.let { selectedIndex == index + 1 }

                val leftShape = when {
                    isSelected -> TabShape.ROUNDED_TOP_LEFT
                    // Only the first tab uses leftShape. It loses its rounded corner when the
                    // second tab is selected, so it sits flush against the selected tab.
                    isNextTabSelected ?: false -> TabShape.NO_ROUNDED_CORNERS
                    else -> TabShape.ROUNDED_TOP_LEFT
                }
                val rightShape = when {
                    isSelected -> TabShape.ROUNDED_TOP_RIGHT
                    // Only the last tab uses rightShape, and the same rule applies to the tab
                    // before it.
                    isPrevTabSelected ?: false -> TabShape.NO_ROUNDED_CORNERS
                    else -> TabShape.ROUNDED_TOP_RIGHT
                }

                TabButton(
                    selected = isSelected,
                    tabShape = when {
                        // Example with three tabs and index 1 selected: tab 0 has its next
                        // neighbour selected, tab 2 its previous one, and tab 1 is in the middle,
                        // so all three are flat. With index 0 selected, tab 0 is ROUNDED_TOP_LEFT
                        // and tab 2 is ROUNDED_TOP_RIGHT. A single tab takes leftShape.
                        index == 0 -> leftShape
                        index == coords.size - 1 -> rightShape
                        else -> TabShape.NO_ROUNDED_CORNERS
                    },
                    coord = coord,
                    index = index,
                    onCoordSelected = { onTabSelected(it) },
                )
            }
        }
    }
}
