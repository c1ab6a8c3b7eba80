/*
 * Lays out a multi-teaser module as a box that carries the module's margin and background, then
 * its padding, and holds a column with an optional title followed by rows of teasers.
 * renderStackModule splits the items into rows of stackCount. renderTeasers gives each item in a
 * row an equal-weight cell and picks how to draw it by teaser type. renderTeaser draws a picture
 * teaser with a clickable, aspect-ratio-sized modifier whose click reports the teaser's target and
 * title together with the module.
 */
@file:JvmName("TeaserModuleKt")

package app.teaser

import app.cms.modules.ContentModule
import app.cms.modules.MultiTeaserModule
import app.cms.modules.Teaser.PictureTeaser
import app.cms.modules.Teaser
import app.cms.modules.Teaser.TextTeaser
import app.cms.modules.Teaser.VideoTeaser
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.background

@JvmName("renderModule")
@Composable
fun renderStackModule(
    module: MultiTeaserModule,
    onItemClick: ((String, String, ContentModule) -> Unit)
) {
    val title = module.collectionTitle
    val margin = module.margin
    // Padding is applied before the background, so the margin stays outside the coloured area.
    val backgroundModifier = Modifier.testTag("multi-teaser-teaser").padding(
        start = margin.left.dp,
        top = margin.top.dp,
        end = margin.right.dp,
        bottom = margin.bottom.dp
    ).background(parseColor(module.moduleBgColor))
    Box(backgroundModifier) {
        val margin2 = module.padding
        val containerModifier = Modifier.padding(
            start = margin2.left.dp,
            top = margin2.top.dp,
            end = margin2.right.dp,
            bottom = margin2.bottom.dp
        )
        Column(containerModifier, verticalArrangement = Arrangement.spacedBy(module.verticalSpacing.dp)) {
            // An empty title draws nothing.
            if (title.isNotEmpty()) {
                styledText(title, module.titleTextStyling)
            }
            // Teasers grouped into rows of stackCount
            module.items.chunked(module.stackCount).forEach { stackItem ->
                renderTeasers(module, stackItem, onItemClick)
            }
        }
    }
}

@Composable
fun renderTeaser(
    module: MultiTeaserModule,
    teaser: PictureTeaser,
    isFirst: Boolean = false,
    isLast: Boolean = false,
    onItemClick: ((String, String, ContentModule) -> Unit)
) {
    val interactionSource = remember { MutableInteractionSource() }
    // The teaser's own aspect ratio is used first; the module's applies only when the teaser's is
    // null.
    val aspectRatio = teaser.aspectRatio ?: module.aspectRatio
    // Passing null as the indication gives the click no visual feedback.
    val modifier = Modifier.testTag("teaser-image").aspectRatio(aspectRatio)
        .clickable(interactionSource, null) { onItemClick(teaser.target, teaser.title, module) }
    teaserLayout(modifier, teaser, hasKickerText = isFirst, imageScaleType = isLast, module = module, onItemClick = onItemClick)
}

@Composable
fun renderTeasers(
    module: MultiTeaserModule,
    teasers: List<Teaser>,
    onItemClick: ((String, String, ContentModule) -> Unit)
) {
    // One interaction source is shared by every video teaser in the row.
    val interactionSource = remember { MutableInteractionSource() }
    Row(horizontalArrangement = Arrangement.spacedBy(module.horizontalSpacing.dp), verticalAlignment = Alignment.Top) {
        teasers.forEach { item ->
            Box(Modifier.weight(1f)) {
                if (item is PictureTeaser) {
                    if (item.isButtonVisible || item.buttonLabel.isNotEmpty()) {
                        // For a positive stackCount, exactly one of the two flags is true:
                        // stackCount 1 sets isFirst, and any larger value sets isLast. Teasers
                        // without a button keep both flags false.
                        renderTeaser(module, item, module.stackCount == 1, module.stackCount > 1, onItemClick)
                    } else {
                        renderTeaser(module, item, onItemClick = onItemClick)
                    }
                } else if (item is VideoTeaser) {
                    // Video cells are sized by the module's aspect ratio only, and their button
                    // flag comes from the label alone.
                    val teaserModifier = Modifier.testTag("teaser-video").aspectRatio(module.aspectRatio)
                        .clickable(interactionSource, null, onClick = SubtitleClickLambda(onItemClick, item, module)::invoke)
                    posterTeaser(teaserModifier, item, module, onItemClick, item.buttonLabel.length > 0)
                } else if (item is TextTeaser) {
                    // Teaser types other than these three still get an empty weighted cell.
                    styledText(item.text, item.teaserTextPlainStyling, Modifier.fillMaxWidth().testTag("teaser-text"))
                }
            }
        }
    }
}
