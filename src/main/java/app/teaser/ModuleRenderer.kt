/*
 * Lays out a multi-teaser module in Jetpack Compose, either as a horizontally scrolling carousel
 * or as rows of teasers, then draws each teaser according to its kind. renderModule picks the
 * layout by comparing the module's teaserCount with the number of items. Both layouts put the
 * module margin outside the background colour and the module padding inside it, and they space
 * items by horizontalSpacing. renderTeaser gets its width or weight from the caller's modifier,
 * and picture and video teasers pass the item's target, title and module to onItemClick when
 * tapped.
 */
package app.teaser

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.cms.modules.ContentModule
import app.cms.modules.EdgeInsets
import app.cms.modules.MultiTeaserModule
import app.cms.modules.Teaser
import kotlin.math.max

@Composable
fun renderModule(
    module: MultiTeaserModule,
    onItemClick: (String, String, ContentModule) -> Unit
) {
    val teaserCount = module.teaserCount
    val teasers = module.items
    // The carousel is used only when there are more items than teaserCount, for example 5 items
    // with teaserCount 3. With equal or fewer items, the teasers fall into rows.
    if ((module.teaserCount < teasers.size)) {
        // 'carousel' scenario
        renderCarousel(module, teasers, onItemClick)
    } else {
        // chunked rejects sizes below 1, so max keeps the chunk size at least 1. For example, 5
        // items with teaserCount 2 give rows of 2, 2 and 1.
        val rowsOfTeasers = teasers.chunked(max(1, teaserCount))
        renderRows(module, rowsOfTeasers, onItemClick)
    }
}

@Composable
fun renderRows(
    module: MultiTeaserModule,
    rowsOfTeasers: List<List<Teaser>>,
    onItemClick: (String, String, ContentModule) -> Unit
) {
    val backgroundColor = module.moduleBgColor
    val borderPadding: EdgeInsets = module.margin
    val itemSpacing = module.horizontalSpacing
    // The weights list applies to a row only when its length equals that row's size. With weights
    // [2, 1, 1], full rows of 3 split 2:1:1, and a final row of 2 falls back to equal weights.
    val weights = module.variableWidthValue
    val modifier = Modifier.testTag("multi-teaser-teaser")
    // Modifier order matters here: padding comes before background, so the margin stays outside
    // the coloured area.
    Column(
        modifier = modifier.padding(
            start = borderPadding.left.dp,
            top = borderPadding.top.dp,
            end = borderPadding.right.dp,
            bottom = borderPadding.bottom.dp
        ).background(parseColor(backgroundColor)),
        verticalArrangement = Arrangement.spacedBy(itemSpacing.dp)
    ) {
        rowsOfTeasers.forEach { rowOfTeasers ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(
                    start = module.padding.left.dp,
                    top = module.padding.top.dp,
                    end = module.padding.right.dp,
                    bottom = module.padding.bottom.dp
                ),
                horizontalArrangement = Arrangement.spacedBy(itemSpacing.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                rowOfTeasers.forEachIndexed { index, teaser ->
                    // per-teaser weights apply only when they match the row size
                    if (weights != null && (rowOfTeasers.size == weights.size)) {
                        // Compose's weight requires a value above zero, so every entry used here
                        // must be positive.
                        val teaserWeight = weights[index].toFloat()
                        renderTeaser(
                            Modifier.weight(teaserWeight),
                            module,
                            teaser,
                            onItemClick
                        )
                    } else {
                        // Weight 1 for every teaser shares the row width equally once spacing is
                        // taken out.
                        renderTeaser(Modifier.weight(1f), module, teaser, onItemClick)
                    }
                }
            }
        }
    }
}

@Composable
fun renderCarousel(
    module: MultiTeaserModule,
    teasers: List<Teaser>,
    onItemClick: (String, String, ContentModule) -> Unit
) {
    val itemSpacing = module.horizontalSpacing
    val siblingPadding = module.padding
    // The item width removes teaserCount spacings and both side paddings from the screen width. It
    // then divides the rest by teaserCount plus a quarter. For example, a 360 dp screen with
    // spacing 8, teaserCount 3 and side padding 16 + 16 gives (360 − 56) / 3.25 ≈ 93.5 dp.
    val siblingPaddingSum = siblingPadding.left + siblingPadding.right
    // leaves a quarter of a teaser visible to hint at scrolling
    val itemWidth = (LocalConfiguration.current.screenWidthDp - ((itemSpacing *
        module.teaserCount.toFloat()) + siblingPaddingSum)) / (module.teaserCount.toFloat() + 0.25f)
    val contentPadding: EdgeInsets = module.margin
    Box(
        modifier = Modifier.padding(
            start = contentPadding.left.dp,
            top = contentPadding.top.dp,
            end = contentPadding.right.dp,
            bottom = contentPadding.bottom.dp
        ).background(
            parseColor(module.moduleBgColor)
        )
    ) {
        // The module padding sits inside the Box, so the background colour shows behind it. The
        // margin stays outside.
        LazyRow(
            modifier = Modifier.padding(
                start = siblingPadding.left.dp,
                top = siblingPadding.top.dp,
                end = siblingPadding.right.dp,
                bottom = siblingPadding.bottom.dp
            ),
            horizontalArrangement = Arrangement.spacedBy(itemSpacing.dp)
        ) {
            // Every carousel teaser gets the same fixed width instead of a weight.
            items(teasers) { teaser ->
                renderTeaser(Modifier.width(itemWidth.dp), module, teaser, onItemClick)
            }
        }
    }
}

@Composable
fun renderTeaser(
    modifier: Modifier,
    module: MultiTeaserModule,
    item: Teaser,
    onItemClick: (String, String, ContentModule) -> Unit
) {
    val moduleAspectRatio = module.aspectRatio
    // remember keeps one interaction source across recompositions. The clickable picture and video
    // branches use it with a null indication, so taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Column(modifier = modifier) {
        when (item) {
            is Teaser.TextTeaser -> {
                // Text teasers show only the kicker text, without a line limit, and have no click
                // handler.
                styledText(
                    item.kickerText,
                    item.kickerTextStyle,
                    Modifier.fillMaxWidth().testTag("teaser-text"),
                    maxLines = Int.MAX_VALUE
                )
            }

            is Teaser.PictureTeaser -> {
                // A picture's own aspect ratio wins when it is non-null, and the module's aspect
                // ratio is used otherwise.
                val rowImageModifier =
                    Modifier
                        .testTag("teaser-image")
                        .aspectRatio(item.aspectRatio ?: moduleAspectRatio)
                val rowModifier = rowImageModifier.clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) {
                    onItemClick(item.target, item.title, module)
                }
                val imageModifier =
                    rowModifier
                // The overlay is shown when the button is visible or the title is non-empty.
                val showOverlay = item.isButtonVisible || item.title.isNotEmpty()
                teaserLayout(
                    modifier = imageModifier,
                    item = item,
                    showOverlay = showOverlay,
                    module = module,
                    onItemClick = onItemClick
                )
            }

            is Teaser.VideoTeaser -> {
                // Video teasers always take the module's aspect ratio, even when the item has its
                // own.
                posterTeaser(
                    Modifier
                        .testTag("teaser-video")
                        .aspectRatio(moduleAspectRatio)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null
                        ) {
                            onItemClick(item.target, item.title, module)
                        },
                    item, module, onItemClick, false
                )
            }

            else -> {}
        }
    }
}
