/*
 * Builds the AnimatedVisibility content for one recommendations state: a Success state draws the
 * stack from its own groups and config, an Idle state draws a placeholder, and every other state
 * draws nothing.
 */
package dialogs

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.pdp.state.Recommendation
import app.pdp.state2.RecommendationsState
import app.text.MarkdownType

fun RecommendationsVisibilityContent(
    state: RecommendationsState,
    content: (Recommendation, String, Int) -> Unit,
    onItemClick: (List<String>) -> Unit,
    markdownStyle: MarkdownType,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val r = state
    when (r) {
        is RecommendationsState.Success -> {
            // The config comes from the state itself, not from the caller.
            RecommendationStack(
                recommendations = r.recommendations,
                config = r.config,
                itemContent = content,
                onItemClick = onItemClick,
                markdownStyle = markdownStyle
            )
        }

        is RecommendationsState.Idle -> {
            RecommendationPlaceholder()
        }

        else -> {}
    }
}
