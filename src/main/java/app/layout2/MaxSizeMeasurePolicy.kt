/*
 * Implements a Compose MeasurePolicy that measures each child with the incoming constraints
 * unchanged. The layout takes the widest width and the tallest height found among the children,
 * and every child is placed at the top-start corner. Zero and one children take shortcut paths.
 * Placement is handed to one of three function objects that Compose runs later, in the placement
 * phase.
 */
package app.layout2

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

// Sizes the layout to the largest child and places every child at the origin.
object MaxSizeMeasurePolicy : MeasurePolicy {

    override fun MeasureScope.measure(list: List<Measurable>, constraints: Constraints): MeasureResult {
        val scope = this
        val placementBlock: (Placeable.PlacementScope) -> Unit
        // No children: the layout is 0 by 0 and placement does nothing.
        if (list.size == 0) {
            placementBlock = NoOpPlacementBlock
            return scope.layout(0, 0, emptyMap(), placementBlock)
        }
        // One child: its measured size becomes the layout size, and no list is allocated.
        if (list.size == 1) {
            val itemPlaceable = list[0].measure(constraints)
            return scope.layout(itemPlaceable.width, itemPlaceable.height, emptyMap(), SinglePlacementBlock(itemPlaceable))
        }
        val itemPlaceables = ArrayList<Placeable>(list.size)
        val size = list.size
        var measuredHeightMaxLoopIndex = 0
        var maxWidth = 0
        var maxHeightMaxLoopIndex = 0
        // Each child is measured exactly once, as Compose requires. For example, children of 40x10
        // and 20x30 give a 40x30 layout, taking width and height from different children.
        while (measuredHeightMaxLoopIndex < size) {
            val placeable = list[measuredHeightMaxLoopIndex].measure(constraints)
            maxWidth = Math.max(maxWidth, placeable.width)
            maxHeightMaxLoopIndex = Math.max(maxHeightMaxLoopIndex, placeable.height)
            itemPlaceables.add(placeable)
            measuredHeightMaxLoopIndex++
        }
        val height = maxHeightMaxLoopIndex
        val width = maxWidth
        val arrayList = itemPlaceables
        return scope.layout(width, height, emptyMap(), ListPlacementBlock2(arrayList))
    }

    object NoOpPlacementBlock : (Placeable.PlacementScope) -> Unit {
        override fun invoke(placementScope: Placeable.PlacementScope) {
        }
    }

    class SinglePlacementBlock(@JvmField val placeable: Placeable) : (Placeable.PlacementScope) -> Unit {
        override fun invoke(placementScope: Placeable.PlacementScope) {
            // placeRelative at (0, 0) puts the child at the left edge in left-to-right layouts and
            // at the right edge in right-to-left ones.
            with(placementScope) { placeable.placeRelative(0, 0) }
        }
    }

    class ListPlacementBlock2(@JvmField val placeables: ArrayList<Placeable>) : (Placeable.PlacementScope) -> Unit {
        override fun invoke(placementScope: Placeable.PlacementScope) {
            val scope = placementScope
            val list = this.placeables
            // Children are placed in list order, so later ones draw over earlier ones at the
            // shared origin.
            for (i in 0..list.lastIndex) {
                with(scope) { list[i].placeRelative(0, 0) }
            }
        }
    }
}
