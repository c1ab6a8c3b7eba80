/*
 * Renders a MultiTeaserModule as a padded column with an optional title followed by a grid of
 * picture teasers. BabyStack picks 2 or 4 columns from isRailLayout and passes the module's items,
 * spacing and aspect ratio to renderTeaserRow. renderTeaserRow splits the items into rows and pads
 * short rows with spacers. renderTeaser draws each cell as a clickable image and label that report
 * the teaser's target, title and module to onTeaserClick.
 */
package app.teaser

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.cms.modules.ContentModule
import app.cms.modules.Teaser
import app.cms.modules.MultiTeaserModule
import app.ui.design.isRailLayout
import app.chip.ImageContent

/**
 * BabyStack renders the module's teasers as a grid of rows with an optional title.
 */
@Composable
fun BabyStack(
    module: MultiTeaserModule,
    circleImages: Boolean,
    onTeaserClick: (url: String, alt: String, sourceModule: ContentModule) -> Unit,
) {
    val title = module.collectionTitle
    val isLargeLayout = isRailLayout()
    // The value is remembered per isLargeLayout value, so it only changes when the layout flag
    // changes; with the rail layout, 10 teasers become rows of 4, 4 and 2.
    val columnCount by remember(isLargeLayout) { derivedStateOf { if (isLargeLayout) 4 else 2 } }
    // Fixed at 50dp: it sets the circle size in renderTeaser and caps the label width in both
    // image modes.
    val imageSize = 50.dp

    // Module margins go on the outer column and module padding on the inner one, with both raw
    // values read as dp.
    Column(
        modifier = Modifier
            .testTag("baby-stack-image-teaser")
            .padding(
                start = module.margin.left.dp,
                top = module.margin.top.dp,
                end = module.margin.right.dp,
                bottom = module.margin.bottom.dp,
            )
            .fillMaxWidth(),
    ) {
        Column(
            modifier = Modifier.padding(
                start = module.padding.left.dp,
                top = module.padding.top.dp,
                end = module.padding.right.dp,
                bottom = module.padding.bottom.dp,
            ),
        ) {
            // Title if present
            if (title.isNotEmpty()) {
                // An empty collection title renders nothing, so the teaser rows start directly
                // under the padding.
                renderTitle(title)
            }

            renderTeaserRow(
                teasers = module.items,
                columnCount = columnCount,
                circleImages = circleImages,
                imageAspectRatio = module.aspectRatio,
                spacing = module.horizontalSpacing.dp,
                imageSize = imageSize,
                module = module,
                onTeaserClick = onTeaserClick,
            )
        }
    }
}

@Composable
fun renderTeaserRow(
    teasers: List<Teaser>,
    columnCount: Int,
    circleImages: Boolean,
    imageAspectRatio: Float,
    spacing: Dp,
    imageSize: Dp,
    modifier: Modifier = Modifier,
    module: MultiTeaserModule,
    onTeaserClick: (url: String, alt: String, sourceModule: ContentModule) -> Unit,
) {
    // chunked needs a positive size; only 2 or 4 is passed from BabyStack, and the last row holds
    // whatever remains.
    val rows = teasers.chunked(columnCount)
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        rows.forEach { row ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.spacedBy(spacing),
            ) {
                // Items that are not PictureTeaser are dropped here but still take up a place in
                // their chunk, so a four-item row with one other teaser shows three pictures and
                // one spacer.
                row.filterIsInstance<Teaser.PictureTeaser>().forEach { teaser ->
                    renderTeaser(
                        teaser = teaser,
                        circleImages = circleImages,
                        imageAspectRatio = imageAspectRatio,
                        imageSize = imageSize,
                        modifier = Modifier.weight(1f),
                        module = module,
                        onTeaserClick = onTeaserClick,
                    )
                }
                // Fill the missing cells of a short row so the teasers keep their width
                val emptySlots = columnCount - row.filterIsInstance<Teaser.PictureTeaser>().size
                // With 4 columns and 2 pictures, two weight-1 spacers are added, so each picture
                // keeps a quarter of the row width less spacing.
                if (emptySlots > 0) {
                    repeat(emptySlots) {
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }
}

@Composable
fun renderTeaser(
    teaser: Teaser.PictureTeaser,
    circleImages: Boolean,
    imageAspectRatio: Float,
    imageSize: Dp,
    modifier: Modifier,
    module: MultiTeaserModule,
    onTeaserClick: (url: String, alt: String, sourceModule: ContentModule) -> Unit,
) {
    // Circle mode uses a fixed square clipped to a circle; otherwise the width comes from the row
    // weight and the height from the module's aspect ratio.
    val imageModifier = if (circleImages) {
        Modifier.size(imageSize).clip(CircleShape)
    } else {
        Modifier.testTag("teaser-image").aspectRatio(imageAspectRatio)
    }
    // Passing a null indication to clickable below removes the visual press feedback.
    val interactionSource = remember { MutableInteractionSource() }
    // Keyed on the callback, teaser and module so clickable receives the same lambda across
    // recompositions; the target is sent as url and the title as alt.
    val onClick = remember(onTeaserClick, teaser, module) {
        { onTeaserClick(teaser.target, teaser.title, module) }
    }

    Column(
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClick,
        ),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title doubles as the image's description, and Crop fills the modifier's bounds.
        ImageContent.drawImageContent(
            teaser.imageURL,
            teaser.title,
            "baby_stack_teaser",
            imageModifier,
            contentScale = ContentScale.Crop,
        )
        // The label width is capped at imageSize, so in aspect-ratio mode it can be narrower than
        // the image above it.
        TeaserLabel(
            teaser.title,
            teaser.titleTextStyling,
            Modifier
                .widthIn(max = imageSize)
                .padding(bottom = 4.dp),
            2,
            2,
        )
    }
}

@Composable
fun renderTitle(text: String, modifier: Modifier = Modifier) {
    // The weighted Text takes the full row width, and the bottom padding separates the title from
    // the first row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
    ) {
        Text(
            text = text,
            modifier = Modifier.weight(1f),
        )
    }
}
