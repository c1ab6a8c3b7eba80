/*
 * Lays out a horizontal row of navigation chips and spreads the titles across the available width.
 * It also plays a one-time scroll hint. It measures every title in the theme's paragraph style,
 * adds fixed per-item padding, and divides any leftover width among the gaps. When the titles
 * overflow, it keeps fixed spacing and the row scrolls. ZenmeBexScrollEffect shares the
 * LazyListState with the LazyRow so it can move the row, and it gets the measured total width to
 * size its scroll back.
 */
package app.zenmebex

import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import app.theme.TextTransform
import app.theme.ThemeUtils
import kotlinx.coroutines.delay
import navigation2.NavigationUiModel
import java.util.Locale

@Composable
fun ZenmeBexRow(
    modifier: Modifier,
    zenmeBexItems: List<NavigationUiModel>,
    showHeader: Boolean,
    onItemClick: (NavigationUiModel) -> Unit,
    zenmeBexAnimateComplete: () -> Unit,
) {
    BoxWithConstraints {
        // A zero minimum interactive size stops Material3 components inside from being padded up
        // to the default touch-target size.
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
            val density = LocalDensity.current
            val itemSpacing = 8.dp
            val slotLowerD = ThemeUtils.LocalSpacing.current.slotLowerD()
            val textTransform = slotLowerD.textTransform
            val textStyle: TextStyle = slotLowerD.paragraphStyle

            val listState = rememberLazyListState()
            val textMeasurer = rememberTextMeasurer()
            val fullWidth = maxWidth

            // Summed text width of all titles, in pixels
            val totalItemsWidth  = zenmeBexItems.sumOf {
                // When the theme calls for uppercase, the title is uppercased before measuring, so
                // the widths reflect uppercase glyphs.
                val title = if (textTransform == TextTransform.UppercaseTransform) {
                    it.title.uppercase(Locale.ROOT)
                } else {
                    it.title
                }
                // Empty Constraints, no soft wrap and clipping give each title's natural
                // single-line width in pixels.
                val result = textMeasurer.measure(
                    text = AnnotatedString(title),
                    style = textStyle,
                    overflow = TextOverflow.Clip,
                    softWrap = false,
                    maxLines = Int.MAX_VALUE,
                    constraints = Constraints(),
                )
                result.size.width
            }

            // With 3 items this is 8·2·3 + 16 = 64dp: each chip's own horizontal padding plus the
            // row's content padding.
            val totalPadding = (itemSpacing * 2 * zenmeBexItems.size) + (itemSpacing * 2) // Left and right padding of each item

            // The text total is in pixels and is converted to dp before subtracting.
            val availableWidth = fullWidth - (with(density) { totalItemsWidth.toDp() } + totalPadding)

            // Example: 360dp wide with 200dp of text and 3 items gives 360 − (200 + 64) = 96dp
            // left, so each of the 2 gaps is 48dp. With one item, or with no width left, each gap
            // is 8dp.
            val spaceBetweenItems = if (zenmeBexItems.size > 1 && availableWidth > 0.dp ) {
                availableWidth / (zenmeBexItems.size - 1)
            } else {
                itemSpacing
            }

            ZenmeBexScrollEffect(
                showHeader = showHeader,
                items = zenmeBexItems,
                listState = listState,
                totalItemsWidth = totalItemsWidth,
                onAnimateComplete = zenmeBexAnimateComplete,
            )

            LazyRow(
                modifier = modifier,
                state = listState,
                contentPadding = PaddingValues(horizontal = itemSpacing),
                horizontalArrangement = Arrangement.spacedBy(spaceBetweenItems),
                verticalAlignment = Alignment.CenterVertically
            ) {
                items(zenmeBexItems) { item ->
                    val color = item.textColor?.takeIf { it.isNotEmpty() }?.let {
                        runCatching { Color(android.graphics.Color.parseColor(it)) }.getOrNull() // Safe parsing
                    } ?: ThemeUtils.LocalPalette.current.tokenP() // Default color
                    ChipComposable(
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(horizontal = itemSpacing),
                        text = item.title,
                        color = color,
                        onClick = {
                            onItemClick(item)
                        },
                        theme = slotLowerD,
                    )
                }
            }
        }
    }
}

@Composable
private fun ZenmeBexScrollEffect (
    showHeader: Boolean,
    items: List<NavigationUiModel>,
    listState: LazyListState,
    totalItemsWidth: Int,
    onAnimateComplete: () -> Unit,
) {
    // Keyed on Unit, so the effect runs once each time this enters composition and does not
    // restart when showHeader changes.
    LaunchedEffect(Unit) {
        if (!showHeader) return@LaunchedEffect
        // The callback fires before the animation starts, not after it ends.
        onAnimateComplete()
        if (items.isNotEmpty()) {
            // Jumps to the last chip first, so the hint starts from the far end of the row.
            listState.animateScrollToItem(items.lastIndex, 0)
            delay(500L)
            // After a 500ms pause it scrolls back by the total text width plus 500 pixels over
            // 1500ms.
            listState.animateScrollBy(value = -totalItemsWidth + (-500f), animationSpec = tween(durationMillis = 1500))
        }
    }
}
