// Stand-in for androidx.navigation3:navigation3-ui's NavDisplay, which the registry doesn't serve
// (navigation3-runtime is served and used): it shows the top entry of the back stack, without
// scenes or transitions (the transition specs are taken and not played); system back calls onBack
// while there is an entry below the top one.
package androidx.navigation3.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.navigation3.runtime.NavEntry

@Composable
fun <T : Any> NavDisplay(
    backStack: List<T>,
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
    transitionSpec: AnimatedContentTransitionScope<*>.() -> ContentTransform = { ContentTransform(androidx.compose.animation.EnterTransition.None, androidx.compose.animation.ExitTransition.None) },
    popTransitionSpec: AnimatedContentTransitionScope<*>.() -> ContentTransform = transitionSpec,
    predictivePopTransitionSpec: AnimatedContentTransitionScope<*>.(Int) -> ContentTransform = { popTransitionSpec() },
    entryProvider: (key: T) -> NavEntry<T>,
) {
    val top = backStack.lastOrNull() ?: return
    BackHandler(enabled = backStack.size > 1, onBack = onBack)
    val entry = entryProvider(top)
    Box(modifier) {
        key(entry.contentKey) { entry.Content() }
    }
}
