/*
 * Implements SnapFlingOperation for Float. It passes the scope, the start offset, the value
 * ob.f_2.a builds from 0 and the initial velocity, the decay spec and onDelta to SnapUtils.a, and
 * returns the SnapAnimationData that call produces.
 */
package snapping

import d2.g2_2
import z1.o_2
import z1.y_2

internal class SnapFlingBehavior(
    val decayAnimationSpec: y_2<Float>,
) : SnapFlingOperation<Float, o_2> {

    override suspend fun fling(
        scope: g2_2,
        initialOffset: Float,
        initialVelocity: Float,
        onDelta: (Float) -> Unit,
    ): SnapAnimationData<Float, o_2> {
        return SnapUtils.a(
            scope,
            initialOffset,
            ob.f_2.a(0.0f, initialVelocity, 28),
            decayAnimationSpec,
            onDelta,
        )
    }
}
