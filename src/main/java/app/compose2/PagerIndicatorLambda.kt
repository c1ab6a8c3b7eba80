/*
 * Supplies two callbacks chosen by kind. Kind 0 returns a ContentTransform made from 200 ms scale
 * and fade enter and exit transitions. Any other kind configures the builder passed in and returns
 * Unit.
 */
package app.compose2

import vv.l1_2
import vv.s_2.b

import androidx.compose.animation.ContentTransform

internal class PagerIndicatorLambda(
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val enter = androidx.compose.animation.scaleIn(androidx.compose.animation.core.tween(200)).b(androidx.compose.animation.fadeIn(androidx.compose.animation.core.tween(200)))
            val exit = androidx.compose.animation.scaleOut(androidx.compose.animation.core.tween(200)).b(androidx.compose.animation.fadeOut(androidx.compose.animation.core.tween(200)))
            ContentTransform(enter, exit)
        }
        else -> {
            // A p1 of any other type fails this cast with a ClassCastException.
            val builder = p1 as wv.b_2
            // The plugin config must be of the expected type.
            builder.b as l1_2
            builder.a.h.g(hw.b_2.f, b(3, null))
            Unit
        }
    }
}
