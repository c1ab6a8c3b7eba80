/*
 * Renders the home page with Jetpack Compose. HomePageScreen gets its view model from Koin,
 * collects the view model's state flows and passes the values and callbacks on to showContent.
 * showContent cross-fades to HomepageContent whenever the home page state changes. showLoading
 * draws a shimmering placeholder skeleton, and showFallback shows a single fallback image chosen
 * by screen orientation.
 */
package app.homepage

import android.content.res.Configuration
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import app.chip.ImageContent
import app.footer.SollaLix
import app.locale.LocaleDataProvider
import content.model.WebContentPage as HomepageData
import app.theme.ThemeUtils.LocalPalette
import org.koin.androidx.compose.koinViewModel
import app.cms.modules.ContentModule as ContentModules
import effects.shimmer

/**
 * Draws a 40dp header bar and then two 3:4 boxes, each separated by 12dp. aspectRatio(0.75f) sets
 * the height to width / 0.75, so a 360dp-wide screen gets two 480dp boxes.
 */
@Composable
fun showLoading(
    modifier: Modifier
) {
    // verticalScroll lets the skeleton run past the viewport, because two 480dp boxes can be
    // taller than the screen. Arrangement.Center only takes effect when the content is shorter
    // than the viewport. The shimmer is chained last, so it covers the whole scrolled column.
    Column(
        modifier = modifier
            .testTag("homepage-loading")
            .verticalScroll(rememberScrollState())
            .then(Modifier.shimmer()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Header skeleton
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .background(LocalPalette.current.loadingPlaceholder, RectangleShape)
        )
        Spacer(modifier = Modifier.height(12.dp))

        // Content skeletons
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.75f)
                .background(LocalPalette.current.loadingPlaceholder, RectangleShape)
        )
        Spacer(modifier = Modifier.height(12.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.75f)
                .background(LocalPalette.current.loadingPlaceholder, RectangleShape)
        )
    }
}

/**
 * Only passes values through: the Box fills the space and the Crossfade picks what to show. The
 * arguments go to HomepageContent by position and in a different order from this signature, so any
 * reordering has to follow HomepageContent's parameter list.
 */
@Composable
fun showContent(
    homePageContentState: HomepageState,
    homepageData: HomepageData?,
    modules: List<ContentModules>?,
    sollaLix: SollaLix,
    contentPadding: PaddingValues,
    items: Pair<Int, Int>,
    getFallBackImage: (Boolean) -> String,
    navigateRequest: (String, ContentModules?) -> Unit,
    onRetry: (Pair<Int, Int>) -> Unit,
    trackSocialMediaClicked: (String) -> Unit,
    navigateToHelpPage: () -> Unit,
    localeDataProvider: LocaleDataProvider,
    listState: LazyListState,
    scrollToTop: Boolean,
    scrollToTopCompleted: () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // Cross-fades between the loading, fallback and content states
        Crossfade(
            targetState = homePageContentState,
            modifier = Modifier.fillMaxSize(),
            animationSpec = tween(500)
        ) { state ->
            HomepageContent(
                state,
                homepageData,
                modules,
                getFallBackImage,
                contentPadding,
                sollaLix,
                navigateRequest,
                navigateToHelpPage,
                trackSocialMediaClicked,
                items,
                onRetry,
                localeDataProvider,
                listState,
                scrollToTop,
                scrollToTopCompleted
            )
        }
    }
}

/**
 * The default koinViewModel() resolves the view model scoped to the nearest ViewModelStoreOwner,
 * so recompositions reuse the same instance.
 */
@Composable
fun HomePageScreen(
    viewModel: HomePageViewModel = koinViewModel(),
    contentPadding: PaddingValues
) {
    // collectAsState with no initial value requires these flows to be StateFlows. Each emission
    // recomposes this screen.
    val homepageData by viewModel.homeModule.collectAsState()
    val modules by viewModel.updatableModulesFlow.collectAsState()
    val homePageContentState by viewModel.homeStateFlow.collectAsState()
    val sollaLix = viewModel.sollaLix
    val items by viewModel.scrollOffsetsFlow.collectAsState()
    val scrollToTop by viewModel.scrollToTop.collectAsState()

    // The list state is remembered above the Crossfade, so the scroll position survives
    // content-state swaps for as long as this screen stays in composition.
    val listState = rememberLazyListState()

    // Runs onScreenResumed each time the lifecycle reaches RESUMED, including the first
    // composition and every return from the background. The empty onPauseOrDispose block is
    // required by the effect's API.
    LifecycleResumeEffect(viewModel) {
        viewModel.onScreenResumed()
        onPauseOrDispose { }
    }

    showContent(
        homePageContentState,
        homepageData,
        modules,
        sollaLix,
        contentPadding,
        items,
        viewModel::getFallBackImage,
        viewModel::navigateRequest,
        {
            viewModel.saveScrollOffsets(it)
        },
        viewModel::trackSocialLinks,
        viewModel::openHelpPage,
        viewModel.localeDataProvider,
        listState,
        scrollToTop,
        viewModel::onScrollToTopHandled
    )

}

@Composable
fun showFallback(getFallBackImage: (Boolean) -> String) {
    val configuration = LocalConfiguration.current
    val isDark by
        remember(configuration) {
            // Keyed on the configuration so a rotation rebuilds the check; true when the device is
            // in landscape orientation, which is what the fallback image lookup expects.
            derivedStateOf {
                configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            }
        }
    // Only a change of isDark rebuilds this value. The getFallBackImage captured at that moment is
    // the one called, so a URL is fetched once per orientation value.
    val imageUrl by remember(isDark) {
        derivedStateOf { getFallBackImage(isDark) }
    }
    // ContentScale.None draws the image at its intrinsic size without scaling, centred within the
    // full-width bounds.
    ImageContent.drawImageContent(
        data = imageUrl,
        contentDescription = "Homepage Fallback",
        imageName = "homepage_fallback",
        modifier = Modifier
            .fillMaxWidth(),
        contentScale = ContentScale.None
    )
}
