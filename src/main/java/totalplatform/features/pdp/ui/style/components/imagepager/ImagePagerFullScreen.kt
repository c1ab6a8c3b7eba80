/*
 * Shows a product's zoom images in a full-screen swipeable pager with a page indicator and a close
 * button. ImagePagerFullScreen picks the product-detail view model for the category, reads the
 * indicator settings and image list from it, and builds a pager state whose page count follows
 * that list. It reports page changes and taps back to the same view model, then hands everything
 * to ImagePagerContent for layout. CloseIconButton draws the bordered close control used in the
 * top corner.
 */
package totalplatform.features.pdp.ui.style.components.imagepager

import androidx.annotation.Keep
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import uk.co.welnevio.android.R
import androidx.compose.ui.unit.dp
import app.compose2.PagerIndicatorComposables.PagerIndicatorRow
import app.theme.ThemeDimens.buttonCornerRadius as ButtonCornerRadius
import app.theme.ThemeUtils.LocalPalette as LocalAppColors
import app.dranoto.ImageGallery
import androidx.compose.foundation.pager.PagerState as ProductListState
import androidx.compose.foundation.pager.rememberPagerState as rememberProductListState
import app.chip.ImagePager
import org.koin.androidx.compose.koinViewModel
import product.category.ProductCategory
import totalplatform.features.pdp.viewmodel.BundlePdpViewModel
import totalplatform.features.pdp.viewmodel.PdpDataViewModel
import totalplatform.features.pdp.viewmodel.PdpSofaViewModel
import totalplatform.features.pdp.viewmodel.PdpViewModel

/**
 * Keep stops code shrinking from removing or renaming this entry point. It is the screen-level
 * composable that connects one view model to the stateless ImagePagerContent.
 */
@Keep
@Composable
fun ImagePagerFullScreen(
    modifier: Modifier = Modifier,
    initialPage: Int,
    itemType: ProductCategory,
    pdpInstanceScopeId: String,
    onClose: () -> Unit = {}
) {
    // Sofa, sale-event and bundle categories each get their own view model, and every other
    // category falls back to PdpViewModel. Passing pdpInstanceScopeId as the key returns the
    // instance already stored under that key, so this screen shares state with the page that
    // opened it.
    val pdpViewModel: ImageGallery = when (itemType) {
        ProductCategory.SOFA -> koinViewModel<PdpSofaViewModel>(key = pdpInstanceScopeId)

        ProductCategory.SALE_EVENT -> koinViewModel<PdpDataViewModel>(key = pdpInstanceScopeId)

        ProductCategory.BUNDLE -> koinViewModel<BundlePdpViewModel>(key = pdpInstanceScopeId)

        else -> koinViewModel<PdpViewModel>(key = pdpInstanceScopeId)
    }

    // BundlePdpViewModel matches none of the typed branches, so bundles always get false here.
    val isEnhancedIndicatorEnabled = when (pdpViewModel) {
        is PdpSofaViewModel -> pdpViewModel.getSofaFlags().collectAsState().value.isEnhancedIndicatorEnabled
        is PdpViewModel     -> pdpViewModel.isEnhancedIndicatorsEnabled()
        is PdpDataViewModel -> pdpViewModel.isEnhancedIndicatorsEnabled()
        else                -> false
    }

    // Bundles get "centered", and ImagePagerContent treats any value other than "leading" as
    // bottom-centre.
    val pagerIndicatorPosition = when (pdpViewModel) {
        is PdpSofaViewModel -> pdpViewModel.getSofaFlags().collectAsState().value.pagerIndicatorPosition
        is PdpViewModel     -> pdpViewModel.getPagerIndicatorPosition()
        is PdpDataViewModel -> pdpViewModel.getPagerIndicatorPosition()
        else                -> "centered"
    }

    val zoomImageUrls = pdpViewModel.zoomImageUrls

    // initialPage only takes effect when the state is first remembered. The page count is read
    // through the lambda, so it follows zoomImageUrls.size.
    val pagerState = rememberProductListState(
        initialPage = initialPage
    ) { zoomImageUrls.size }

    // Report page changes; the initial page is only reported for sofas
    LaunchedEffect(pagerState.currentPage) {
        // The effect restarts on every page change, and its first run sees currentPage equal to
        // initialPage. Starting at page 2 and swiping to 3 reports 3. Swiping back to 2 reports
        // nothing for non-sofa items, because 2 equals initialPage.
        if (pagerState.currentPage != initialPage || itemType == ProductCategory.SOFA) {
            pdpViewModel.onImageChanged(pagerState.currentPage)
        }
    }

    val mediaAspectRatio = pdpViewModel.mediaAspectRatio

    ImagePagerContent(
        imageUrls = zoomImageUrls,
        pagerState = pagerState,
        mediaAspectRatio = mediaAspectRatio,
        isEnhancedIndicatorEnabled = isEnhancedIndicatorEnabled,
        pagerIndicatorPosition = pagerIndicatorPosition,
        onImageClick = {
            pdpViewModel.onImagedTapped(pagerState.currentPage)
        },
        onNavigateBack = { onClose() },
        modifier = modifier
    )
}

