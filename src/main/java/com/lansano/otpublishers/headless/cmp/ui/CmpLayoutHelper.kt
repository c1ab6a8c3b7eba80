/*
 * Provides helpers for Compose and Android UI code: color parsing with a fallback, a measurement
 * pass over a run of children where weighted children share the leftover main-axis space, guarded
 * updates through a Composer, and conversion of an android.graphics.Matrix to and from a 16-entry
 * column-major array. measureWeightedRow reads weights through CmpViewHelper.toParentData and
 * getWeight and fills the caller's placeables array in place. Converting a Matrix to the array and
 * back gives the same Matrix, while row and column 2 of a 4x4 array are dropped on the way in.
 */
package com.lansano.otpublishers.headless.cmp.ui

import android.graphics.Color
import android.graphics.Matrix
import com.lansano.otpublishers.headless.cmp.ui.CmpViewHelper.getWeight
import com.lansano.otpublishers.headless.cmp.ui.CmpViewHelper.toParentData
import kotlin.Unit
import h2.f3_2
import androidx.compose.runtime.Composer
import k3.x4_2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign
import kotlin.Function1
import kotlin.Function2
import androidx.compose.ui.layout.Placeable
import w4.w0_2
import w4.y0_2
import w4.z0_2

object CmpLayoutHelper {
    @JvmStatic
    fun parseColorOr(default: Int, color: String?): Int = try {
        color?.takeIf { it.isNotEmpty() }?.let { Color.parseColor(it) } ?: default
    } catch (e: IllegalArgumentException) {
        default
    }

    @JvmStatic
    fun Composer.setIfInserting(value: Int?, set: Function2) {
        if (f()) {
            b(value, set)
        }
    }

    /**
     * Measures the children from [startIndex] to [endIndex]: unweighted children first, then the
     * remaining main-axis space is shared among the weighted ones by their weights.
     */
    @JvmStatic
    fun f3_2.measureWeightedRow(
        mainAxisMin: Int,
        crossAxisMin: Int,
        mainAxisMax: Int,
        crossAxisMax: Int,
        arrangementSpacing: Int,
        measureScope: z0_2,
        measurables: List<w0_2>,
        placeables: Array<Placeable?>,
        startIndex: Int,
        endIndex: Int,
        crossAxisOffset: IntArray,
        currentLineIndex: Int
    ): y0_2 {
        val gap = arrangementSpacing.toLong()
        val childCount = endIndex - startIndex

        val mainAxisSizes = IntArray(childCount)

        var totalOccupiedSpace = 0
        var weightedCount = 0
        // totalConstraint sums the unweighted children's sizes plus the gap charged after each
        // one; lastGap keeps the latest gap so it can be taken back when no weighted child
        // follows.
        var totalConstraint = 0
        var lastGap = 0
        var totalWeight = 0f

        // First pass: weighted children are only tallied, and every other child gets a placeable,
        // reusing one the caller already stored.
        for (i in startIndex until endIndex) {
            val measurable = measurables[i]
            val weight = measurable.toParentData().getWeight()

            if (weight > 0f) {
                totalWeight += weight
                weightedCount++
            } else {
                val remainingConstraint = mainAxisMax - totalConstraint
                // The arguments passed to f are 0, the room still left (clamped at 0, or
                // Int.MAX_VALUE when mainAxisMax is unbounded), crossAxisMax and false.
                val placeable = placeables[i] ?: measurable.V(
                    f(
                        0,
                        if (mainAxisMax == Int.MAX_VALUE) Int.MAX_VALUE else remainingConstraint.coerceAtLeast(0),
                        crossAxisMax,
                        false
                    )
                )

                val placeableWidth = j(placeable)
                val placeableHeight = g(placeable)
                mainAxisSizes[i - startIndex] = placeableWidth

                // A gap is charged only as far as room remains: with mainAxisMax 100, spacing 8
                // and a first child of 95, lastGap is 5 and totalConstraint becomes 100.
                lastGap = min(arrangementSpacing, (remainingConstraint - placeableWidth).coerceAtLeast(0))
                totalConstraint += placeableWidth + lastGap
                totalOccupiedSpace = max(totalOccupiedSpace, placeableHeight)

                placeables[i] = placeable
            }
        }

        val weightedSpace: Int
        if (weightedCount == 0) {
            // With no weighted children, the trailing gap after the last child is not content.
            totalConstraint -= lastGap
            weightedSpace = 0
        } else {
            // Weighted children get one gap between each pair, and they share the room up to
            // mainAxisMin when mainAxisMax is unbounded.
            val gapSpacing = (weightedCount - 1) * gap
            val availableSpace = if (mainAxisMax != Int.MAX_VALUE) mainAxisMax else mainAxisMin

            var remainingSpaceToDistribute = (availableSpace - totalConstraint - gapSpacing).coerceAtLeast(0L)

            val weightFractionPerUnit = remainingSpaceToDistribute / totalWeight

            // Subtracting every rounded share leaves only the rounding residual: 100 px over
            // weights 1, 1, 1 is 33.33 per unit, shares of 33 and a residual of 1. Unweighted
            // children add round(0) = 0.
            for (i in startIndex until endIndex) {
                val measurable = measurables[i]
                val weight = measurable.toParentData().getWeight()
                val sizeContribution = Math.round(weight * weightFractionPerUnit)
                remainingSpaceToDistribute -= sizeContribution.toLong()
            }

            var mainAxisOffset = 0

            for (i in startIndex until endIndex) {
                if (placeables[i] != null) continue

                val measurable = measurables[i]
                val parentData = measurable.toParentData()
                val weight = parentData.getWeight()
                // After the first pass only weighted children lack a placeable, so reaching this
                // with weight <= 0 breaks that rule and i2.a_2.b is called with a message.
                if (!(weight > 0f)) {
                    i2.a_2.b("All weights <= 0 should have placeables")
                }

                // The residual is handed out one pixel at a time in child order: in the 100 px
                // case the first weighted child gets 34 and the rest 33. With 5 px over weights 1,
                // 1 each share rounds to 3, the residual is -1, and the first child gets 2.
                val remainderSign = remainingSpaceToDistribute.sign
                val rawWeight = Math.round(weight * weightFractionPerUnit) + remainderSign
                remainingSpaceToDistribute -= remainderSign.toLong()

                val remainderAllocation = max(0, rawWeight)

                // The first argument to f is the allocation when parentData.b is true or absent
                // and the allocation isn't Int.MAX_VALUE, otherwise 0; the second is the
                // allocation either way.
                val unit = if ((parentData?.b ?: true) && remainderAllocation != Int.MAX_VALUE) remainderAllocation else 0

                val placeable = measurable.V(
                    f(unit, remainderAllocation, crossAxisMax, true)
                )

                val width = j(placeable)
                val height = g(placeable)

                mainAxisSizes[i - startIndex] = width
                mainAxisOffset += width
                totalOccupiedSpace = max(totalOccupiedSpace, height)

                placeables[i] = placeable
            }

            // The weighted run spans its sizes plus inner gaps, clamped below at 0 and then above
            // at the room left after the unweighted children.
            var weightedWidth = (mainAxisOffset + gapSpacing).toInt()
            val remainingWidth = mainAxisMax - totalConstraint
            if (weightedWidth < 0) {
                weightedWidth = 0
            }
            if (weightedWidth > remainingWidth) {
                weightedWidth = remainingWidth
            }
            weightedSpace = weightedWidth
        }

        // contentWidth never falls below mainAxisMin, and contentHeight is the tallest child or
        // crossAxisMin (counted as 0 if negative), whichever is larger.
        val contentSize = weightedSpace + totalConstraint
        val contentWidth = max(if (contentSize < 0) 0 else contentSize, mainAxisMin)
        val contentHeight = max(totalOccupiedSpace, max(crossAxisMin, 0))

        val xPositions = IntArray(childCount)
        c(contentWidth, mainAxisSizes, xPositions, measureScope)

        return a(
            placeables, measureScope, xPositions, contentWidth, contentHeight,
            crossAxisOffset, currentLineIndex, startIndex, endIndex
        )
    }

