/*
 * Holds lazily computed high-speed video data for one set of camera characteristics. The largest
 * size is computed through BitmapLoadTask kind 0, which reads highSpeedSizes. FPS ranges are
 * looked up per size in the stream configuration map.
 */
package camera.worker

import android.util.Range
import android.util.Size

import c0.CharacteristicsWrapper

class HighSpeedFpsRanges(val characteristics: CharacteristicsWrapper) {
    val highSpeedSizeRanges = lazy(HighSpeedSizeRangesInitializer(this))

    /**
     * Reading this also forces highSpeedSizes.
     */
    val largestHighSpeedSize = lazy(BitmapLoadTask(this, 0))

    val highSpeedSizes = lazy(HighSpeedSizesInitializer(this))

    companion object {
        @JvmField
        val HIGH_SPEED_FPS = Range(120, 120)

        @JvmStatic
        fun <T> intersectAll(lists: List<List<T>>): List<T> {
            if (lists.isEmpty()) {
                return emptyList()
            }
            val result = lists.first().toMutableList()
            // The result keeps the order and any duplicates of the first list, minus elements
            // missing from any later list.
            lists.drop(1).forEach { list -> result.retainAll(list) }
            return result
        }
    }

    // Only one or two surfaces of a single size are supported; two surfaces allow fixed ranges only.
    fun getHighSpeedFpsRanges(surfaceSizes: List<Size>): Array<Range<Int>>? {
        // For example, [1280x720, 1280x720] passes this check, while three sizes or two different
        // sizes return null.
        if (surfaceSizes.size !in 1..2 || surfaceSizes.distinct().size != 1) {
            return null
        }
        val highSpeedFpsRanges = getFpsRangesForSize(surfaceSizes[0])
            .ifEmpty { return null }
        return highSpeedFpsRanges
            .filter { surfaceSizes.size != 2 || it.lower == it.upper }
            .toTypedArray()
    }

    fun getFpsRangesForSize(size: Size): List<Range<Int>> =
        runCatching { characteristics.streamConfigurations().impl.map.getHighSpeedVideoFpsRangesFor(size) }
            .getOrNull()
            ?.toList()
            .orEmpty()
}
