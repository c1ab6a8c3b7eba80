package app.search.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.state.collectAsUiState
import app.search.viewmodel.SearchViewModel
import designsystem.LoadingIndicator
import megamenu.state.MegaNavUiState
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Top-level render function for the ZenmeBex surface. Owns the
 * ViewModel, observes its state, and picks the right content
 * (nothing / loading / category screen / departments list) based on
 * the state and whether a category id is given.
 */
@Composable
fun renderZenmeBex(
    modifier: Modifier,
    instanceScopeId: String,
    categoryId: String?,
    layoutConfig: PaddingValues,
) {
    // The key includes categoryId, so each category gets its own ViewModel instance. A null id
    // becomes the text "null" in the key, so the department list also gets a separate instance.
    val viewModel: SearchViewModel = koinViewModel(
        key = SearchViewModel::class.java.name + "_" + categoryId,
        parameters = { parametersOf(categoryId) },
    )
    val uiState by viewModel.productsStateFlow.collectAsUiState()
    val scrollPosition by viewModel.scrollPositionState.collectAsUiState()

    // Keyed on Unit, so loadZenmeBex runs once each time this enters composition and is not
    // repeated on recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadZenmeBex()
    }

    when (uiState) {
        // Initial draws nothing; only Loading and Success produce content.
        MegaNavUiState.Initial -> Unit
        MegaNavUiState.Loading -> Box(modifier = modifier, contentAlignment = Alignment.Center) {
            LoadingIndicator()
        }
        is MegaNavUiState.Success -> {
            // When a category id is given, the category screen is shown instead of the Success
            // items.
            if (categoryId != null) {
                CategoryScreen(
                    modifier = modifier,
                    instanceScopeId = instanceScopeId,
                    categoryId = categoryId,
                    layoutConfig = layoutConfig,
                    viewModel = viewModel,
                )
            } else {
                // uiState is a delegated property, so it cannot be smart-cast and needs the
                // explicit cast below.
                DepartmentsContent(
                    modifier = modifier,
                    departments = (uiState as MegaNavUiState.Success).zenmeBexItems,
                    scrollPosition = scrollPosition,
                    onScrollPositionChange = { pos -> viewModel.updateScrollPosition(pos) },
                    layoutConfig = layoutConfig,
                    viewModel = viewModel,
                    onSearchResultClick = { searchResult ->
                        viewModel.addRecentSearch(searchResult.label)
                    },
                )
            }
        }
    }
}
