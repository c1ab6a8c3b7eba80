/*
 * Returns the per-index content used by LazyRowContent: it reads the recommendation at that index,
 * remembers a row click calling itemContent with the item, pageId and index, remembers a
 * JalviVoClickLambda for item-number clicks, and draws a RecommendationItem.
 */
package dialogs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.pdp.state.Recommendation
import app.pdp.state.RecommendationUiConfig
import app.recs.JalviVoViewModel
import app.text.MarkdownType

fun RecommendationItemsLambda(
    items: List<Recommendation>,
    itemContent: (Recommendation, String, Int) -> Unit,
    pageId: String,
    config: RecommendationUiConfig,
    source: String,
    section: String,
    viewModel: JalviVoViewModel,
    markdownStyle: MarkdownType?,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    val onClick = remember(itemContent, item, pageId, index) {
        { itemContent(item, pageId, index) }
    }
    val onItemClick = remember(source, pageId, section, index, viewModel) {
        // Rebuilt only when source, pageId, section, index or viewModel change; source becomes the
        // bucket's first field and pageId its second.
        JalviVoClickLambda(source, pageId, section, index, viewModel)
    }
    RecommendationItem(
        modifier = Modifier.clickable(onClick = onClick),
        item = item,
        config = config,
        onItemClick = onItemClick,
        markdownStyle = markdownStyle
    )
}
