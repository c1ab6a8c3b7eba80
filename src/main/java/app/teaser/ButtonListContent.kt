/*
 * Wraps a list of teasers as a function value that, given a LazyListScope, adds one list item per
 * teaser.
 */
package app.teaser

import androidx.compose.foundation.lazy.LazyListScope
import app.cms.modules.ContentModule
import app.cms.modules.MultiTeaserModule
import app.cms.modules.Teaser

class ButtonListContent(
    val items: List<Teaser>,
    val spacing: Float,
    val listener: (ContentModule, Teaser, Int) -> Unit,
    val module: MultiTeaserModule,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // A null key makes the list key each item by its position rather than by its content.
        scope.items(
            items.size,
            key = null
        ) { index ->
            ButtonListItem(items[index], spacing, listener, module)
        }
    }
}
