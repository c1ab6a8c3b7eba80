/*
 * Renders an accordion banner module as Compose UI. moduleScreen applies the outer margin, and
 * moduleContent paints the background and inner padding. moduleContent then lays the teasers out
 * in a column or a row. For each teaser, moduleItem emits an image banner and a text block in a
 * module-chosen order. Every clickable part reports the teaser's target, the module id and the
 * module itself through the same onItemClick callback.
 */
@file:JvmName("ModuleListKt")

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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.chip.ImageContent
import app.cms.modules.AccordionBannerModule
import app.cms.modules.AccordionTextAlignment
import app.cms.modules.ContentModule
import app.cms.modules.Teaser
import app.cms.modules.TextStyle


@Composable
fun moduleScreen(module: AccordionBannerModule, onItemClick: (String, String, ContentModule) -> Unit) {
    // The margin wraps moduleContent, so it sits outside the painted background, while
    // module.padding sits inside it.
    val margin = module.margin
    Box(
        Modifier.padding(margin.left.dp, margin.top.dp, margin.right.dp, margin.bottom.dp),
        contentAlignment = Alignment.TopStart
    ) {
        moduleContent(module, onItemClick)
    }
}

@Composable
fun moduleItem(module: AccordionBannerModule, item: Teaser, onItemClick: (String, String, ContentModule) -> Unit) {
    // The text block is placed before the banner image when the module asks for it.
    if (module.accordionShowImageAfterText == true) {
        itemLayout(module, item, onItemClick)
        accordionBanner(module, item, onItemClick)
    } else {
        // A null or false flag lands here, so the image comes first by default.
        accordionBanner(module, item, onItemClick)
        itemLayout(module, item, onItemClick)
    }
}

@Composable
fun accordionBanner(module: AccordionBannerModule, item: Teaser, onItemClick: (String, String, ContentModule) -> Unit) {
    // Only picture teasers have a banner; text teasers emit nothing here.
    if (item is Teaser.PictureTeaser) {
        // The remembered source survives recomposition, and a null indication makes the image
        // clickable without a visual press effect.
        val interactionSource = remember { MutableInteractionSource() }
        val clickable = Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = { onItemClick(item.target, module.id, module) }
        )
        ImageContent.drawImageContent(
            item.imageURL,
            item.title,
            "accordion_banner",
            clickable.width((item.width ?: 56f).dp).aspectRatio(item.aspectRatio ?: 0.8f),
            contentScale = ContentScale.Fit
        )
    }
}

@Composable
fun itemLayout(module: AccordionBannerModule, item: Teaser, onItemClick: (String, String, ContentModule) -> Unit) {
    if (item is Teaser.PictureTeaser) {
        // Unlike the banner, this click uses the default indication.
        val clickable = Modifier.clickable { onItemClick(item.target, module.id, module) }
        val horizontal = when (module.accordionTextAlignment) {
            AccordionTextAlignment.LEFT -> Alignment.Start
            AccordionTextAlignment.RIGHT -> Alignment.End
            else -> Alignment.CenterHorizontally
        }
        // The column uses the module's vertical spacing rule, so the labels are spaced the same
        // way as stacked items.
        Column(clickable, verticalArrangement = cornerShape(module), horizontalAlignment = horizontal) {
            textLabel(item.kickerText, item.kickerTextStyle)
            textLabel(item.title, item.titleTextStyling)
            textLabel(item.text, item.teaserTextPlainStyling)
        }
    } else if (item is Teaser.TextTeaser) {
        val clickable = Modifier.clickable { onItemClick(item.target, module.id, module) }
        // Text teasers are always start-aligned, whatever accordionTextAlignment says.
        Column(clickable, verticalArrangement = cornerShape(module), horizontalAlignment = Alignment.Start) {
            textLabel(item.kickerText, item.kickerTextStyle)
            textLabel(item.title, item.titleTextStyling)
            textLabel(item.text, item.teaserTextPlainStyling)
        }
    }
}

@Composable
fun moduleContent(module: AccordionBannerModule, onItemClick: (String, String, ContentModule) -> Unit) {
    val items = module.items
    val insets = module.padding
    // Background comes before padding, so the colour also fills the padded inset.
    val modifier = Modifier
        .fillMaxWidth()
        .background(Color(module.backgroundColor), RectangleShape)
        .padding(insets.left.dp, insets.top.dp, insets.right.dp, insets.bottom.dp)
    // A null flag counts as false and selects the row layout.
    if (module.accordionStackItemsForNarrowDevices ?: false) {
        Column(modifier, verticalArrangement = cornerShape(module), horizontalAlignment = Alignment.CenterHorizontally) {
            for (item in items) {
                moduleItem(module, item, onItemClick)
            }
        }
    } else {
        val horizontalSpacing = module.horizontalSpacing
        Row(
            modifier,
            horizontalArrangement = if (horizontalSpacing > 0f) Arrangement.spacedBy(horizontalSpacing.dp) else Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            for (item in items) {
                moduleItem(module, item, onItemClick)
            }
        }
    }
}

@Composable
fun textLabel(text: String?, textStyling: TextStyle) {
    // Skipping null or empty text keeps blank labels from taking a slot in a spaced column.
    if (text != null && text.length != 0) {
        styledText(text, textStyling)
    }
}

/**
 * Gives a fixed gap when verticalSpacing is positive (8 becomes spacedBy 8dp); otherwise it gives
 * SpaceBetween, which pushes the first and last children to the column edges.
 */
fun cornerShape(module: AccordionBannerModule): Arrangement.HorizontalOrVertical {
    val verticalSpacing = module.verticalSpacing
    if (verticalSpacing > 0f) {
        return Arrangement.spacedBy(verticalSpacing.dp)
    }
    return Arrangement.SpaceBetween
}
