@file:JvmName("CountrySelectorScreenKt")

package countryselector

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import designsystem.AppIconButton
import designsystem.AppSearchField
import app.slider.xa_2
import org.koin.androidx.compose.koinViewModel
import app.theme.ThemeUtils.LocalPalette as LocalAppColors

@Composable
fun CountrySelectorScreen(
    isVisible: Boolean,
    viewModel: CountrySelectorViewModel = koinViewModel(),
    onBack: (() -> Unit)? = null,
    onCloseSelected: () -> Unit
) {
    // Keyed on Unit, so the screen view is tracked once each time this enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) { viewModel.analytics.trackCountrySelectionScreen() }
    // Keyed on isVisible, so the list is refreshed on first composition and again on every
    // visibility change, including when the screen is hidden.
    LaunchedEffect(isVisible) { viewModel.refreshCountries() }

    val uiState by viewModel.uiState.collectAsState()
    val focusManager = LocalFocusManager.current

    // On confirm, the view model is told before the screen is closed, so the confirmation is
    // recorded first.
    CountrySelectorContent(
        uiState = uiState,
        isVisible = isVisible,
        onCountryConfirmed = {
            viewModel.onSearchConfirmed()
            onCloseSelected()
        },
        onCountrySelected = { viewModel.onCountrySelected(it) },
        onCountryChanged = { viewModel.onCountryChanged(it) },
        onSearchQueryChanged = { viewModel.onSearchQueryChanged(it) },
        onClearFocus = { focusManager.clearFocus() },
        onBackSelected = onBack,
        onCloseSelected = { onCloseSelected() },
        onDisplayed = { viewModel.onScreenDisplayed() }
    )
}

@Composable
fun CountrySelectorContent(
    uiState: ViewState,
    isVisible: Boolean,
    onCountryConfirmed: () -> Unit,
    onCountrySelected: (String) -> Unit,
    onCountryChanged: (String) -> Unit,
    onSearchQueryChanged: (String) -> Unit,
    onClearFocus: () -> Unit,
    onBackSelected: (() -> Unit)?,
    onCloseSelected: () -> Unit,
    onDisplayed: () -> Unit
) {
    // Only the Success state draws anything; every other state leaves the screen empty.
    when (uiState) {
        is ViewState.Success -> {
            ResultContent(
                isVisible,
                uiState,
                onCountryConfirmed,
                onCountrySelected,
                onCountryChanged,
                onSearchQueryChanged,
                onBackSelected,
                onCloseSelected,
                { onClearFocus() }
            )
            // Called on every composition of the success state
            onDisplayed()
        }
    }
}

@Composable
fun SearchField(
    success: ViewState.Success,
    onQueryChanged: (String) -> Unit,
    focusRequester: FocusRequester,
    onFocusChanged: (Boolean) -> Unit,
    onClear: () -> Unit
) {
    var isFocused by remember { mutableStateOf(false) }
    // The start padding animates from 16dp to 0dp while focused, so the field slides left when it
    // gains focus.
    val startPadding by animateDpAsState(targetValue = if (isFocused) 0.dp else 16.dp)

    AppSearchField(
        value = success.searchText,
        onValueChange = { value: String -> onQueryChanged(value) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = startPadding, top = 0.dp, end = 16.dp, bottom = 16.dp)
            .focusRequester(focusRequester)
            .onFocusChanged { focusState ->
                isFocused = focusState.isFocused
                // The local flag is set before the callback, so the icons and padding follow focus
                // even when the callback does nothing.
                onFocusChanged(focusState.isFocused)
            },
        placeholder = { Text(text = "Search") },
        leadingIcon = if (!isFocused) {
            { Icon(Icons.Default.Search, contentDescription = null) }
        } else {
            null
        },
        trailingIcon = {
            if (isFocused && success.searchText.isNotEmpty()) {
                // This only empties the query; focus stays, unlike onClear, which clears focus
                // first and then the query.
                IconButton(onClick = { onQueryChanged("") }) {
                    Icon(Icons.Default.Clear, contentDescription = null)
                }
            }
        },
        isFocused = isFocused,
        onClear = {
            onClear()
            onQueryChanged("")
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(hasNavIcon: Boolean, onBackSelected: (() -> Unit)?, onCloseSelected: () -> Unit) {
    // With a navigation icon the default insets apply; without one, zero insets keep the bar from
    // padding for system bars.
    val windowInsets = if (hasNavIcon) {
        TopAppBarDefaults.windowInsets
    } else {
        WindowInsets(0.dp, 0.dp, 0.dp, 0.dp)
    }
    TopAppBar(
        title = { Text(text = "Select country") },
        modifier = Modifier.testTag("TopBar"),
        navigationIcon = {
            if (hasNavIcon && onBackSelected != null) {
                BackNavigationIcon(onBackSelected)
            }
        },
        actions = {
            if (!hasNavIcon) {
                IconButton(onClick = onCloseSelected) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
        },
        windowInsets = windowInsets,
        colors = TopAppBarDefaults.topAppBarColors(
            titleContentColor = LocalAppColors.current.topBarTitle,
            actionIconContentColor = LocalAppColors.current.topBarIcon,
            containerColor = LocalAppColors.current.topBarBackground,
            scrolledContainerColor = LocalAppColors.current.topBarScrolledBackground,
            navigationIconContentColor = LocalAppColors.current.topBarContent
        )
    )
}

@Composable
fun ResultContent(
    isWide: Boolean,
    success: ViewState.Success,
    onCountryConfirmed: () -> Unit,
    onCountrySelected: (String) -> Unit,
    onCountryChanged: (String) -> Unit,
    onSearchQueryChanged: (String) -> Unit,
    onBackSelected: (() -> Unit)?,
    onCloseSelected: () -> Unit,
    onClearFocus: () -> Unit,
    onSearchFocusChanged: (Boolean) -> Unit = {}
) {
    val focusRequester = remember { FocusRequester() }
    // The isVisible flag arrives here as isWide; when it is false the scaffold fills 90% of the
    // height, otherwise all of it.
    val fraction = if (isWide) 1.0f else 0.9f
    Scaffold(
        modifier = Modifier.fillMaxHeight(fraction).testTag("Success"),
        topBar = { TopBar(isWide, onBackSelected, onCloseSelected) }
    ) { innerPadding ->
        Column(modifier = Modifier.padding(innerPadding)) {
            // onSearchFocusChanged defaults to a no-op, since the only caller does not pass it.
            SearchField(success, onSearchQueryChanged, focusRequester, onSearchFocusChanged, onClearFocus)
            CountryList(success, onCountryChanged, onCountrySelected, onCountryConfirmed)
        }
    }
}

@Composable
fun BackNavigationIcon(onBackSelected: () -> Unit) {
    AppIconButton(onBackSelected, xa_2.b) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }
}
