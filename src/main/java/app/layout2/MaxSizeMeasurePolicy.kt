package app.layout2

import w4.v1_2
import w4.w0_2
import w4.x0_2
import w4.y0_2
import w4.z0_2

// Sizes the layout to the largest child and places every child at the origin.
object MaxSizeMeasurePolicy : x0_2 {

    override fun i(scope: z0_2, list: List<w0_2>, constraints: Long): y0_2 {
        val placementBlock: (v1_2.a_2) -> Unit
        // With no children the layout is 0x0 and the placement block does nothing.
        if (list.size == 0) {
            placementBlock = NoOpPlacementBlock
            return scope.j1(0, 0, emptyMap(), placementBlock)
        }
        // A single child is measured once and its size is used directly, with no list allocated.
        if (list.size == 1) {
            val itemPlaceable = list[0].V(constraints)
            return scope.j1(itemPlaceable.a_6, itemPlaceable.b, emptyMap(), SinglePlacementBlock(itemPlaceable))
        }
        val itemPlaceables = ArrayList<v1_2>(list.size)
        val size = list.size
        var measuredHeightMaxLoopIndex = 0
        var maxWidth = 0
        var maxHeightMaxLoopIndex = 0
        // Every child gets the same incoming constraints, and width and height maxima are taken
        // separately, so children of 100x20 and 40x80 give a 100x80 layout.
        while (measuredHeightMaxLoopIndex < size) {
            val placeable = list[measuredHeightMaxLoopIndex].V(constraints)
            maxWidth = Math.max(maxWidth, placeable.a_6)
            maxHeightMaxLoopIndex = Math.max(maxHeightMaxLoopIndex, placeable.b)
            itemPlaceables.add(placeable)
            measuredHeightMaxLoopIndex++
        }
        val height = maxHeightMaxLoopIndex
        val width = maxWidth
        val arrayList = itemPlaceables
        return scope.j1(width, height, emptyMap(), ListPlacementBlock2(arrayList))
    }

    object NoOpPlacementBlock : (v1_2.a_2) -> Unit {
        override fun invoke(placementScope: v1_2.a_2) {
        }
    }

    class SinglePlacementBlock(@JvmField val placeable: v1_2) : (v1_2.a_2) -> Unit {
        override fun invoke(placementScope: v1_2.a_2) {
            v1_2.a_2.x(placementScope, this.placeable, 0, 0)
        }
    }

    class ListPlacementBlock2(@JvmField val placeables: ArrayList<v1_2>) : (v1_2.a_2) -> Unit {
        /**
         * Every placeable goes at (0, 0) in list order, so the children overlap.
         */
        override fun invoke(placementScope: v1_2.a_2) {
            val scope = placementScope
            val list = this.placeables
            for (i in 0..list.lastIndex) {
                v1_2.a_2.x(scope, list[i], 0, 0)
            }
        }
    }
}
