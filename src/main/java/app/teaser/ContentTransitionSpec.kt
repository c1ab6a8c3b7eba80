/*
 * Builds the enter/exit animation for a carousel's content swap, so an instance can be handed to
 * AnimatedContent as its transition spec. The incoming content slides in from the far edge while
 * fading in, and the outgoing content slides out toward the opposite edge while fading out. Both
 * halves use the module's transition time and the same easing. The module's orientation picks the
 * axis.
 */
package app.teaser

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.ui.unit.IntOffset
import app.cms.modules.MultiCarouselModule
import app.cms.modules.Orientation

internal class ContentTransitionSpec(val contentState: MultiCarouselModule) : (AnimatedContentTransitionScope<*>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform {
        // Read on every invocation, so a changed transitionTime takes effect on the next content
        // swap.
        val duration = contentState.transitionTime
        val enterInitialOffset = tween<IntOffset>(durationMillis = duration, easing = FastOutSlowInEasing)
        val enterTransition = fadeIn(tween(durationMillis = duration, easing = FastOutSlowInEasing))
        val orientation = contentState.transition
        val enter = when (orientation) {
            // The offset lambda returns the full size, so content starts one full width (or
            // height) away: with a 400 px width it starts at x=400 and slides to 0.
            Orientation.Horizontal -> slideInHorizontally(enterInitialOffset) { it } + enterTransition
            Orientation.Vertical -> slideInVertically(enterInitialOffset) { it } + enterTransition
        }
        val exitInitialOffset = tween<IntOffset>(durationMillis = duration, easing = FastOutSlowInEasing)
        val exitTransition = fadeOut(tween(durationMillis = duration, easing = FastOutSlowInEasing))
        val exit = when (orientation) {
            // The negated size makes the old content end one full size on the opposite side, for
            // example x=-400 for a 400 px width, so both pieces travel the same direction.
            Orientation.Horizontal -> slideOutHorizontally(exitInitialOffset) { -it } + exitTransition
            Orientation.Vertical -> slideOutVertically(exitInitialOffset) { -it } + exitTransition
        }
        // Enter and exit run at the same time, each with the same duration.
        return enter togetherWith exit
    }
}
