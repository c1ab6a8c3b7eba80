package app.teaser

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.chip.ImageContent
import app.cms.modules.CallToAction
import app.cms.modules.ContentModule
import app.cms.modules.EdgeInsets
import app.cms.modules.Teaser

/**
 * A picture teaser: its image filling [modifier], and over its foot (when [showOverlay]) the
 * kicker (when [hasKickerText]), the title and the calls to action, each of which reports its
 * target, text and module to [onItemClick]. [imageScaleType] crops the image to the frame instead
 * of fitting its width.
 */
@Composable
fun teaserLayout(
    modifier: Modifier,
    item: Teaser.PictureTeaser,
    showOverlay: Boolean = true,
    padding: EdgeInsets? = null,
    hasKickerText: Boolean = false,
    imageScaleType: Boolean = false,
    module: ContentModule? = null,
    model: ContentModule? = module,
    onItemClick: (String, String, ContentModule) -> Unit,
) {
    Box(modifier) {
        ImageContent.drawImageContent(
            item.imageURL,
            item.title,
            "teaser",
            Modifier.fillMaxSize(),
            contentScale = if (imageScaleType) ContentScale.Crop else ContentScale.FillWidth,
        )
        if (showOverlay) {
            val inset = padding ?: EdgeInsets(8f, 8f, 8f, 8f)
            Column(
                Modifier.align(Alignment.BottomStart).fillMaxWidth()
                    .padding(inset.left, inset.top, inset.right, inset.bottom),
            ) {
                if (hasKickerText && !item.kickerText.isNullOrEmpty()) {
                    styledText(item.kickerText, item.kickerTextStyle)
                }
                if (item.title.isNotEmpty()) {
                    styledText(item.title, item.titleTextStyling, Modifier.testTag("teaser-title"))
                }
                model?.let { source -> callsToAction(item.callToActions, item.teaserTextPlainStyling, source, onItemClick) }
            }
        }
    }
}

/** A video teaser shown as its poster image with its title; a tap reports its target. */
@Composable
fun posterTeaser(
    modifier: Modifier,
    item: Teaser.VideoTeaser,
    module: ContentModule,
    onItemClick: (String, String, ContentModule) -> Unit,
    autoPlay: Boolean,
) {
    Box(modifier) {
        ImageContent.drawImageContent(item.posterURL, item.title, "video_poster", Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        Column(Modifier.align(Alignment.BottomStart).padding(8.dp)) {
            if (item.title.isNotEmpty()) styledText(item.title, item.titleTextStyling)
            callsToAction(item.callToActions, item.titleTextStyling, module, onItemClick)
        }
    }
}

@Composable
private fun callsToAction(
    actions: List<CallToAction>,
    style: app.cms.modules.TextStyle,
    module: ContentModule,
    onItemClick: (String, String, ContentModule) -> Unit,
) {
    actions.forEach { action ->
        styledText(
            action.text,
            style.copy(isUnderlined = true),
            Modifier.padding(top = 4.dp).testTag("teaser-cta").clickable { onItemClick(action.target, action.text, module) },
        )
    }
}

/** A button teaser's text in its own style, centred in the button with its padding. */
@Composable
fun ButtonLabel(item: Teaser.ButtonTeaser) {
    styledText(item.buttonText, item.textStyle, Modifier.padding(12.dp).testTag("teaser-button-text"), maxLines = 2)
}

/**
 * The text over a picture teaser's foot: title, description and calls to action, inside the
 * module's [padding]; a call to action reports its target, text and module to [onItemClick].
 */
@Composable
fun TeaserOverlay(
    modifier: Modifier,
    padding: EdgeInsets,
    title: String,
    titleStyle: app.cms.modules.TextStyle,
    module: ContentModule,
    onItemClick: (String, String, ContentModule) -> Unit,
    description: String?,
    labels: List<CallToAction>,
    labelStyle: app.cms.modules.TextStyle,
) {
    Column(modifier.fillMaxWidth().padding(padding.left, padding.top, padding.right, padding.bottom)) {
        if (title.isNotEmpty()) styledText(title, titleStyle, Modifier.testTag("teaser-title"))
        if (!description.isNullOrEmpty()) styledText(description, labelStyle)
        callsToAction(labels, labelStyle, module, onItemClick)
    }
}

/**
 * The brands animator's endless row: entry [index] shows the module's picture teasers in turn
 * (index modulo their count).
 */
@Composable
fun CarouselTeaser(
    module: app.cms.modules.BrandsAnimatorModule,
    onTeaserClick: (String, String, ContentModule) -> Unit,
    index: Int,
) {
    val teasers = module.items.filterIsInstance<Teaser.PictureTeaser>()
    if (teasers.isEmpty()) return
    BrandsAnimatorItem(teasers[index % teasers.size], module.aspectRatio, module) { url, title, source ->
        onTeaserClick(url.orEmpty(), title.orEmpty(), source ?: module)
    }
}
