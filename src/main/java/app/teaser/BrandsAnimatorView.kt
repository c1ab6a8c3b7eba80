/*
 * Draws a brands strip as a LazyRow that scrolls by itself. BrandsAnimatorView starts the list
 * state deep in the index range at a multiple of the item count. It then launches animateList,
 * which moves the list by a raw pixel delta on each frame while the view stays in composition.
 * BrandsAnimatorItem draws one clickable picture teaser and passes the teaser's target, title and
 * module to the click callback.
 */
package app.teaser

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.withFrameNanos
import app.chip.ImageContent
import app.cms.modules.BrandsAnimatorModule
import app.cms.modules.ContentModule
import app.cms.modules.Teaser

/**
 * Width is fixed at 100dp and height is 100 divided by aspect, so an aspect of 2 gives a 50dp tall
 * image.
 */
@Composable
fun BrandsAnimatorItem(item: Teaser.PictureTeaser, aspect: Float, module: ContentModule, onClick: (String?, String?, ContentModule?) -> Unit) {
    val height = 100f / aspect

    // Remembered so the clickable keeps the same interaction source across recompositions. With
    // indication null, no press feedback is drawn.
    val interactionSource = remember { MutableInteractionSource() }
    ImageContent.drawImageContent(item.imageURL, item.title,
        "brand",
        Modifier.testTag("teaser-image")
            .width(100.dp)
            .height(height.dp)
            .clip(RectangleShape)
            .clickable(interactionSource = interactionSource,
                indication = null,
                onClick = { onClick.invoke(item.target, item.title, module) }))
}

@Composable
fun BrandsAnimatorView(modifier: Modifier, module: BrandsAnimatorModule, onImageClick: (String?, String?, ContentModule?) -> Unit) {
    // Start near the middle of the virtual list, aligned to the first item
    val initialIndex = if (module.items.isEmpty()) 0 else (Int.MAX_VALUE / 2).let { start ->
        start - (start % module.items.size)
    }

    // The start index is a multiple of the item count. With 5 items, 1073741823 minus 3 gives
    // 1073741820. An empty item list starts at index 0.
    val listState: LazyListState = rememberLazyListState(initialFirstVisibleItemIndex = initialIndex)
    // Read only when the effect launches, so later changes to this state never reach the running
    // loop.
    val startC = remember { mutableFloatStateOf(0f) }
    // Keyed on Unit, the effect starts once when the view enters composition. Its coroutine is
    // cancelled when the view leaves, which is the only way the endless loop ends.
    LaunchedEffect(Unit) {
        animateList(System.nanoTime(), startC.floatValue, listState)
    }

    // The module margin becomes outer padding, while the module padding is content padding inside
    // the scrolling area.
    LazyRow(modifier = modifier
        .testTag("brands-animator-teaser")
        .padding(
            start = module.margin.left.dp,
            top = module.margin.top.dp,
            end = module.margin.right.dp,
            bottom = module.margin.bottom.dp,
        ),
        state = listState,
        contentPadding = PaddingValues(
            start = module.padding.left.dp,
            top = module.padding.top.dp,
            end = module.padding.right.dp,
            bottom = module.padding.bottom.dp,
        ),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = BabyStackContent(module, onImageClick)
    )
}

/**
 * Suspends once per frame, and each frame scrolls the list by a fixed 10 pixels, whatever time has
 * passed.
 */
suspend fun animateList(startTimeNanos: Long, listValue: Float, listState: LazyListState) {
    var prevFrameTimeNanos = startTimeNanos
    var listPrevValue = listValue
    while (true) {
        withFrameNanos { frameTimeNanos ->
            // Compute the amount of time since the last frame
            val elapsedNanos = frameTimeNanos - prevFrameTimeNanos
            // The first frame measures elapsed time from startTimeNanos, and later frames measure
            // it from the previous frame.
            prevFrameTimeNanos = frameTimeNanos

            // Compute the next value for the list
            val nextListValue = listPrevValue + elapsedNanos / 1_000_000_000.0f * 10f  // 10 units per elapsed second

            // Store new values
            listPrevValue = nextListValue

            // Scroll the list directly by a raw pixel delta
            listState.dispatchRawDelta(10f)
        }
    }
}
