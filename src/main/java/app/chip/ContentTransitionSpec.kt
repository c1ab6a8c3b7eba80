/*
 * Chooses the AnimatedContent transition for an integer target state. When the value rises, the
 * new content slides in from the right while the old content leaves to the left. A drop mirrors
 * this, both slides run over 300 ms, and an unchanged value cross-fades.
 */
package app.chip

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween

class ContentTransitionSpec : (AnimatedContentTransitionScope<Int>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<Int>): ContentTransform {
        return when {
            // Example with a width of 400 px: going from 2 to 3, the new content starts at x = 400
            // and the old content ends at x = -400.
            scope.targetState > scope.initialState -> {
                slideInHorizontally(
                    initialOffsetX = { fullWidth -> fullWidth }, animationSpec = tween(300)
                ) togetherWith slideOutHorizontally(
                    targetOffsetX = { fullWidth -> -fullWidth }, animationSpec = tween(300)
                )
            }
            // This is the mirror case, so going from 3 to 2 enters from x = -400.
            scope.targetState < scope.initialState -> {
                slideInHorizontally(
                    initialOffsetX = { fullWidth -> -fullWidth }, animationSpec = tween(300)
                ) togetherWith slideOutHorizontally(
                    targetOffsetX = { fullWidth -> fullWidth }, animationSpec = tween(300)
                )
            }
            else -> {
                fadeIn() togetherWith fadeOut()
            }
        }
    }
}
