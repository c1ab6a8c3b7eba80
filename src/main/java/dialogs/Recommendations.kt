/*
 * RecommendationsSection shows or hides the whole block with a vertical expand and shrink, and its
 * content picks a placeholder or RecommendationStack from the state. The stack lays out one
 * RecommendationRow per Recommendations group in a column, each followed by a full-width divider.
 * Callbacks and markdown style pass straight through to every row.
 */
package dialogs

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.pdp.state.Recommendation
import app.pdp.state.RecommendationUiConfig
import app.pdp.state.Recommendations
import app.pdp.state2.RecommendationsState
import app.text.MarkdownType
import app.theme.ThemeUtils.LocalPalette

@Composable
fun RecommendationStack(
    modifier: Modifier = Modifier,
    recommendations: List<Recommendations>,
    config: RecommendationUiConfig,
    itemContent: (Recommendation, String, Int) -> Unit,
    onItemClick: (List<String>) -> Unit,
    markdownStyle: MarkdownType
) {
    // The test tag lets UI tests find the stack; an empty list yields an empty column.
    Column(modifier = modifier.testTag("RECOMMENDATION_STACK")) {
        recommendations.forEach {
            // Each group's gaTag is passed as pageId and its gaTitle as source.
            RecommendationRow(
                title = it.title,
                pageId = it.gaTag,
                source = it.gaTitle,
                recommendations = it.recommendations,
                config = config,
                itemContent = itemContent,
                onItemClick = onItemClick,
                markdownStyle = markdownStyle
            )
            // The divider follows every row, the last one included.
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = LocalPalette.current.tokenLowerG1
            )
        }
    }
}

/**
 * Any state other than Idle or a non-empty Success hides the block; hiding shrinks over 300 ms,
 * while showing uses the default expand timing.
 */
@Composable
fun RecommendationsSection(
    modifier: Modifier = Modifier,
    recommendationsUiState: RecommendationsState,
    itemContent: (Recommendation, String, Int) -> Unit,
    onItemClick: (List<String>) -> Unit,
    markdownStyle: MarkdownType,
) {
    // Visible while loading, or once there is at least one recommendation.
    AnimatedVisibility(
        visible = recommendationsUiState is RecommendationsState.Idle ||
            (recommendationsUiState is RecommendationsState.Success &&
                recommendationsUiState.recommendations.isNotEmpty()),
        modifier = modifier,
        enter = expandVertically(),
        exit = shrinkVertically(animationSpec = tween(300)),
        content = RecommendationsVisibilityContent(
            state = recommendationsUiState,
            content = itemContent,
            onItemClick = onItemClick,
            markdownStyle = markdownStyle
        )
    )
}
