package app.plp

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform

class AnimatedContentTransform : Function1<AnimatedContentTransitionScope<*>, ContentTransform> {
    /**
     * The scope is not read, so the same transform is used for every content change.
     */
    override fun invoke(p1: AnimatedContentTransitionScope<*>): ContentTransform {
        // Enter and exit each combine two transitions with plus, built from matching argument
        // pairs.
        val enter = y1.h1_2.f(null, 7).plus(y1.h1_2.d(null, 3))
        val exit = y1.h1_2.g(null, 7).plus(y1.h1_2.e(null, 3))
        y1.o_2.b
        return ContentTransform(enter, exit)
    }
}