    @JvmStatic
    fun Composer.applyUpdate(block: Function1) {
        b(Unit, x4_2(block))
    }

    @JvmStatic
    fun updateIfChanged(value: Any?, composer: Composer, block: Function2) {
        // Runs block on insertion, and otherwise only when value is not equal to the remembered
        // one. The value is remembered first, so a repeat call with an equal value does nothing.
        if (composer.getInserting() || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }

    /**
     * Sets this matrix from a column-major 4x4 matrix held in [values]; the first nine entries of
     * [values] are used as scratch space and restored afterwards.
     */
    @JvmStatic
    fun Matrix.setMatrixValues(values: FloatArray) {
        val m00 = values[0]
        val m10 = values[1]
        val m20 = values[2]
        val m30 = values[3]
        val m01 = values[4]
        val m11 = values[5]
        val m21 = values[6]
        val m31 = values[7]
        val m02 = values[8]
        val m03 = values[12]
        val m13 = values[13]
        val m33 = values[15]

        // Packs the entries row-major in setValues order: a translation (5, 7) at indices 12 and
        // 13 lands in values[2] and values[5].
        values[0] = m00
        values[1] = m01
        values[2] = m03
        values[3] = m10
        values[4] = m11
        values[5] = m13
        values[6] = m30
        values[7] = m31
        values[8] = m33
        setValues(values)

        values[0] = m00
        values[1] = m10
        values[2] = m20
        values[3] = m30
        values[4] = m01
        values[5] = m11
        values[6] = m21
        values[7] = m31
        values[8] = m02
    }

    /**
     * Writes this matrix into [values] as a column-major 4x4 matrix.
     */
    @JvmStatic
    fun Matrix.toMatrix4x4Values(values: FloatArray) {
        getValues(values)

        val scaleX = values[Matrix.MSCALE_X]
        val skewX = values[Matrix.MSKEW_X]
        val translateX = values[Matrix.MTRANS_X]
        val skewY = values[Matrix.MSKEW_Y]
        val scaleY = values[Matrix.MSCALE_Y]
        val translateY = values[Matrix.MTRANS_Y]
        val perspective0 = values[Matrix.MPERSP_0]
        val perspective1 = values[Matrix.MPERSP_1]
        val perspective2 = values[Matrix.MPERSP_2]

        // Rows 0, 1 and 2 of the 3x3 become rows 0, 1 and 3 of the 4x4, and row and column 2 come
        // from the identity, so values[10] is 1. values needs at least 16 entries.
        values[0] = scaleX
        values[1] = skewY
        values[2] = 0f
        values[3] = perspective0
        values[4] = skewX
        values[5] = scaleY
        values[6] = 0f
        values[7] = perspective1
        values[8] = 0f
        values[9] = 0f
        values[10] = 1f
        values[11] = 0f
        values[12] = translateX
        values[13] = translateY
        values[14] = 0f
        values[15] = perspective2
    }
}
