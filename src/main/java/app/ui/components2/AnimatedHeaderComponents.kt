/*
 * Cross-fades two headers over an app bar as a lazy list scrolls. appBarContainer turns the scroll
 * position into a target progress and animates it over 200 ms. animatedHeader shows the plain
 * header while progress is below 1 and the caller's header while it is above 0, so both are drawn
 * stacked in between.
 */
package app.ui.components2

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui.design.HeaderHeight
import app.ui.sheet.SheetHeader
import app.theme.ThemeUtils.LocalPalette
import app.ui.topbar.Header

object AnimatedHeaderComponents {
    @Composable fun animatedHeader(
        progress: Float,
        isAlternateSheetHeader: Boolean,
        alternateSheetHeaderTitle: String?,
        onAlternateSheetHeaderClose: () -> Unit,
        nonAlternateSheetHeader: @Composable (Color, Color) -> Unit
    ) {
        // The clamped expression is above zero exactly when progress is below 1, so the plain
        // header is removed only at full progress; at 0.99 it is still drawn.
        if ((1f - progress).coerceIn(0f, 1f) > 0f) Box(
            modifier = Modifier.statusBarsPadding().fillMaxWidth().height(HeaderHeight),
            contentAlignment = Alignment.CenterStart
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth().padding(end = 4.dp)
            ) {
                Header(modifier = Modifier.padding(start = 4.dp))
                // In alternate mode a weighted spacer pushes the SheetHeader to the end of the
                // row; a null title is shown as empty.
                if (isAlternateSheetHeader) {
                    Spacer(Modifier.weight(1f))
                    SheetHeader(
                        title = alternateSheetHeaderTitle.orEmpty(),
                        onClose = onAlternateSheetHeaderClose
                    )
                }
            }
        }
        // Both palette colors take progress as their alpha, so at 0.5 background and content are
        // half transparent.
        if (progress > 0f) nonAlternateSheetHeader(
            LocalPalette.current.headerBackground().copy(alpha = progress),
            LocalPalette.current.headerContent().copy(alpha = progress)
        )
    }

    @Composable fun appBarContainer(
        modifier: Modifier,
        lazyListState: LazyListState,
        isAlternateSheetHeader: Boolean = false,
        alternateSheetHeaderTitle: String? = null,
        onAlternateSheetHeaderClose: () -> Unit = {},
        nonAlternateSheetHeader: @Composable (Color, Color) -> Unit,
        appBar: @Composable () -> Unit
    ) {
        // Twice the header height in pixels; if HeaderHeight were 56 dp at density 2, the
        // threshold would be 224 px.
        val scrollThreshold = with(LocalDensity.current) { HeaderHeight.toPx() } * 2
        // Scroll progress of the list, from 0 at the top to 1 once scrolled past the threshold
        val targetProgress by remember {
            derivedStateOf {
                // Any item past the first counts as fully scrolled; otherwise 112 px of offset
                // against a 224 px threshold gives 0.5.
                if (lazyListState.firstVisibleItemIndex > 0) 1f
                else (lazyListState.firstVisibleItemScrollOffset / scrollThreshold).coerceIn(0f, 1f)
            }
        }
        // The test tag and headers follow this animated value, not the target, so they can trail
        // the scroll by up to 200 ms.
        val progress by animateFloatAsState(targetProgress, animationSpec = tween(durationMillis = 200))
        Box(
            modifier = modifier.then(
                Modifier.testTag(
                    if (progress == 1f) "APP_BAR_CONTAINER_VISIBLE" else "APP_BAR_CONTAINER_INVISIBLE"
                )
            )
        ) {
            appBar()
            animatedHeader(
                progress = progress,
                isAlternateSheetHeader = isAlternateSheetHeader,
                alternateSheetHeaderTitle = alternateSheetHeaderTitle,
                onAlternateSheetHeaderClose = onAlternateSheetHeaderClose,
                nonAlternateSheetHeader = nonAlternateSheetHeader
            )
        }
    }
}
