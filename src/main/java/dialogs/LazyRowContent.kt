/*
 * Registers one lazy-list entry per recommendation, counted from the list when invoke runs, and
 * hands every constructor argument to RecommendationItemsLambda to draw each entry by index.
 */
package dialogs

import androidx.compose.foundation.lazy.LazyListScope
import app.pdp.state.Recommendation
import app.pdp.state.RecommendationUiConfig
import app.recs.JalviVoViewModel
import app.text.MarkdownType

class LazyRowContent(
    private val items: List<Recommendation>,
    private val itemContent: (Recommendation, String, Int) -> Unit,
    private val pageId: String,
    private val config: RecommendationUiConfig,
    private val source: String,
    private val section: String,
    private val viewModel: JalviVoViewModel,
    private val markdownStyle: MarkdownType?,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        val count = items.size
        // A null key makes entries keyed by position, and the constant null content type puts them
        // all in one reuse group; an empty list adds no entries.
        lazyListScope.items(
            count = count,
            key = null,
            contentType = { null },
            itemContent = RecommendationItemsLambda(
                items,
                itemContent,
                pageId,
                config,
                source,
                section,
                viewModel,
                markdownStyle
            )
        )
    }
}
