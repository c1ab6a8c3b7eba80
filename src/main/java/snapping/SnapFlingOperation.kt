/*
 * Contract for a suspending fling over values of type T. It reports progress through onDelta and
 * returns SnapAnimationData typed by T and V.
 */
package snapping

import d2.g2_2
import z1.s_2

internal interface SnapFlingOperation<T, V : s_2> {
    suspend fun fling(
        scope: g2_2,
        initialOffset: T,
        initialVelocity: T,
        onDelta: (T) -> Unit,
    ): SnapAnimationData<T, V>
}
