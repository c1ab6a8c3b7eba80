/*
 * Entry composable for one sub-category screen. It gets a Koin view model keyed by class name and
 * categoryId, wraps it in two remembered click handlers, and hands everything to
 * NavScreens.renderSelectedItem.
 */
package app.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.search.viewmodel.SubCategoryScreenViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun SubCategoryScreen(
    modifier: Modifier,
    categoryId: String,
    navHostController: androidx.compose.foundation.layout.PaddingValues,
) {
    // One view model instance per category
    val viewModelKey = "${SubCategoryScreenViewModel::class.java.name}-$categoryId"
    // For example, categoryId "men" gives the key
    // "app.search.viewmodel.SubCategoryScreenViewModel-men", so the same id reuses its instance.
    val viewModel = koinViewModel<SubCategoryScreenViewModel>(key = viewModelKey)
    val screenModifier = modifier.testTag("SUB_CATEGORY_SCREEN")
    // Both handlers are keyed on viewModel and rebuilt only when a different view model comes
    // back. CategoryLambda kind 0 launches the link action for path targets.
    val onBackClick = remember(viewModel) { CategoryLambda(viewModel, 0) }
    val onContentTypeClick = remember(viewModel) {
        // Arity 2 matches the method's two String parameters. The name and signature strings must
        // match handleMissionItemClick exactly.
        MissionItemClickAdapter(
            2, viewModel, SubCategoryScreenViewModel::class.java, "handleMissionItemClick",
            "handleMissionItemClick(Ljava/lang/String;Ljava/lang/String;)V", 0
        )
    }

    NavScreens.renderSelectedItem(
        categoryId = categoryId,
        modifier = screenModifier,
        viewModel = viewModel,
        navHostController = navHostController,
        onBackClick = onBackClick,
        onContentTypeClick = onContentTypeClick,
    )
}
