/*
 * Builds the department screen in layers. Screen reads search flags from a SearchViewModel and
 * wraps DepartmentSearchScreen in a palette-colored container. That screen adds the view model's
 * state and passes everything to DepartmentSearchBody inside a tagged scaffold.
 * DepartmentSheetBody lists departments as WelraZoBanner rows, each loading its image with custom
 * headers and reporting clicks with its department.
 */
package app.search.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.chip.ImageContent
import app.designsystem.ScreenContainer
import app.designsystem.ScreenScaffold
import app.search.viewmodel.SearchViewModel
import app.state.collectStateFromFlow
import app.theme.ThemeUtils.LocalPalette
import app.main.NetworkHeaders
import coil3.network.httpHeaders
import coil3.request.ImageRequest
import navigation2.NavigationUiModel
import org.koin.androidx.compose.koinViewModel

/**
 * viewModel defaults to the Koin instance stored under the "departments" key. onItemClick defaults
 * to a no-op, so clicks do nothing unless a handler is passed.
 */
@Composable
fun Screen(
    modifier: Modifier,
    departments: List<NavigationUiModel>,
    previousScrollState: Pair<Int, Int>,
    storePreviousScrollState: (Pair<Int, Int>) -> Unit,
    padding: PaddingValues,
    viewModel: SearchViewModel = koinViewModel(key = "departments"),
    onItemClick: (NavigationUiModel) -> Unit = {},
) {
    val isSearchActive by viewModel.searchActiveState.collectStateFromFlow()
    val searchUiState by viewModel.searchUiStateFlow.collectStateFromFlow()
    // FocusManager comes from a composition local, so it is read here and passed down as a plain
    // parameter.
    val focusManager = LocalFocusManager.current

    ScreenContainer(
        topBar = {},
        containerColor = LocalPalette.current.background,
    ) {
        // launchBarcodeScanner is a bound reference, so the scanner starts on the same view model
        // that supplies the search state.
        DepartmentSearchScreen(
            modifier = modifier,
            viewModel = viewModel,
            focusManager = focusManager,
            isEnabled = isSearchActive,
            searchUiState = searchUiState,
            departments = departments,
            onDepartmentClick = onItemClick,
            previousScrollState = previousScrollState,
            storePreviousScrollState = storePreviousScrollState,
            padding = padding,
            launchBarcodeScanner = viewModel::launchBarcodeScanner,
        )
    }
}

/**
 * Adds the view model's general state to the search values from Screen and forwards all of it to
 * DepartmentSearchBody.
 */
@Composable
fun DepartmentSearchScreen(
    modifier: Modifier,
    viewModel: SearchViewModel,
    focusManager: FocusManager,
    isEnabled: Boolean,
    searchUiState: SearchViewModel.SearchUiState,
    departments: List<NavigationUiModel>,
    onDepartmentClick: (NavigationUiModel) -> Unit,
    previousScrollState: Pair<Int, Int>,
    storePreviousScrollState: (Pair<Int, Int>) -> Unit,
    padding: PaddingValues,
    launchBarcodeScanner: () -> Unit,
) {
    val state by viewModel.state.collectStateFromFlow()

    // The DEPARTMENT_SCREEN tag on the caller's modifier lets UI tests find this scaffold.
    ScreenScaffold(modifier = modifier.testTag("DEPARTMENT_SCREEN")) {
        // The arguments are positional, so their order must match DepartmentSearchBody's parameter
        // list.
        DepartmentSearchBody(
            modifier,
            previousScrollState,
            storePreviousScrollState,
            viewModel,
            state,
            launchBarcodeScanner,
            isEnabled,
            departments,
            onDepartmentClick,
            padding,
            searchUiState,
            focusManager,
        )
    }
}

/**
 * The scroll position lives in the caller-owned listState, so it outlasts the list fading out and
 * back in.
 */
@Composable
fun DepartmentSheetBody(
    modifier: Modifier,
    isEnabled: Boolean,
    departments: List<NavigationUiModel>,
    onItemClick: (NavigationUiModel) -> Unit,
    listState: LazyListState,
    padding: PaddingValues,
) {
    // The department list is hidden while the boolean flag is set
    AnimatedVisibility(
        visible = !isEnabled,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        LazyColumn(
            modifier = modifier,
            state = listState,
            contentPadding = padding,
        ) {
            // One banner per department, in list order; an empty list leaves the column blank.
            items(departments) { department ->
                WelraZoBanner(Modifier, department, onItemClick)
            }
        }
    }
}

/**
 * A clickable column with a full-width divider on top and the department image below it; any click
 * reports this department.
 */
@Composable
fun WelraZoBanner(
    modifier: Modifier,
    department: NavigationUiModel,
    onItemClick: (NavigationUiModel) -> Unit,
) {
    // The headers and the request are rebuilt on every recomposition; they give the image download
    // a fixed browser-style User-Agent.
    val headers = NetworkHeaders.Builder()
        .set("User-Agent", "Mozilla/5.0 (Linux; Android 14) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/125.0.6422.113 Mobile Safari/537.36")
        .build()
    // Builds the Coil request for department.imageUrl from the current Android context and
    // attaches those headers.
    val request = ImageRequest.Builder(LocalContext.current)
        .data(department.imageUrl)
        .httpHeaders(headers)
        .build()

    Column(
        modifier = modifier
            .background(LocalPalette.current.background)
            .clickable { onItemClick(department) },
    ) {
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = LocalPalette.current.divider,
        )
        // FillWidth scales the image to the padded width and keeps its aspect ratio.
        ImageContent(
            request,
            null,
            "sale_event_banner",
            Modifier.padding(16.dp).fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
    }
}
