/*
 * Carries an optional starting offset and an n_2 animation spec as the result of a snap fling; it
 * holds no logic.
 */
package snapping

import z1.n_2
import z1.s_2

internal class SnapAnimationData<T, V : s_2>(
    val initialOffset: Float?,
    val animationSpec: n_2<T, V>,
)
