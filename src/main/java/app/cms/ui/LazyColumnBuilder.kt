/*
 * Fills a lazy list with one row per content module, then a single footer row, passing the shared
 * action callback and locale provider to every module.
 */
package app.cms.ui

import app.footer.SollaLix
import androidx.compose.foundation.lazy.LazyListScope
import app.cms.modules.ContentModule
import l40.LocaleDataProvider

internal class LazyColumnBuilder(
    private val items: List<ContentModule>,
    private val itemContent: (Any?, Any?, Any?) -> Unit,
    private val localeProvider: LocaleDataProvider,
    private val analytics: SollaLix,
    private val onToggle: () -> Unit,
    private val onItemClick: (Int) -> Unit
) : (LazyListScope) -> Unit {
    override operator fun invoke(builder: LazyListScope) {
        val items = items
        // Row keys come from ContentModuleKey applied to the module at each index;
        // LazyItemKeyLookup, the third argument, yields null for every index.
        builder.items(items.size, LazyItemFactory(ContentModuleKey(), items), LazyItemKeyLookup(items)) { index ->
            EvvoRoViews.ContentModule(
                contentModule = items[index],
                onAction = itemContent,
                localeDataProvider = localeProvider
            )
        }
        builder.item {
            Footer(analytics, onToggle, onItemClick)
        }
    }
}
