package app.navigation3

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith

// The transition specs that NavigationHostContent hands to NavDisplay: the defaults slide screens
// in from the end and back out; the full-screen image pager scales in and out over a fade (its pop
// is PopTransitionSpec); the AI personal shopper rises from the bottom and drops back. The Int that
// some of them take is the index the host passes; each class serves one transition.

/** The image pager's push: it scales in while the screen below fades out. */
class TransitionSpecProvider : Function1<AnimatedContentTransitionScope<*>, ContentTransform> {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform = scaleIn() togetherWith fadeOut()
}

/** The image pager's predictive back: the same as its pop, PopTransitionSpec. */
class PredictivePopTransitionSpec(private val index: Int) : Function2<AnimatedContentTransitionScope<*>, Int, ContentTransform> {
    override fun invoke(scope: AnimatedContentTransitionScope<*>, swipeEdge: Int): ContentTransform = PopTransitionSpec()(scope)
}

/** The AI personal shopper's push: it slides up from the bottom over the screen below. */
class TransitionSpecFactory : Function1<AnimatedContentTransitionScope<*>, ContentTransform> {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform = slideInVertically { it } togetherWith fadeOut()
}

/** The AI personal shopper's pop: it slides back down as the screen below fades in. */
class PopSpec(private val index: Int) : Function1<AnimatedContentTransitionScope<*>, ContentTransform> {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform = fadeIn() togetherWith slideOutVertically { it }
}

/** The AI personal shopper's predictive back: the same as its pop. */
class PredictivePopSpec(private val index: Int) : Function2<AnimatedContentTransitionScope<*>, Int, ContentTransform> {
    override fun invoke(scope: AnimatedContentTransitionScope<*>, swipeEdge: Int): ContentTransform = PopSpec(index)(scope)
}

/** The default push: the new screen slides in from the end, the old one slides out to the start. */
class NavDisplayDefaultSpec : Function1<AnimatedContentTransitionScope<*>, ContentTransform> {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform =
        slideInHorizontally { it } togetherWith slideOutHorizontally { -it }
}

/** The default pop: the screen below slides back in from the start, the top one out to the end. */
class NavDisplayPopSpec(private val index: Int) : Function1<AnimatedContentTransitionScope<*>, ContentTransform> {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform =
        slideInHorizontally { -it } togetherWith slideOutHorizontally { it }
}

/** The default predictive back: the same slide as the default pop. */
class SliderTransitionSpec : Function2<AnimatedContentTransitionScope<*>, Int, ContentTransform> {
    override fun invoke(scope: AnimatedContentTransitionScope<*>, swipeEdge: Int): ContentTransform = NavDisplayPopSpec(1)(scope)
}
