/*
 * Builds the Compose UI for a sofa product detail sheet driven by a PdpSofaViewModel.
 * QuickBuySofaScreen collects the view model's sofaUiState and sofaState flows, derives the
 * app-bar title and its visibility, and hands a content lambda to SofaContent. SofaContent wraps
 * that lambda in a sheet with a bottom bar and PdpAppBarLayout. The lambda renders SofaScreen,
 * which collects the UI state again and lets SofaUiStateContent choose a progress indicator, an
 * error screen or the product list. User actions travel back to the view model as lambdas and
 * method references.
 */
package pdp.sofa.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.chip.SheetLayoutWithOptions
import app.chip.showProgressIndicator
import app.product.ErrorScreen
import app.theme.ThemeUtils.LocalPalette as LocalThemeColors
import app.ui.components2.BackHandledScaffold
import sofa.models.SensorSettings
import totalplatform.features.pdp.viewmodel.PdpSofaViewModel
import uk.co.welnevio.android.R
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

@Composable
fun SofaContent(
    modifier: Modifier,
    viewModel: PdpSofaViewModel,
    sofaState: SensorSettings,
    content: @Composable () -> Unit,
    title: String,
    enabled: Boolean,
    lazyListState: LazyListState
) {
    // Dismissing the sheet calls viewModel.onBack, the same call the error screen's back action
    // makes, and the bottom bar is given the collected sofaState together with the view model
    // itself.
    SheetLayoutWithOptions(
        modifier = modifier,
        onDismiss = { viewModel.onBack() },
        bottomBar = { SofaBottomBar(sofaState, viewModel) },
        content = { PdpAppBarLayout(modifier, enabled, title, content) }
    )
}

@Composable
fun SofaUiStateContent(
    sofaUiState: SofaUiState,
    viewModel: PdpSofaViewModel,
    sheetState: androidx.compose.foundation.layout.PaddingValues,
    lazyListState: LazyListState,
    openShareAnalyticsEvent: () -> Unit
) {
    // A Success state passes its components to renderSofaList along with view model method
    // references, so the list can navigate, page and add to the bag without holding the view
    // model.
    when (sofaUiState) {
        is SofaUiState.LoadingState -> {
            showProgressIndicator(null)
        }
        is SofaUiState.ErrorState -> ErrorScreen(
            modifier = androidx.compose.ui.Modifier.fillMaxSize().padding(16.dp).testTag("PDP_ERROR_CONTAINER"),
            onBack = { viewModel.onBack() },
            onReload = { viewModel.onReload() }
        )
        is SofaUiState.Success -> renderSofaList(
            sheetState,
            sofaUiState.components,
            lazyListState,
            viewModel::navigateToOptionScreen,
            viewModel::navigateToInfoComponent,
            viewModel::onRecommendationsClicked,
            viewModel::loadMoreSolriTia,
            viewModel::addSwatchToShoppingBag,
            viewModel::addSofaToShoppingBag,
            viewModel::onImageChanged,
            viewModel::onImageTapped,
            viewModel.currentPagerPosition,
            viewModel.localeDataProvider,
            openShareAnalyticsEvent,
        )
    }
}

@Composable
fun SofaScreen(
    modifier: Modifier,
    sheetState: androidx.compose.foundation.layout.PaddingValues,
    viewModel: PdpSofaViewModel,
    lazyListState: LazyListState
) {
    // collectAsState makes this composable recompose each time sofaUiState emits a new value.
    val uiState by viewModel.sofaUiState.collectAsState()
    SofaUiStateContent(
        sofaUiState = uiState,
        viewModel = viewModel,
        sheetState = sheetState,
        lazyListState = lazyListState,
        openShareAnalyticsEvent = { viewModel.shareAnalyticsEvent() }
    )
}

@Composable
fun QuickBuySofaScreen(
    modifier: Modifier,
    sheetState: androidx.compose.foundation.layout.PaddingValues,
    viewModel: PdpSofaViewModel,
) {
    val lazyListState = rememberLazyListState()
    val uiState by viewModel.sofaUiState.collectAsState()
    val sofaState by viewModel.sofaState.collectAsState()
    // The app bar is visible only after a Success arrives, so both loading and error states hide
    // it.
    val enabled = uiState is SofaUiState.Success
    val title = stringResource(R.string.quick_buy_error)
    // Keyed on uiState, so the title is recomputed on every new state: a Success whose title is
    // "Corner sofa" gives "Corner sofa", while any other state gives an empty string that stays
    // hidden because enabled is false.
    val errorTitle by remember(uiState) {
        mutableStateOf(
            if (uiState is SofaUiState.Success) {
                (uiState as SofaUiState.Success).title
            } else {
                ""
            }
        )
    }
    // The Unit key makes this run once on entering composition, not on each recomposition, and
    // passes the resolved string resource to showQuickBuyError.
    LaunchedEffect(Unit) {
        viewModel.showQuickBuyError(title)
    }
    // The lazyListState remembered above is shared with SofaScreen, so the list's scroll position
    // persists while this lambda recomposes.
    val contentFn: @Composable () -> Unit = {
        SofaScreen(Modifier, sheetState, viewModel, lazyListState)
    }

    SofaContent(
        modifier = modifier,
        viewModel = viewModel,
        sofaState = sofaState,
        content = contentFn,
        title = errorTitle,
        enabled = enabled,
        lazyListState = lazyListState
    )
}

@Composable
fun PdpAppBarLayout(modifier: Modifier, visible: Boolean, title: String, content: @Composable () -> Unit) {
    // The background colour is read from the current theme palette at composition time.
    Column(modifier = h2.k4_2.b(modifier).background(LocalThemeColors.current.backgroundColor, RectangleShape)) {
        // visible carries QuickBuySofaScreen's enabled flag, so the scaffold is added only for a
        // Success state.
        if (visible) {
            BackHandledScaffold(
                Modifier.testTag("APP_BAR_CONTAINER_VISIBLE"),
                androidx.compose.ui.graphics.Color.Transparent,
                LocalThemeColors.current.contentColor,
                title
            )
        }

        // The content is always shown below the optional app bar
        Column(modifier = Modifier.fillMaxHeight(1.0f)) {
            content()
        }
    }
}
