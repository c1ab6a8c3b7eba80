package app.search.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import navigation2.NavigationUiModel

/**
 * Renders the department list in a full-width column, passing the item click and item action callbacks to the list content.
 */
internal fun departmentContentLambda(
    items: List<NavigationUiModel>,
    onItemClick: (NavigationUiModel) -> Unit,
    onItemAction: (NavigationUiModel) -> Unit
): @Composable () -> Unit = {
    Column(modifier = Modifier.fillMaxWidth(1.0f)) {
        // Keyed on the list and both callbacks, so the LazyColumn content is rebuilt only when one
        // of them changes, not on every recomposition.
        val content = remember(items, onItemClick, onItemAction) { DepartmentListContent(items, onItemClick, onItemAction) }
        LazyColumn(content = content)
    }
}
