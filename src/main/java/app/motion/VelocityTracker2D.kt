package app.motion

internal class VelocityTracker2D {
    val xTracker = VelocityTracker1D(false, VelocityTracker1D.Strategy.Lsq2)
    val yTracker = VelocityTracker1D(false, VelocityTracker1D.Strategy.Lsq2)
    var mTimestamp: Long = 0
    /**
     * Both axes get the same timestamp, so x and y samples stay paired in time.
     */
    fun addPosition(timeMillis: Long, position: Long) {
        // position packs x in the high 32 bits and y in the low 32 bits
        val x = Float.fromBits((position shr 32).toInt())
        xTracker.addDataPoint(x, timeMillis)
        // The mask keeps only the low 32 bits, which toInt then reads as float bits.
        val y = Float.fromBits((position and 0xffffffffL).toInt())
        yTracker.addDataPoint(y, timeMillis)
    }
}
