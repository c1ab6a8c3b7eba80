/*
 * Wraps DepartmentFilter as a lazy list item. It reads the departments and the current selection
 * from the stored BrandUiState and hands picks to the stored callback.
 */
package jalvolor.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import jalvolor.BrandUiState

/**
 * Lazy list item that shows the department filter.
 */
class DepartmentsItem(
    private val state: BrandUiState,
    private val onDepartmentSelected: (String) -> Unit
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        val departments = state.departments
        DepartmentFilter(
            departments = departments,
            selectedDepartment = state.selectedDepartment,
            onDepartmentSelected = onDepartmentSelected
        )
    }
}
