/*
 * Renders a department's missions inside a lazy list item and forwards mission clicks through
 * onItemClick.
 */
package app.search.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.missions.MissionsScreen
import navigation2.NavigationUiModel

class DepartmentListItem(
    private val department: NavigationUiModel,
    private val onItemClick: (Int, Int) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // A department whose missions are null renders nothing, so the item stays empty.
        department.missions?.let { missions ->
            MissionsScreen(missions, Modifier, onItemClick)
        }
    }
}
