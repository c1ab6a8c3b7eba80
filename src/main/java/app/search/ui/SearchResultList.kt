/*
 * Draws the result at itemIndex as a featured or a plain row, depending on its presentation, tags
 * it for tests and routes its clicks to onItemClick.
 */
package app.search.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import navigation2.NavigationUiModel
import androidx.compose.ui.platform.testTag

/**
 * List item for a search result; featured items use their own row.
 */
@Composable
internal fun LazyItemScope.SearchResultList(
    items: List<NavigationUiModel>,
    itemIndex: Int,
    modifier: Modifier,
    onItemClick: (NavigationUiModel) -> Unit,
) {
    val item = items[itemIndex]
    // A null department code becomes an empty test tag in both branches.
    val tag = item.departmentCode
    if (item.presentation is NavigationUiModel.Presentation.Featured) {
        FeaturedResultRow(
            modifier.testTag(tag ?: ""),
            item,
            { onItemClick(it) },
        )
    } else {
        SearchResultRow(
            modifier.testTag(tag ?: ""),
            item,
            onClick = { onItemClick(it) },
        )
    }
}
