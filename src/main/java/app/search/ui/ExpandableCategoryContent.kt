/*
 * Lists the sub-items of one category as selected navigation rows in a plain Column, each row
 * tagged for tests, and draws nothing when the category's items are null. Each row ignores the
 * value its click passes in and reports its own sub-item to onItemClick.
 */
package app.search.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import navigation2.NavigationUiModel

class ExpandableCategoryContent(
    private val category: NavigationUiModel,
    private val onItemClick: (NavigationUiModel) -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Column {
            category.items?.forEach { sub ->
                val subModifier = Modifier.testTag("EXPANDABLE_NAVIGATION_SUB_CATEGORY_NAME")
                // Remembered per onItemClick and sub, so recomposition reuses the same handler
                // until either of them changes.
                val clickHandler = remember(onItemClick, sub) {
                    { _: NavigationUiModel -> onItemClick(sub) }
                }
                renderNavigationItem(
                    modifier = subModifier,
                    item = sub,
                    selected = true,
                    onClick = clickHandler,
                )
            }
        }
    }
}
