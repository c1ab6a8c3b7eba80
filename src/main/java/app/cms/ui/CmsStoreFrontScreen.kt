/*
 * Shows a CMS page, loaded by a view model chosen per page id, either on its own or inside a sheet
 * at 90% height with a back-and-close top bar. CloseableSheet builds a Scaffold whose top bar is
 * StoreFrontTopBar and whose body is CmsStoreFrontScreen. It hands the scaffold padding to the
 * loading layout and one shared scroll state to the page content. CmsStoreFrontScreen collects the
 * view model's content state and draws a centred progress indicator while loading. On success it
 * renders the page and routes link taps through the view model's onNavigate, together with the
 * back callback. Inside the sheet that callback is the close action, so onNavigate receives
 * onCloseSelected rather than the sheet's onBack.
 */
package app.cms.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.peltedor.viewmodel.CmsStoreFrontViewModel
import app.peltedor.viewmodel.WebPageState as StoreFrontUiState
import app.theme.ThemeUtils.LocalPalette as LocalThemeColors
import androidx.compose.material3.IconButton as ClickableIcon
import app.chip.showProgressIndicator as LoadingIndicator
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * CmsStoreFrontScreen
 *
 * Composable host for [CmsStoreFrontViewModel].
 * Collects UI state and shows a loading indicator or the loaded store front.
 *
 * @param pageId          Key and parameter for the ViewModel.
 * @param modifier        Modifier for the loading state.
 * @param contentModifier Modifier forwarded to the store front content.
 * @param label           Optional label passed to the content ("" when null).
 * @param onBack          Passed to the view model on content navigation.
 */
@Composable
fun CmsStoreFrontScreen(
    pageId          : String,
    modifier        : Modifier,
    contentModifier : Modifier,
    label           : String?       = null,
    onBack          : () -> Unit    = {}
) {
    // ViewModel keyed by pageId: each distinct page gets its own VM instance.
    val vm      : CmsStoreFrontViewModel = koinViewModel(key = pageId, parameters = { parametersOf(pageId) })
    // Delegated state: each new contentState emission recomposes the screen and restarts the
    // effect below, which is keyed on this value.
    val uiState : StoreFrontUiState      by vm.contentState.collectAsState()

    // Reports the page view whenever the state changes and the page has loaded
    LaunchedEffect(uiState) {
        // Reads the flow's current value rather than the captured uiState; only a success state
        // sends an event, named after the page title.
        val state = vm.contentState.value
        if (state is StoreFrontUiState.SuccessState) {
            vm.analytics.trackNamedEvent(state.webContentPage.title)
        }
    }

    when (uiState) {

        // Nothing is drawn for ErrorState, so the screen shows no UI in that case.
        StoreFrontUiState.ErrorState -> {
        }

        StoreFrontUiState.LoadingState -> {
            // Only the loading layout uses modifier; in CloseableSheet it carries the Scaffold
            // padding, so the spinner sits below the top bar on the theme background.
            Box(
                modifier         = modifier.fillMaxSize().background(LocalThemeColors.current.background),
                contentAlignment = Alignment.Center
            ) {
                LoadingIndicator()
            }
        }

        is StoreFrontUiState.SuccessState -> {
            // The cast is needed because uiState is a delegated local, which Kotlin cannot
            // smart-cast.
            val storeFront = (uiState as StoreFrontUiState.SuccessState).webContentPage
            // The page view gets contentModifier instead; CloseableSheet passes verticalScroll
            // there, so the page scrolls while the loading box does not. A null label becomes an
            // empty baseUrl.
            EvvoRoViews.CmsWebContentView(
                page       = storeFront,
                modifier   = contentModifier,
                enabled    = true,
                onUrlClicked = { destination -> vm.onNavigate(destination, onBack) },
                baseUrl    = label ?: ""
            )
        }
    }
}

/**
 * Two-line title with title over subtitle, a back arrow calling onBack and a close icon calling
 * onClose; the opt-in is required because TopAppBar is experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun StoreFrontTopBar(
    title    : String,
    subtitle : String,
    onBack   : () -> Unit,
    onClose  : () -> Unit
) {
    val colors = LocalThemeColors.current
    // The app bar is given zero window insets, so it adds no system-bar padding of its own; the
    // divider below spans the full width in the theme's divider colour.
    Column {
        TopAppBar(
            title          = {
                Column {
                    Text(text = title)
                    Text(text = subtitle)
                }
            },
            modifier       = Modifier,
            navigationIcon = {
                TopBarIconButton(onClick = onBack) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            actions        = {
                TopBarIconButton(onClick = onClose) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            },
            windowInsets   = WindowInsets(0.dp),
            colors         = TopAppBarDefaults.topAppBarColors(
                containerColor             = colors.topBarBackground,
                navigationIconContentColor = colors.topBarIcon,
                titleContentColor          = colors.topBarTitle
            )
        )
        HorizontalDivider(modifier = Modifier.fillMaxWidth(), color = colors.divider)
    }
}

/**
 * CloseableSheet
 *
 * Scaffold at 90% height with [StoreFrontTopBar] and a scrollable [CmsStoreFrontScreen].
 */
@Composable
fun CloseableSheet(
    pageId          : String,
    title           : String,
    subtitle        : String,
    onBack          : () -> Unit,
    onCloseSelected : () -> Unit
) {
    // Remembered outside the Scaffold content lambda, so scroll position survives recomposition of
    // the body.
    val scrollState = rememberScrollState()
    // fillMaxHeight(0.9f) takes 90% of the incoming maximum height, for example 720 dp of an 800
    // dp limit. onCloseSelected serves both the close icon and the content's onBack, while onBack
    // only reaches the back arrow; no label is passed, so baseUrl is empty.
    Scaffold(
        modifier       = Modifier.fillMaxHeight(0.9f),
        topBar         = { StoreFrontTopBar(title, subtitle, onBack, onCloseSelected) },
        containerColor = LocalThemeColors.current.background,
        content        = { padding ->
            CmsStoreFrontScreen(
                pageId          = pageId,
                modifier        = Modifier.padding(padding),
                contentModifier = Modifier.verticalScroll(scrollState),
                onBack          = onCloseSelected
            )
        }
    )
}

/**
 * minimumInteractiveComponentSize comes before the caller's modifier, so the touch target keeps at
 * least the Material minimum size whatever the caller chains after it.
 */
@Composable
private fun TopBarIconButton(
    onClick  : () -> Unit,
    modifier : Modifier = Modifier,
    content  : @Composable () -> Unit
) {
    ClickableIcon(
        onClick  = onClick,
        modifier = Modifier.minimumInteractiveComponentSize().then(modifier),
        content  = content
    )
}
