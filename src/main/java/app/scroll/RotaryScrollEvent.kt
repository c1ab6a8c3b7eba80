package app.scroll

class RotaryScrollEvent(
    /**
     * The change in the scroll position on the vertical axis.
     * Measured in pixels.
     */
    val verticalScrollPixels: Float,
    /**
     * The change in the scroll position on the horizontal axis.
     * Measured in pixels.
     */
    val horizontalScrollPixels: Float,
    /**
     * The id of the input device that was the source of the scroll action.
     */
    val deviceId: Int,
    /**
     * The milliseconds since boot time at the moment when the scroll occurred.
     */
    val uptimeMillis: Long,
) {
    override fun equals(other: Any?): Boolean {
        // Null and any other type are unequal; otherwise all four fields must match.
        if (other !is RotaryScrollEvent) return false
        return other.verticalScrollPixels == verticalScrollPixels &&
            other.horizontalScrollPixels == horizontalScrollPixels &&
            other.uptimeMillis == uptimeMillis &&
            other.deviceId == deviceId
    }

    override fun hashCode(): Int {
        // Folds with multiplier 31 over the same four fields equals compares.
        var result = verticalScrollPixels.hashCode()
        result = 31 * result + horizontalScrollPixels.hashCode()
        result = 31 * result + uptimeMillis.hashCode()
        result = 31 * result + deviceId.hashCode()
        return result
    }

    /**
     * Field order here differs from the constructor: uptimeMillis comes before deviceId.
     */
    override fun toString(): String =
        "RotaryScrollEvent(verticalScrollPixels=$verticalScrollPixels," +
            "horizontalScrollPixels=$horizontalScrollPixels," +
            "uptimeMillis=$uptimeMillis," +
            "deviceId=$deviceId)"
}
