/*
 * Draws the pager's page indicator as a row of animated dots. PagerIndicatorRow places the row on
 * a palette background. buildDotStates turns the page count and current page into a cached list of
 * IndicatorDotState: either one dot per page or a moving window of at most six. PagerIndicatorDot
 * blends each dot's fill and border colors with the scroll offset. It then hands them to
 * ImagePagerIndicator inside an AnimatedContent keyed on the dot's page, and all colors come from
 * LocalPalette.
 */
package app.compose2

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import app.theme.ThemeUtils.LocalPalette

import uk.co.welnevio.android.R

import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource

object PagerIndicatorComposables {

    /**
     * Draws one dot. Fill, border, icon color and size each animate over 100 ms. A video item also
     * gets a play icon.
     */
    @Composable
    fun ImagePagerIndicator(
        startColor: Color,
        endColor: Color,
        isSmall: Boolean,
        isVideoItem: Boolean,
        index: Int,
        count: Int,
        isSelected: Boolean,
    ) {
        val fill = animateColorAsState(startColor, tween(100)).value
        val border = animateColorAsState(endColor, tween(100)).value
        val palette = LocalPalette.current
        val icon = animateColorAsState(
            if (isSelected) palette.selectedIndicatorIcon() else palette.unselectedIndicatorIcon(), tween(100)
        ).value
        val dotSize = animateDpAsState(if (isSmall) IndicatorDimens.smallDotSize else IndicatorDimens.dotSize, tween(100)).value
        // The animated fill is drawn over a half-transparent black background of the same shape.
        // The tag is 1-based: index 0 of 5 pages gives "IMAGE_PAGER_INDICATOR_1/5".
        Box(
            Modifier.size(dotSize)
                .background(Color.Black.copy(alpha = 0.5f), CircleShape)
                .background(fill, CircleShape)
                .testTag("IMAGE_PAGER_INDICATOR_${index + 1}/${count}")
                .border(IndicatorDimens.borderWidth, border, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            if (isVideoItem) {
                // The content description comes from the play string resource, and the tint
                // follows the animated icon color.
                Icon(Icons.Filled.PlayArrow, stringResource(R.string.play), tint = icon)
            }
        }
    }

    /**
     * The row of dots on the indicator background; [selectedIndex] marks the video item, and the
     * enhanced indicator shows a moving window of the dots.
     */
    @Composable
    fun PagerIndicatorRow(
        modifier: Modifier,
        pagerState: PagerState,
        selectedIndex: Int,
        isEnhancedIndicatorEnabled: Boolean,
    ) {
        Box(
            modifier.padding(IndicatorDimens.rowPadding).wrapContentHeight()
                .background(LocalPalette.current.indicatorBackground(), androidx.compose.ui.graphics.RectangleShape)
        ) {
            // isEnhancedIndicatorEnabled is passed as buildDotStates' isDragged, so it selects the
            // windowed layout, and selectedIndex becomes the video index.
            buildDotStates(pagerState, selectedIndex, isEnhancedIndicatorEnabled)
        }
    }

    /**
     * Builds the dot list and emits it as a row. currentIndex only marks which dot gets the video
     * flag, while selection comes from pagerState.currentPage.
     */
    @Composable
    fun buildDotStates(
        pagerState: PagerState,
        currentIndex: Int,
        isDragged: Boolean,
    ) {
        val pageCount = pagerState.pageCount
        val current = pagerState.currentPage
        // The dot list is cached per page count, current page, video index and isDragged.
        val dots = remember(pageCount, current, currentIndex, isDragged) {
            if (isDragged) {
                // At most six dots, a window around the current page; dots away from the list's
                // edges are drawn small.
                val visibleCount = min(pageCount, 6)
                // The window starts three pages before the current page, clamped so it never
                // starts before page 0 or runs past the last page. Example: with 10 pages and
                // current 7, visibleCount is 6 and start = max(0, min(4, 4)) = 4, giving pages 4
                // to 9. With six or fewer pages the window is the whole list, and with 0 pages it
                // is empty.
                val start = max(
                    0,
                    min(current - 3, pageCount - visibleCount)
                )

                (start until start + visibleCount).mapIndexed { index, position ->
                    val isNearEdge = if (index == 0) {
                        position == 0
                    } else {
                        // Full-size dots are the first only when it is page 0, window slots 1 to 4
                        // always, and the sixth only when it is the last page. Example: 10 pages
                        // with current 7 gives pages 4 to 9, where page 4 is small and page 9 is
                        // full. Current 2 gives pages 0 to 5, where page 0 is full and page 5 is
                        // small.
                        index <= 4 || position == pageCount - 1
                    }

                    IndicatorDotState(
                        position,
                        current == position,
                        isSmall = !isNearEdge,
                        isVideoItem = position == currentIndex
                    )
                }
            } else {
                (0 until pageCount).map { position ->
                    IndicatorDotState(
                        index = position,
                        isSelected = current == position,
                        isSmall = false,
                        isVideoItem = position == currentIndex
                    )
                }
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(IndicatorDimens.dotSpacing), verticalAlignment = Alignment.CenterVertically) {
            // Dots are composed in list order without keys, so a changed list recomposes them by
            // position.
            dots.forEach { PagerIndicatorDot(it, pagerState) }
        }
    }

    /**
     * Works out a dot's fill and border colors from the scroll position, then draws it through
     * AnimatedContent.
     */
    @Composable
    fun PagerIndicatorDot(
        indicator: IndicatorDotState,
        pagerState: PagerState,
    ) {
        val targetPage = pagerState.targetPage
        val palette = LocalPalette.current
        val startColorDefault = palette.selectedIndicator()
        val endColorDefault = palette.unselectedIndicator()
        val selectedBorderColor = palette.selectedIndicatorBorder()
        val borderColorDefault = palette.unselectedIndicatorBorder()
        val pageIndex = indicator.index
        // The sign is dropped, so swipes in either direction blend by the same amount.
        val fraction = abs(pagerState.currentPageOffsetFraction)

        // Colors blend between the current page and the page being scrolled to.
        val startColor = when (pageIndex) {
            // Example: a fraction of 0.25 moves the current page's fill a quarter of the way from
            // selected to unselected, and the target page's fill a quarter of the way toward
            // selected. When targetPage equals currentPage, this first branch wins.
            pagerState.currentPage -> lerp(startColorDefault, endColorDefault, fraction)
            targetPage -> lerp(endColorDefault, startColorDefault, fraction)
            else -> endColorDefault
        }
        val endColor = when (pageIndex) {
            pagerState.currentPage -> lerp(selectedBorderColor, borderColorDefault, fraction)
            targetPage -> lerp(borderColorDefault, selectedBorderColor, fraction)
            else -> borderColorDefault
        }

        // When a dot's page index changes, as when the window shifts, the old and new dots scale
        // and fade over 200 ms. The frame's state is that page index, passed on for the test tag.
        AnimatedContent(
            pageIndex,
            transitionSpec = {
                (scaleIn(tween(200)) + fadeIn(tween(200))) togetherWith (scaleOut(tween(200)) + fadeOut(tween(200)))
            },
            label = "pagerIndicatorTransition",
        ) { state ->
            ImagePagerIndicator(
                startColor,
                endColor,
                indicator.isSmall,
                indicator.isVideoItem,
                state,
                pagerState.pageCount,
                indicator.isSelected,
            )
        }
    }
}
