/*
 * Renders a text-teaser module as a full-width coloured box: the margin sits outside the colour
 * and the padding inside. The items are stacked in a column. For each item, a kicker, a body text
 * and a title are shown in that order, and any part whose text is empty is left out. The kicker
 * (through TeaserItem) and the title call the shared click callback with the item's target and
 * title plus the module. The body text has no click handler.
 */
@file:JvmName("TeaserListKt")

package app.teaser

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import app.cms.modules.ContentModule
import app.cms.modules.Teaser
import app.cms.modules.TextTeaserModule

/**
 * The kicker becomes clickable only when the item has a target, and otherwise it is plain text.
 */
@Composable
fun TeaserItem(
    item: Teaser.TextTeaser,
    onItemClick: (String, String, ContentModule) -> Unit,
    module: TextTeaserModule,
) {

    val kickerTextStyle = item.kickerTextStyle
    val interactionSource = remember { MutableInteractionSource() }
    var kickerModifiers: Modifier =
        Modifier
            .fillMaxWidth(1.0f)
            .testTag("teaser-text")
    if (item.target.isNotEmpty()) {
        // Clicking the kicker reports the target and title, not the kicker text itself.
        val clickableModifiers = remember(onItemClick, item, module) { { onItemClick(item.target, item.title, module) } }
        kickerModifiers = kickerModifiers.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = clickableModifiers,
        )
    }

    // Int.MAX_VALUE lines means the kicker wraps as far as needed and is never cut off.
    styledText(item.kickerText, kickerTextStyle, kickerModifiers, maxLines = Int.MAX_VALUE)
}

@Composable
fun TeaserList(
    modifier: Modifier,
    model: TextTeaserModule,
    onItemClick: (String, String, ContentModule) -> Unit,
) {
    val margin = model.margin
    Box(
        modifier = modifier
            .fillMaxWidth(1.0f)
            .padding(start = margin.left, top = margin.top, end = margin.right, bottom = margin.bottom)
            .background(parseColor(model.backgroundColor), RectangleShape),
        contentAlignment = Alignment.TopStart,
    ) {
        val padding = model.padding
        Column(
            modifier = Modifier.padding(start = padding.left, top = padding.top, end = padding.right, bottom = padding.bottom),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each item can add up to three lines of text to the column.
            model.items.forEach { item ->
                val teaserModifier = Modifier
                    .fillMaxWidth(1.0f)
                    .testTag("teaser-text")

                // TeaserItem is not called for an empty kicker, so its target check only applies
                // to items that have kicker text.
                if (item.kickerText.isNotEmpty()) {
                    TeaserItem(item, onItemClick, model)
                }
                if (item.text.isNotEmpty()) {
                    val style = item.teaserTextPlainStyling
                    val modifier = teaserModifier
                    styledText(item.text, style, modifier, maxLines = Int.MAX_VALUE)
                }
                if (item.title.isNotEmpty()) {
                    // The title keeps its own styling except for the alignment, which is
                    // overridden to 3, and the colour, which is taken from the kicker so the two
                    // match.
                    val style = item.titleTextStyling.copy(textAlignment = 3)
                        .copy(textColor = item.kickerTextStyle.textColor)
                    val itemClick = remember(onItemClick, item, model) { { onItemClick(item.target, item.title, model) } }
                    // Unlike the kicker, the title is clickable even when the target is empty, and
                    // it shows the default press indication.
                    styledText(
                        item.title,
                        style,
                        teaserModifier.clickable(onClick = itemClick),
                        maxLines = Int.MAX_VALUE,
                    )
                }
            }
        }
    }
}
