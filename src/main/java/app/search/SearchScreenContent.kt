package app.search

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.search.ui.NavigationItemsList
import app.search.viewmodel.SubCategoryScreenViewModel
import app.search.viewmodel.onItemClicked
import navigation3.Screen
import org.koin.compose.viewmodel.koinViewModel

/** A category's sub-categories; each opens its product list. */
@Composable
fun SearchScreenContent(subCategoryScreen: Screen.SubCategory, paddingValues: PaddingValues) {
    val viewModel = koinViewModel<SubCategoryScreenViewModel>(
        key = "${SubCategoryScreenViewModel::class.java.name}-${subCategoryScreen.categoryId}",
    )
    // Read so that the list follows the menu as it loads.
    viewModel.uiState.collectAsState().value
    val items = viewModel.findItem(subCategoryScreen.categoryId)?.items.orEmpty()
    NavigationItemsList(Modifier.testTag("SUB_CATEGORY_SCREEN"), items, paddingValues, viewModel::onItemClicked)
}
