package app.search.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.search.viewmodel.CategoryScreenViewModel

/** A department's categories (the children of its menu entry). */
@Composable
fun CategoryScreen(modifier: Modifier, departmentId: String, padding: PaddingValues) {
    val viewModel = org.koin.compose.viewmodel.koinViewModel<CategoryScreenViewModel>(
        key = "${CategoryScreenViewModel::class.java.name}-$departmentId",
    )
    viewModel.uiState.collectAsState().value
    val items = viewModel.findItem(departmentId)?.items.orEmpty()
    NavigationItemsList(modifier.testTag("CATEGORY_SCREEN"), items, padding, viewModel::onItemClicked)
}
