/*
 * Builds the transition for animated content from any scope: incoming content scales and fades in
 * while outgoing content scales and fades out, using default animation specs.
 */
package app.plp

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform

class AnimatedContentTransform : Function1<AnimatedContentTransitionScope<*>, ContentTransform> {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform {
        val enter = androidx.compose.animation.scaleIn().plus(androidx.compose.animation.fadeIn())
        val exit = androidx.compose.animation.scaleOut().plus(androidx.compose.animation.fadeOut())
        return ContentTransform(enter, exit)
    }
}
