/*
 * Finds the scroll offset that snaps a lazy list onto an item. a() scans the laid-out items and
 * measures each item's offset against the position that snapOffsets.d gives for the viewport size,
 * item size and paddings. It keeps the nearest distance at or below zero and the nearest at or
 * above zero, then picks one of the two by fling velocity. b() shortens a fling's forward offset
 * by the average item size and keeps its sign. Both read layoutInfo.j() on each call, so they use
 * the current layout.
 */
package snapping

import androidx.compose.ui.util.fastCoerceAtLeast
import androidx.compose.ui.util.fastForEach
import d2.w1_2
import layout.d0_2
import layout.u0_2
import kotlin.math.abs
import kotlin.math.sign
import l2.y0_2

internal class LazyListSnapCalculator(
    val layoutInfo: u0_2,
    val snapOffsets: SensorMonitor,
) : SnapCalculator {

    override fun a(f: Float): Float {
        var previousItem = Float.NEGATIVE_INFINITY
        var nextItem = Float.POSITIVE_INFINITY

        // Items for which (item as? y0_2)?.e() is true are skipped and can never become a snap
        // target.
        layoutInfo.j().i().fastForEach { item ->
            if ((item as? y0_2)?.e() == true) return@fastForEach
            val orientation = layoutInfo.j()
            // The viewport size comes packed in a(): the low 32 bits are read for vertical and the
            // high 32 bits otherwise.
            val viewportSize = if (orientation.c() == w1_2.Vertical) {
                (orientation.a() and 0xFFFFFFFFL).toInt()
            } else {
                (orientation.a() shr 32).toInt()
            }
            val beforeContentPadding = layoutInfo.j().d()
            val afterContentPadding = layoutInfo.j().b()
            val itemSize = item.a()
            val itemOffset = item.offset
            layoutInfo.j().f()
            val distance = itemOffset.toFloat() -
                snapOffsets.d(viewportSize, itemSize, beforeContentPadding, afterContentPadding)
            // A distance of exactly 0 fills both sides; for distances -40, 10 and 90 the result is
            // previousItem -40 and nextItem 10.
            if (distance <= 0f && distance > previousItem) {
                previousItem = distance
            }
            if (distance >= 0f && distance < nextItem) {
                nextItem = distance
            }
        }

        // Velocity with a magnitude below the value l1 returns for SnapUtils.a gives 0, the
        // nearest side. Otherwise positive velocity gives 1, the next item, and any other velocity
        // gives 2, the previous item.
        val scrollDirection =
            if ((layoutInfo.f.value as d0_2).i.l1(SnapUtils.a) > abs(f)) {
                0
            } else if (f > 0) {
                1
            } else {
                2
            }

        return when (scrollDirection) {
            // A tie goes to nextItem: with -10 and 10 the result is 10.
            0 -> if (abs(nextItem) <= abs(previousItem)) nextItem else previousItem
            1 -> nextItem
            2 -> previousItem
            else -> 0f
        }.let {
            // A side stays infinite when no item lies on it, such as a backward fling with every
            // distance positive; that case yields 0, so no snap happens.
            if (it == Float.POSITIVE_INFINITY || it == Float.NEGATIVE_INFINITY) {
                0f
            } else {
                it
            }
        }
    }

    override fun b(f: Float, f1: Float): Float {
        val absFlingForwardOffsetPx = abs(f1)

        val orientation = layoutInfo.j()

        // With no items the average is 0, so b() returns f1 unchanged.
        val averageItemSize = if (orientation.i().isEmpty()) {
            0
        } else {
            val itemsSum = orientation.i().sumOf { it.a() }
            // Integer division truncates: sizes 100 and 101 give an average of 100.
            itemsSum / orientation.i().size
        }

        // Example: f1 = -350 and an average of 100 give 250, and sign(-1) makes the result -250;
        // f1 = 80 is clamped to 0.
        val flingDistance = (absFlingForwardOffsetPx - averageItemSize)
            .fastCoerceAtLeast(0f)

        return sign(f1) * flingDistance
    }
}
