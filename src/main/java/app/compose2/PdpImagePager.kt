/*
 * Renders a product image pager and stacks an overlay image, a favourite button, a zoom icon and a
 * page indicator over it in one Box. The pager page and the component's currentImagePagerPosition
 * stay in step both ways: an outside position change scrolls the pager, and a user swipe reports
 * the new page through onImageChanged and preloads that page's image. The overlay fades in only
 * when it is enabled, its image has loaded, and showNavArrows and showZoomIcon are not both set.
 * ImageOverlay reports its load result through onRetry, and ZoomIcon passes the page index to the
 * tap callback.
 */
package app.compose2

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ZoomIn
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.chip.ImagePager
import app.chip.RemoteImage
import app.media.MediaType
import app.navigation.LocalAnimatedVisibilityScope
import app.pdp.state.ImagePagerData
import app.theme.ThemeUtils.LocalPalette as LocalThemeColors
import app.ui.buttons.favouriteIconButton
import app.ui.design.isRailLayout
import coil.imageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest

@Composable
fun PdpImagePager(
    modifier: Modifier = Modifier,
    aspectRatio: Float = 0.75f,
    component: ImagePagerData,
    contentPadding: PaddingValues,
    onImageChanged: (Int) -> Unit,
    onTap: ((Int) -> Unit)?,
    onFavouriteClick: () -> Unit = {}
) {
    // Used to build the preload request and to reach the app's image loader.
    val context = LocalContext.current

    // Set from the overlay image's load result, true on success and false on error.
    var showImageOverlay by remember { mutableStateOf(false) }

    // True whenever the animated-visibility transition is not running.
    var showNavArrows by remember { mutableStateOf(false) }

    // Set to true when the pager reports an image has loaded.
    var showZoomIcon by remember { mutableStateOf(false) }

    // Keyed on every input, so the derived state is rebuilt when any of them changes. For example,
    // once the enter transition ends and a pager image loads, both flags are true and the overlay
    // hides.
    val isOverlayVisible by remember(
        component.isImageOverlayEnabled,
        showImageOverlay,
        showNavArrows,
        showZoomIcon
    ) {
        derivedStateOf {
            component.isImageOverlayEnabled && showImageOverlay && !(showNavArrows && showZoomIcon)
        }
    }

    // Animates between 0 and 1 so the overlay fades instead of switching, and is passed to
    // ImageOverlay as its alpha.
    val overlayAlpha by animateFloatAsState(if (isOverlayVisible) 1f else 0f)

    // The page count is read through a lambda, so it follows the current size of imageUrls.
    val pagerState = rememberPagerState(
        pageCount = { component.imageUrls.size }
    )

    val isFavourite by component.isFavourite.collectAsState()

    // Scrolls to a position set from outside. The bound check skips positions past the last page;
    // for example, position 5 with 3 images does nothing.
    LaunchedEffect(component.currentImagePagerPosition) {
        if (pagerState.currentPage != component.currentImagePagerPosition &&
            component.currentImagePagerPosition < pagerState.pageCount
        ) {
            pagerState.scrollToPage(component.currentImagePagerPosition)
        }
    }

    // Runs on each page change. The callback fires only when the page differs from the component's
    // position, so a scroll made by the effect above is not reported back.
    LaunchedEffect(pagerState.currentPage) {
        if(pagerState.currentPage != component.currentImagePagerPosition) onImageChanged(pagerState.currentPage)
        // Preload the current image without its query parameters
        val cleanUrl = component.imageUrls.getOrNull(pagerState.currentPage)?.first?.split("?")?.get(0)
            ?: return@LaunchedEffect
        // An out-of-range page has already returned early. For a URL such as img.jpg?w=400 this
        // requests img.jpg, with memory and disk caching enabled.
        val request = ImageRequest.Builder(context)
            .data(cleanUrl)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .build()
        context.imageLoader.enqueue(request)
    }

    val animatedVisibilityScope = LocalAnimatedVisibilityScope.current

    // Keyed on the transition's running flag and target, so the arrows flag turns off while it
    // animates and back on when it stops.
    LaunchedEffect(
        animatedVisibilityScope.transition.isRunning,
        animatedVisibilityScope.transition.targetState
    ) {
        showNavArrows = !animatedVisibilityScope.transition.isRunning
    }

    Box(
        modifier = modifier.testTag("PDP_IMAGE_PAGER"),
        contentAlignment = Alignment.Center
    ) {
        // The test tag shows a 1-based position, e.g. page index 0 of 4 gives "PDP_IMAGE 1/4".
        // Keys come from the first element of each imageUrls pair, and a tap passes the current
        // page.
        ImagePager(
            modifier = Modifier.testTag("PDP_IMAGE " + (pagerState.currentPage + 1) + "/" + pagerState.pageCount),
            key = { page -> component.imageUrls[page].first },
            pagerState = pagerState,
            aspectRatio = aspectRatio,
            image = { page -> component.imageUrls[page] },
            userScrollEnabled = true,
            onTap = { onTap?.invoke(pagerState.currentPage) },
            onImageLoaded = { showZoomIcon = true },
        )

        // The bottom padding is 16dp or the content's bottom inset, whichever is larger; for
        // example, a 24dp inset gives 24dp.
        if (component.shouldDisplayFavourites) {
            favouriteIconButton(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp,
                        bottom = maxOf(contentPadding.calculateBottomPadding(), 16.dp)
                    ),
                size = 44,
                isFavourite = isFavourite,
                onClick = onFavouriteClick
            )
        }

        // Drawn above the pager and the favourite button. A failed overlay load sets
        // showImageOverlay to false, which keeps the overlay hidden.
        ImageOverlay(
            fraction = overlayAlpha,
            data = component,
            onRetry = { showImageOverlay = it }
        )

        // Shares the bottom-end corner with the favourite button and receives the page index
        // current at this composition.
        if (component.hasZoomIconOverlay) {
            ZoomIcon(onTap, pagerState.currentPage)
        }

        // The indicator appears only for two or more entries. videoPageIndex is -1 when no entry
        // is a video, and rail layouts add navigation-bar padding.
        if (component.imageUrls.size>1) {
            val indicatorModifier = Modifier
                .align(component.indicatorAlignment)
                .testTag("IMAGE_PAGER_INDICATOR_")
            PagerIndicatorRow(
                modifier = if (isRailLayout()) indicatorModifier.then(Modifier.navigationBarsPadding()) else indicatorModifier,
                pagerState = pagerState,
                videoPageIndex = component.imageUrls.indexOfFirst { it.second == MediaType.VIDEO },
                isEnhancedIndicatorEnabled = component.isEnhancedIndicatorEnabled
            )
        }
    }
}

