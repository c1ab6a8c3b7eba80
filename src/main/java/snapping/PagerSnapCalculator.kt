/*
 * Computes snap offsets for a pager. a() finds the nearest page distances on either side of the
 * snap position given by pagerState.n().i().d. It copies a missing side from the other side and
 * zeroes sides according to pagerState.d(), pagerState.c() and isSnapTowardsFling. It then lets
 * sizeCalculator choose among the two candidates and 0. b() turns the fling distance into a page
 * count, limits the target to one page on either side of the predicted page, and returns only the
 * distance beyond one page, with the velocity's sign.
 */
package snapping

import androidx.compose.ui.util.fastForEach
import kotlin.math.abs
import kotlin.math.sign
import m2.e1_2
import m2.f0_2
import m2.p0_2
import m2.t_2
import m2.v0_2

internal class PagerSnapCalculator(
    val pagerState: e1_2,
    val sizeCalculator: t_2,
    position: v0_2,
) : SnapCalculator {

    override fun a(f: Float): Float {
        val isVertical = pagerState.n().i()

        var previousItem = Float.NEGATIVE_INFINITY
        var nextItem = Float.POSITIVE_INFINITY

        val visiblePages = pagerState.n().g()

        visiblePages.fastForEach { page ->
            val viewportSize = f0_2.b(pagerState.n())
            val beforeContentPadding = pagerState.n().d()
            val afterContentPadding = pagerState.n().b()
            val pageSize = pagerState.n().f()
            val pageOffset = page.offset
            pagerState.o()
            val distance = pageOffset.toFloat() -
                isVertical.d(viewportSize, pageSize, beforeContentPadding, afterContentPadding)
            if (distance <= 0f && distance > previousItem) {
                previousItem = distance
            }
            if (distance >= 0f && distance < nextItem) {
                nextItem = distance
            }
        }

        // If every page lies on one side, both candidates take the same finite value. Distances 30
        // and 400 leave previousItem -∞, so both become 30.
        if (previousItem == Float.NEGATIVE_INFINITY) {
            previousItem = nextItem
        }
        if (nextItem == Float.POSITIVE_INFINITY) {
            nextItem = previousItem
        }

        // When d() is false, a snap toward the fling zeroes both candidates; otherwise only
        // nextItem is zeroed.
        if (!pagerState.d()) {
            if (pagerState.isSnapTowardsFling(f)) {
                previousItem = 0f
                nextItem = 0f
            } else {
                nextItem = 0f
            }
        }
        // When c() is false, previousItem becomes 0 and nextItem is also zeroed unless the snap is
        // toward the fling. This block runs after the d() block, so both can apply.
        if (!pagerState.c()) {
            val towardsFling = pagerState.isSnapTowardsFling(f)
            previousItem = 0f
            if (!towardsFling) {
                nextItem = 0f
            }
        }

        // sizeCalculator receives the velocity and both candidates; its result is read through
        // Number before conversion to Float.
        val snapOffset = (sizeCalculator.invoke(f, previousItem, nextItem) as Number).toFloat()

        // A result outside the two candidates and 0 is only reported through g2.d_2.c and is still
        // returned.
        if (snapOffset != previousItem && snapOffset != nextItem && snapOffset != 0f) {
            g2.d_2.c("Final Snapping Offset Should Be one of $previousItem, $nextItem or 0.0")
        }

        // Both candidates stay infinite only when there are no visible pages; the result is then
        // mapped to 0.
        return snapOffset.let {
            if (it == Float.POSITIVE_INFINITY || it == Float.NEGATIVE_INFINITY) {
                0f
            } else {
                it
            }
        }
    }

    override fun b(f1: Float, f2: Float): Float {
        val scrollableOffset = pagerState.p()

        val pagerStateInfo = pagerState.p
        // The page stride is (p.value as p0_2).c plus pagerState.p(). A stride of 0 returns 0
        // early, before it is used as a divisor.
        val visitedSnappingFlags = (pagerStateInfo.value as p0_2).c + scrollableOffset

        if (visitedSnappingFlags == 0) return 0f

        // Negative velocity counts from page e + 1; any other velocity counts from page e.
        val predictedPage = if (f1 < 0) pagerState.e + 1 else pagerState.e

        // Example: f2 = 2500 with a stride of 1000 and predicted page 3 gives 2 + 3 = 5, then
        // clamps to the range 0 to o().
        val flingPage = ((f2 / visitedSnappingFlags).toInt() + predictedPage)
            .coerceIn(0, pagerState.o())
        pagerState.p()
        val pageSpacing = (pagerStateInfo.value as p0_2).c

        // Long arithmetic keeps predictedPage - 1 and + 1 from overflowing Int at the extremes
        // before the values are clamped back.
        val predictLowerRange = (predictedPage - 1L)
            .coerceAtLeast(0).toInt()

        val predictUpperRange = (predictedPage + 1L)
            .coerceAtMost(Int.MAX_VALUE.toLong()).toInt()

        // Example: flingPage 5 with predicted page 3 clamps to the range 2 to 4, giving 4.
        val targetPages = flingPage
            .coerceIn(predictLowerRange, predictUpperRange)
            .coerceIn(0, pagerState.o())

        // One stride is subtracted from the distance to the target page. A target one page away
        // with stride 1000 gives |1 * 1000| - 1000 = 0, so b() returns 0.
        val markersToScroll = abs((targetPages - predictedPage) * visitedSnappingFlags) - visitedSnappingFlags
        val centerVertical = markersToScroll.coerceAtLeast(0)
        if (centerVertical == 0) return 0f
        return sign(f1) * centerVertical
    }
}
