/*
 * Shows a padded horizontal row of fixed-size brand images, each reporting its image URL and name
 * when tapped. AutoScrollingBrandCarousel keeps the row's LazyListState and uses it for one timed
 * scroll step whenever the banners list changes. Each BrandBanner tracks its own image load so it
 * can show a placeholder with loadingEffect until the image arrives.
 */
package jalvolor.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import jalvolor.CategoryBanner
import app.theme.ThemeUtils.LocalPalette
import app.chip.ImageContent
import app.ui.modifier.loadingEffect
import kotlinx.coroutines.delay

/**
 * Composable element that shows a horizontally scrolling row of brand artwork images.
 * Two seconds after the banners change it scrolls to the next item.
 * */
@Composable
fun AutoScrollingBrandCarousel(
    banners: List<CategoryBanner>,
    onBrandLogoClick: (String, String) -> Unit
) {
    // Remembered across recompositions, so the effect below moves the same scroll position that
    // the LazyRow shows.
    val scrollState = rememberLazyListState()

    // Keyed on banners, so a new list cancels a pending wait and starts a fresh one. The body runs
    // once per key, so it advances a single item each time the list changes and does not repeat.
    LaunchedEffect(banners) {
        delay(2000L)
        // Jumps without animation to one past the first visible item, for example from index 3 to
        // index 4.
        scrollState.scrollToItem(scrollState.firstVisibleItemIndex + 1)
    }

    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 12.dp,
                end = 24.dp,
                bottom = 12.dp
            ),
        state = scrollState,
        horizontalArrangement = Arrangement.spacedBy(
            space = 12.dp,
        ),
    ) {
        items(banners) {
            BrandBanner(
                it,
                onBrandLogoClick
            )
        }
    }
}

/**
 * Composable element that shows clickable brand artwork for the carousel.
 */
@Composable
fun BrandBanner(
    banner: CategoryBanner,
    onBrandLogoClick: (String, String) -> Unit
) {
    // Set to true when the image reports loading. Only onSuccess sets it back to false, so the
    // placeholder stays until a load succeeds.
    val selected = remember { mutableStateOf(false) }
    val modifier = Modifier
        .height(44.dp)
        .width(74.dp)
        .clickable {
            // Passes the image URL first and the brand name second.
            onBrandLogoClick(banner.image, banner.name)
        }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        if (selected.value) {
            // Declared before the image, so this placeholder is drawn underneath it at the same
            // size.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(LocalPalette.current.placeholderColor)
                    .loadingEffect()
            )
        }
        ImageContent(
            url = banner.image,
            contentDescription = null,
            testTag = "brand_banner",
            modifier = Modifier.matchParentSize(),
            onLoading = { selected.value = true },
            onSuccess = { selected.value = false },
            contentScale = ContentScale.Fit,
        )
    }
}