/**
 * Uses a fixed 0.75 aspect ratio, separate from the pager's aspectRatio. At fraction 0 the overlay
 * is invisible but still composed, so its image load can finish and set the flag that makes it
 * visible.
 */
@Composable
fun ImageOverlay(
    fraction: Float,
    data: ImagePagerData,
    onRetry: (Boolean) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(fraction)
            .background(LocalThemeColors.current.overlayBackground, RectangleShape)
            .aspectRatio(0.75f)
    ) {
        // onSuccess and onError report true or false through onRetry, which is the caller's only
        // source for showImageOverlay.
        RemoteImage(
            url = data.overlay,
            contentDescription = null,
            failureTag = "pdp_image_overlay_load_failed",
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.75f),
            onSuccess = { onRetry(true) },
            onError = { onRetry(false) }
        )
    }
}

/**
 * Declared on BoxScope so align can pin it to the caller's bottom-end corner. A null onClick gives
 * a button that does nothing when tapped.
 */
@Composable
fun BoxScope.ZoomIcon(
    onClick:((Int)->Unit)?,
    index:Int,
) {
    IconButton(
        onClick = { onClick?.invoke(index) },
        modifier = Modifier
            .align(Alignment.BottomEnd)
            .testTag("PDP_ZOOM_ICON"),
    ) {
        Icon(imageVector = Icons.Default.ZoomIn, contentDescription = null)
    }
}