@Composable
fun CloseIconButton(modifier: Modifier, onClosedIconClick: () -> Unit) {
    IconButton(
        onClick = onClosedIconClick,
        modifier = modifier
            .size(48.dp)
            .border(
                BorderStroke(1.dp, LocalAppColors.current.outline),
                if (ButtonCornerRadius == 0.dp) {
                    RectangleShape
                } else {
                    // Corner radius relative to a 44dp reference size
                    when (ButtonCornerRadius / 44.dp) {
                        // The ratio is compared as an exact Float. A 22dp radius gives 0.5, which
                        // becomes a 50 percent rounded shape. A 44dp radius gives 1.0, which
                        // becomes a circle. An 8dp radius gives about 0.18 and keeps the plain 8dp
                        // rounding.
                        0.5f -> RoundedCornerShape(50)
                        1.0f -> CircleShape
                        else -> RoundedCornerShape(ButtonCornerRadius)
                    }
                }
            ),
        colors = IconButtonDefaults.iconButtonColors(
            containerColor = LocalAppColors.current.surface,
            contentColor = LocalAppColors.current.surface,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = Color.Transparent
        )
    ) {
        // The icon has an explicit tint, so it stays visible even though contentColor matches the
        // surface container colour.
        Icon(painterResource(R.drawable.cross_m_default), stringResource(R.string.close), tint = LocalAppColors.current.tokenC1())
    }
}

@Composable
fun ImagePagerContent(
    modifier: Modifier,
    pagerState: ProductListState,
    imageUrls: List<Pair<String, Boolean>>,
    mediaAspectRatio: Float,
    onImageClick: () -> Unit,
    onNavigateBack: () -> Unit,
    isEnhancedIndicatorEnabled: Boolean,
    pagerIndicatorPosition: String,
) {
    // The pager is drawn first, so the indicator and the close button sit on top of it.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // The tag shows a 1-based position, so page index 0 of 5 reads "PDP_IMAGE 1/5". Both
        // lambdas index imageUrls directly, so pagerState's page count must not exceed
        // imageUrls.size. onImageClick is wired to ImagePager's onPageChange callback.
        ImagePager(
            Modifier.testTag("PDP_IMAGE ${pagerState.currentPage + 1}/${pagerState.pageCount}"),
            { index -> imageUrls[index].first },
            pagerState,
            mediaAspectRatio,
            true,
            { index -> imageUrls[index].second },
            onPageChange = onImageClick,
            backgroundColor = LocalAppColors.current.imageBackground
        )

        // A single image or an empty list shows no indicator. The close button below is always
        // added and is kept clear of the status bar before its 16dp margin.
        if (imageUrls.size > 1) {
            val indicatorAlignment = if (pagerIndicatorPosition == "leading") Alignment.BottomStart else Alignment.BottomCenter
            // This is the first entry whose flag is true, or -1 when none is.
            val selectedIndex = imageUrls.indexOfFirst { it.second }
            PagerIndicatorRow(
                pagerState = pagerState,
                selectedIndex = selectedIndex,
                isEnhancedIndicatorEnabled = isEnhancedIndicatorEnabled,
                modifier = Modifier
                    .navigationBarsPadding()
                    .align(indicatorAlignment)
                    .testTag("IMAGE_PAGER_INDICATOR_")
            )
        }

        // Close button in top right
        CloseIconButton(
            modifier = Modifier
                .testTag("PDP_FULLSCREEN_IMAGE_CLOSE_BUTTON")
                .align(Alignment.TopEnd)
                .statusBarsPadding()
                .padding(top = 16.dp, end = 16.dp),
            onNavigateBack
        )
    }
}
