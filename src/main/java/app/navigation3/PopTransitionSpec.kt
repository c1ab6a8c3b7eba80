/*
 * A transition spec that ignores its scope and always pairs a default fade-in with a default
 * scale-out.
 */
package app.navigation3

class PopTransitionSpec : Function1<androidx.compose.animation.AnimatedContentTransitionScope<*>, androidx.compose.animation.ContentTransform> {

    /**
     * Each call builds a new ContentTransform, whatever the initial and target states of the scope
     * are.
     */
    override fun invoke(scope: androidx.compose.animation.AnimatedContentTransitionScope<*>): androidx.compose.animation.ContentTransform {
        val defaultContentEnter = androidx.compose.animation.fadeIn()
        val defaultContentExit = androidx.compose.animation.scaleOut()
        return androidx.compose.animation.ContentTransform(defaultContentEnter, defaultContentExit)
    }
}
