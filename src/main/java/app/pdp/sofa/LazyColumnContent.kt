/*
 * Serves as the content lambda of a lazy list: invoked with a LazyListScope, it adds one
 * SofaLinksSection per element of items, passing each the whole list, an empty list, the shared
 * product, title, dimensions and expanded flag, subtitle or "" when null, and its own index.
 */
package app.pdp.sofa

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import sofa.models.SelectedSwatchInformation
import sofa.models.SofaContent
import sofa.models.SofaDimensions

internal class LazyColumnContent(
    private val items: List<SofaContent>,
    private val product: SelectedSwatchInformation?,
    private val title: String?,
    private val dimensions: SofaDimensions?,
    private val expanded: Boolean,
    private val subtitle: String?,
) : (LazyListScope) -> Unit {
    override fun invoke(listItems: LazyListScope) {
        listItems.itemsIndexed(items) { index, _ ->
            SofaLinksSection(
                items,
                emptyList(),
                product,
                title,
                dimensions,
                expanded,
                subtitle.orEmpty(),
                index,
            )
        }
    }
}
