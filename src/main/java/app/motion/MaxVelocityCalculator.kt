/*
 * Reads a two-axis velocity from the positions fed into mVelocityTracker, after checking that both
 * components of the given limit are above zero.
 */
package app.motion

import util.Preconditions
import v5.PackedVelocity
import v5.packVelocity

internal class MaxVelocityCalculator {
    val mVelocityTracker: VelocityTracker2D = VelocityTracker2D()

    fun limitVelocity(maxFlickVel: PackedVelocity): PackedVelocity {
        val velocityTracker2D = mVelocityTracker
        // A zero, negative or NaN component fails this check.
        if (!(maxFlickVel.x > 0f && maxFlickVel.y > 0f)) {
            Preconditions.throwIllegalState(
                "maximumVelocity should be a positive value. You specified=" +
                    maxFlickVel
            )
        }
        return packVelocity(
            velocityTracker2D.xTracker.calculateVelocity(maxFlickVel.x),
            velocityTracker2D.yTracker.calculateVelocity(maxFlickVel.y)
        )
    }
}
