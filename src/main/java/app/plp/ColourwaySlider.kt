/*
 * Draws a swatch slider tied to a pager: a row of swatch images that scrolls sideways, above a
 * track of equal-width segments. A selected segment is moved by a graphics layer driven by the
 * pager state. An effect keeps the scroll position in step with the pager's current page, so the
 * caller's PagerState is the only shared state. A list of one swatch or none gets a spacer of the
 * same height instead.
 */
package app.plp

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.chip.ImageContent
import app.pager.SwatchIndicatorTranslation
import app.theme.ThemeUtils.LocalPalette
import kotlin.math.ceil

/**
 * Swatch slider.
 *
 * Layout:
 *   • Horizontally scrolling row of swatch images
 *   • Indicator track below, with the selected indicator following [pagerState]
 *
 * With one swatch or none only a fixed-height spacer is shown.
 */
@Composable
fun ColourwaySlider(
    modifier: Modifier,
    pagerState: PagerState,
    orderedSwatchImageUrls: List<String>
) {
    // With one swatch or none, the early return skips every remember and effect below.
    if (orderedSwatchImageUrls.size <= 1) {
        // 12dp matches the full slider's height: 8dp swatch, 2dp top padding, 1dp track and 1dp
        // bottom padding, so the space taken stays the same.
        Spacer(
            modifier = modifier
                .height(8.dp + 2.dp + 1.dp + 1.dp)
                .fillMaxWidth()
        )
        return
    }

    // These are plain floats turned into dp where they are used. The same 20 sets the width of
    // each swatch, each track segment and the selected indicator, which keeps them lined up.
    val swatchWidth = 20f
    val swatchHeight = 8f
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // Rounded up to whole pixels, for example 20dp at density 2.625 is 52.5px, taken as 53.
        val swatchWidthPx = ceil(with(LocalDensity.current) { swatchWidth.dp.toPx() })
        val scrollState = rememberScrollState()
        val pageCount = orderedSwatchImageUrls.size
        // Keeps the selected swatch in view when the page changes
        LaunchedEffect(pagerState.currentPage) {
            // Scrolls so the current page's swatch starts at the left edge: page 3 with 53px
            // swatches scrolls to 159px. A page change restarts the effect and cancels any running
            // animation.
            scrollState.animateScrollTo((pagerState.currentPage * swatchWidthPx).toInt())
        }

        // Images and track share one scroll container, so each segment stays under its swatch
        // while scrolling.
        Column(
            modifier = Modifier
                .horizontalScroll(scrollState)
                .fillMaxWidth()
                .padding(top = 2.dp)
        ) {
            // pageCount equals the list size here, so every index read inside SwatchImageRow is in
            // range.
            SwatchImageRow(pageCount, orderedSwatchImageUrls, swatchWidth, swatchHeight)
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.CenterStart
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(bottom = 1.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    repeat(pageCount) {
                        Box(
                            modifier = Modifier
                                .width(swatchWidth.dp)
                                .height(1.dp)
                                .background(LocalPalette.current.indicatorTrack(), RectangleShape)
                                .testTag("ColourwaySliderIndicator" + pagerState.currentPage)
                        )
                    }
                }
                // Placed after the track in the same Box, so it is drawn over the track's start
                // before its graphics layer shifts it.
                SelectedIndicator(pagerState, swatchWidth)
            }
        }
    }
}

@Composable
fun SwatchImageRow(
    pageCount: Int,
    orderedSwatchImageUrls: List<String>,
    swatchWidth: Float,
    swatchHeight: Float
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        repeat(pageCount) { idx ->
            val url = orderedSwatchImageUrls[idx]
            ImageContent(
                imageUrl = url,
                contentDescription = "Swatch colour image $idx",
                imageDescription = "pdp_swatch",
                modifier = Modifier
                    .width(swatchWidth.dp)
                    .height(swatchHeight.dp)
                    .testTag("ColourwaySliderImage$idx"),
                crossfade = false
            )
        }
    }
}

@Composable
fun SelectedIndicator(
    pagerState: PagerState,
    width: Float
) {
    // The graphics layer moves only the drawing, not the layout, so the Box keeps its place at the
    // track start. SwatchIndicatorTranslation receives the width as a whole number and the pager
    // state.
    Box(
        modifier = Modifier
            .graphicsLayer(SwatchIndicatorTranslation(width.toInt(), pagerState))
            .testTag("SelectedColourwaySliderIndicator" + pagerState.currentPage)
            .width(width.dp)
            .height(1.dp)
            .background(LocalPalette.current.indicatorSelected(), RectangleShape)
    )
}
