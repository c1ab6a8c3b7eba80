/*
 * Hosts the size guide screen. It gets a view model from Koin for this guide, seeded with the
 * guide, and collects its guide data and id-to-index map as Compose state. It then renders
 * SizeGuideContent full size on the theme background. User actions go back to the view model:
 * switch taps through SizeGuideSwitchHandler, link clicks to trackLinkClick, and logo visibility
 * to onLogoVisibilityChange.
 */
package app.sizeguide2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.providers.SizingGuide
import sizingguide.SizingGuideViewModel
import app.theme.ThemeUtils.LocalPalette as LocalAppColors
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun SizeGuideScreen(
    modifier: Modifier = Modifier,
    sizeGuideData: SizingGuide
) {
    // Keying by the guide id gives each guide its own view model instance, so separate guides
    // don't share state. The parameters lambda passes the guide to the Koin definition.
    val viewModel = koinViewModel<SizingGuideViewModel>(key = sizeGuideData.id.toString()) {
        parametersOf(
            sizeGuideData
        )
    }
    val sizingGuideData by viewModel.sizingGuideDataFlow.collectAsState()
    val idMap by viewModel.idToIndexMap.collectAsState()
    val lazyListState = rememberLazyListState()

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background, RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        SizeGuideContent(
            modifier = Modifier.fillMaxSize(),
            sizingGuideData = sizingGuideData,
            idToIndexMap = idMap,
            lazyListState = lazyListState,
            onSwitchSelection = remember(viewModel) { SizeGuideSwitchHandler(viewModel) },
            onLinkClick = { viewModel.trackLinkClick() },
            onLogoVisibilityChange = { isVisible -> viewModel.onLogoVisibilityChange(isVisible) }
        )
    }
}
