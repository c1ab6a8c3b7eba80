/*
 * Draws a horizontally scrolling row of colour swatch images tied to a PagerState. Tapping a
 * swatch switches the pager page, and the swatch of the current page is outlined. ColourChips
 * measures the available width, derives a per-chip offset and pixel stride, and owns the
 * ScrollState; on each page change it scrolls just far enough to bring the selected swatch into
 * view. It passes the pager, URLs, coroutine scope, scroll state and a SwatchViewportConfig to
 * ColourChipsContent, which lays out the swatches and handles taps. Both composables share the
 * same PagerState and ScrollState, so taps, page changes and scrolling stay in step.
 */
package app.ui.colourchips

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.chip.ImageContent
import app.theme.ThemeUtils.LocalPalette
import app.theme.SwatchDimens
import app.ui.design.SwatchViewportConfig
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import uk.co.welnevio.android.R

/**
 * Renders one swatch per URL in list order, and each URL's index is also the pager page it
 * selects.
 */
@Composable
fun ColourChipsContent(
    pagerState: PagerState,
    colourChipsUrl: List<String>,
    scope: CoroutineScope,
    scrollState: ScrollState,
    config: SwatchViewportConfig
) {
    val swatchRadius = SwatchDimens.cornerRadius
    val imageSize = 22.dp
    // The corner radius relative to the image size decides the swatch shape.
    val shape = if (swatchRadius == 0.dp) {
        RectangleShape
    } else {
        // Dp divided by Dp gives a plain Float, which is compared exactly. A radius of 11.dp gives
        // 0.5 and a 50 percent rounded shape, 22.dp gives 1 and a circle, and any other ratio
        // keeps the fixed radius.
        when (swatchRadius / imageSize) {
            0.5F -> RoundedCornerShape(50)
            1F -> CircleShape
            else -> RoundedCornerShape(swatchRadius)
        }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(scrollState),
        horizontalArrangement = Arrangement.spacedBy(config.spaceBetweenSwatches.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Selection is read from pagerState.currentPage during composition, so a page change
        // recomposes the row and moves the outline.
        colourChipsUrl.forEachIndexed { index, imageUrl ->
            val isSelected = pagerState.currentPage == index
            // A tap launches scrollToPage in the caller's scope, which jumps to the page without
            // animation. The page change then drives both the outline here and the scroll
            // adjustment in ColourChips.
            Box(
                modifier = Modifier
                    .size(config.swatchItemSize.dp)
                    .clip(shape)
                    .clickable { scope.launch { pagerState.scrollToPage(index) } }
            ) {
                // The 22.dp image sits inside the item box. The content description appends the
                // 1-based position, while the test tags use the 0-based index.
                ImageContent(
                    url = imageUrl,
                    contentDescription = (stringResource(R.string.plp_swatch_image_content_desc) + " " + (index + 1)),
                    imageSource = "colourway_slider",
                    modifier = Modifier
                        .size(imageSize)
                        .clip(shape)
                        .testTag("ColourwaySliderImage$index"),
                    crossfade = false
                )
                if (isSelected) {
                    // Two stacked 1.dp borders form the selection ring, both following the swatch
                    // shape. The palette border colour is on the outside, and after 1.dp of
                    // padding a white border sits inside it.
                    Box(
                        modifier = Modifier
                            .size(config.swatchItemSize.dp)
                            .border(BorderStroke(1.dp, LocalPalette.current.swatchBorderColor()), shape)
                            .padding(1.dp)
                            .border(BorderStroke(1.dp, Color.White), shape)
                            .testTag("ColourwaySliderIndicator$index")
                    )
                }
            }
        }
    }
}

/**
 * chipWidth and chipSpacing are dp values that feed both the offset calculation and the scroll
 * stride.
 */
@Composable
fun ColourChips(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    colourChipsUrl: List<String>,
    chipWidth: Float = 26f,
    chipSpacing: Float = 2f,
) {
    // With zero or one URL nothing is drawn and no state is remembered.
    if (colourChipsUrl.size <= 1) return
    val scope = rememberCoroutineScope()
    BoxWithConstraints(
        modifier
            .fillMaxWidth()
    ) {
        val scrollState = rememberScrollState()
        // The offset is recomputed only when the width, chip width, chip spacing or URL count
        // changes. ChipsOffset receives the BoxWithConstraints scope as parentWidth.
        val chipAndOffset: State<Dp> = remember(maxWidth, chipWidth, chipSpacing, colourChipsUrl.size) {
            derivedStateOf {
                chipWidth.ChipsOffset(
                    parentWidth = this,
                    chipSpacing = chipSpacing,
                )
            }
        }
        // This is one chip's stride in pixels: the derived offset plus the chip width, converted
        // with the current density.
        val indicatorChipSpaceSize = with(LocalDensity.current) { (chipAndOffset.value + chipWidth.dp).toPx() }
        // This is the viewport width in pixels from the measured constraints, in the same unit as
        // the scroll positions.
        val size = constraints.maxWidth
        // Keeps the selected swatch scrolled into view whenever the page changes.
        LaunchedEffect(pagerState.currentPage) {
            // current and next are the left and right edges of the selected chip in scroll
            // coordinates.
            val current = pagerState.currentPage * indicatorChipSpaceSize
            val next = current + indicatorChipSpaceSize

            val withinViewPort =
                (scrollState.value <= current && next <= scrollState.value + size)

            // Nothing scrolls when the chip already lies fully inside the visible range.
            if (withinViewPort) return@LaunchedEffect

            // A chip past the left edge is aligned to the left edge; otherwise its right edge is
            // aligned to the viewport's right edge. With a 60px stride, a 200px viewport and
            // scroll 0, page 4 spans 240 to 300, so the scroll becomes 300 - 200 = 100. Going back
            // to page 1, which spans 60 to 120, then scrolls to 60.
            val newValue = if (current < scrollState.value) {
                current
            } else {
                next - size.toFloat()
            }
            // The Float target is rounded because scrollTo takes whole pixels.
            scrollState.scrollTo(newValue.roundToInt())
        }
        // The config is built from the same chipWidth and offset that set the scroll stride above.
        ColourChipsContent(
            pagerState = pagerState,
            colourChipsUrl = colourChipsUrl,
            scope = scope,
            scrollState = scrollState,
            config = SwatchViewportConfig(chipWidth, chipAndOffset.value.value)
        )
    }
}
