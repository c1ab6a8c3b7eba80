/*
 * Renders one lazy-list row of sofa size choices inside a full-width Box. The count value decides
 * whether SofaSizeSelector shows a group of options or a single selectable item. The selection
 * callback and locale provider are passed straight through to SofaSizeSelector.
 */
package app.wiring

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import locale.LocaleDataProvider
import sofa.models.SofaSize

class OptionListItem(
    private val items: List<SofaSize>,
    private val count: Int,
    private val onOptionSelected: (SofaSize?) -> Unit,
    private val localeDataProvider: LocaleDataProvider,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope) {
        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Starts as the bare Modifier, so a single item keeps its own size. It is only handed
            // on in the options-group branch.
            var modifier: Modifier = Modifier
            // Several options are centred across the full width.
            if (items.size > 1) {
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center)
            }
            // count, not items.size, chooses the branch. For example, count 3 shows the options
            // group, while count 1 shows only items[0], so that branch needs a non-empty list.
            if (count > 1) {
                SofaSizeSelector.SofaSizeOptions(
                    modifier = modifier,
                    items = items,
                    onOptionSelected = onOptionSelected,
                    localeDataProvider = localeDataProvider,
                )
            } else {
                SofaSizeSelector.SelectableSofaSizeItem(
                    item = items[0],
                    onOptionSelected = onOptionSelected,
                    localeDataProvider = localeDataProvider,
                )
            }
        }
    }
}
