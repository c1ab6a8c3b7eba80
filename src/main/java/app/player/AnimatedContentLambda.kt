/*
 * Adapts a composable lambda that takes only a composer and change flags to the three-argument
 * animated-content signature, ignoring the scope and always passing 0 as changed flags.
 */
package app.player

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

class AnimatedContentLambda(
    private val content: ComposableLambda
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        content(composer, 0)
    }
}
