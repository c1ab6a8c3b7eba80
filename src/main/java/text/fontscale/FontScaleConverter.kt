/*
 * Converts between sp and dp through a piecewise-linear table of paired points. toDp maps through
 * fromSpValues to toDpValues, and toSp reads the same pairs the other way. The init block rejects
 * unequal or empty arrays, and equals, hashCode and toString work on array contents. Interpolator
 * finds the bracketing pair by binary search, so whichever array serves as x must be sorted
 * ascending. Negative inputs are handled by magnitude, with the sign restored afterwards.
 */
package text.fontscale

class FontScaleConverter(
    fromSpValues: FloatArray,
    toDpValues: FloatArray,
) : FontScale {
    override fun toSp(

        dp: Float,

    ): Float {

        return Interpolator.interpolate(

            dp,

            toDpValues,

            fromSpValues,

            )
    }


    override fun toDp(

        sp: Float,

    ): Float {

        return Interpolator.interpolate(

            sp,

            fromSpValues,

            toDpValues,

            )

    }

    val fromSpValues: FloatArray
    val toDpValues: FloatArray

    init {
        // Both checks run before assignment, so no instance exists with mismatched or empty
        // tables.
        if (fromSpValues.size != toDpValues.size ||
            fromSpValues.isEmpty()
        ) {
            throw IllegalArgumentException(
                "Array lengths must match and be nonzero"
            )
        }
        this.fromSpValues = fromSpValues
        this.toDpValues = toDpValues
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null) {
            return false
        }
        if (other !is FontScaleConverter) {
            return false
        }
        val that: FontScaleConverter = other
        return fromSpValues.contentEquals(that.fromSpValues) &&
                toDpValues.contentEquals(that.toDpValues)
    }

    override fun hashCode(): Int {
        return 31 * fromSpValues.contentHashCode() +
                toDpValues.contentHashCode()
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
                "fromSpValues=" + fromSpValues.contentToString() +
                ", toDpValues=" + toDpValues.contentToString() +
                '}'
    }

    internal object Interpolator {
        fun interpolate(
            value: Float,
            xArray: FloatArray,
            yArray: FloatArray
        ): Float {
            val sign = Math.signum(value)
            val x = Math.abs(value)
            // Returns the index on an exact hit, otherwise minus the insertion point minus one.
            var insertionIndex = xArray.binarySearch(x)
            if (insertionIndex >= 0) {

                // Found exact index
                return sign * yArray[insertionIndex]
            }
            // Index just below the insertion point
            insertionIndex = -insertionIndex - 2
            // Example with xArray [8, 10, 12]: x = 11 gives binarySearch -3, so the index is 1 and
            // the pair (10, 12) is used. x = 20 gives -4, so the index is 2, which takes this
            // branch.
            if (insertionIndex >= xArray.size - 1) {

                // Extrapolate past end of array
                val lastX = xArray.get(xArray.size - 1)
                val lastY = yArray.get(xArray.size - 1)
                // Scales by the last point's ratio using the signed value, so the sign survives
                // without multiplying by sign: last point (12, 24) and value 20 give 40.
                return if (lastX == 0f) 0f else lastY / lastX * value
            }
            val startX: Float
            val endX: Float
            val startY: Float
            val endY: Float
            // Example: x = 4 with first point (8, 16) gives -1 here and interpolates from the
            // origin, so 4/8 of 16 gives 8.
            if (insertionIndex == -1) {

                // Extrapolate past start of array
                startX = 0f
                endX = xArray.get(0)
                startY = 0f
                endY = yArray.get(0)
            } else {

                // Interpolate between values.
                startX = xArray.get(insertionIndex)
                endX = xArray.get(insertionIndex + 1)
                startY = yArray.get(insertionIndex)
                endY = yArray.get(insertionIndex + 1)
            }
            // Equal neighbouring x values would divide by zero, so that case takes startY; the
            // clamp keeps the fraction within the segment.
            val diff = if (startX == endX) 0f else (x - startX) / (endX - startX)
            val interpolated = diff.coerceIn(0F, 1F) * (endY - startY) + startY
            // Multiplying by the sign restores the sign of the input
            return sign * interpolated
        }
    }
}
