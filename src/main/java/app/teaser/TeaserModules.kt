/*
 * Renders a multi-carousel module one teaser at a time. renderCarouselTeaser owns the current page
 * index and, for auto-playing modules, passes it to a scroll loop that changes it over time.
 * renderModuleList animates between pages and sizes the area by the module's orientation, and
 * renderItem hands each teaser to the picture or text renderer. Every click reports the teaser's
 * target, its title and the module through one onItemClick callback, which the picture overlay
 * also receives.
 */
@file:JvmName("TeaserModules")

package app.teaser

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import app.cms.modules.ContentModule
import app.cms.modules.MultiCarouselModule
import app.cms.modules.Orientation
import app.cms.modules.Teaser
import app.chip.ImageContent
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/**
 * Shows only the item at currentPage. An empty module renders nothing, and an index outside the
 * list leaves the animated slot empty instead of failing.
 */
@Composable
fun renderModuleList(module: MultiCarouselModule, currentPage: Int, onItemClick: (String, String, ContentModule) -> Unit) {
    if (module.items.isEmpty()) return
    // Vertical modules take their height from the content. Other orientations get a fixed box, so
    // with no aspect ratio set a 300 dp wide module is also 300 dp tall.
    val sizeModifier = if (module.transition == Orientation.Vertical) {
        Modifier.fillMaxWidth().wrapContentHeight()
    } else {
        Modifier.fillMaxWidth().aspectRatio(module.aspectRatio ?: 1f)
    }
    Box(modifier = sizeModifier, contentAlignment = Alignment.TopStart) {
        AnimatedContent(
            targetState = currentPage,
            // Items slide in along the module's orientation, in its transition time
            transitionSpec = ContentTransitionSpec(module)
        ) { index ->
            module.items.getOrNull(index)?.let { renderItem(module, it, sizeModifier, onItemClick) }
        }
    }
}

/**
 * Only picture and text teasers are drawn, and any other teaser type leaves the slot empty. Only
 * picture teasers receive the size modifier, so text teasers size themselves.
 */
@Composable
fun renderItem(module: MultiCarouselModule, item: Teaser, modifier: Modifier, onItemClick: (String, String, ContentModule) -> Unit) {
    when (item) {
        is Teaser.PictureTeaser -> renderPictureTeaser(module, item, modifier, onItemClick)
        is Teaser.TextTeaser -> renderTextTeaser(module, item, onItemClick)
        else -> {}
    }
}

/**
 * Outer frame of the carousel: keeps the page state, applies the margins and background colour,
 * and lays out the animated list.
 */
@Composable
fun renderCarouselTeaser(modifier: Modifier, module: MultiCarouselModule, onItemClick: (String, String, ContentModule) -> Unit) {
    // Keyed on module, so a new module starts again at the first item instead of keeping the old
    // index.
    val currentPage = remember(module) { mutableIntStateOf(0) }
    // Also keyed on module: a new module cancels the running loop and starts one for the new
    // items, and leaving the composition cancels it.
    LaunchedEffect(module) {
        // Rotates through the items every autoPlayTime seconds, when the module plays itself
        if (module.isAutoPlayEnabled) CarouselAutoScrollLoop(module, currentPage)(this)
    }

    val margins = module.margin
    // Padding comes before background, so the margins stay unpainted and the colour fills only the
    // area inside them.
    val mod = modifier.testTag("multi-carousel-teaser").fillMaxWidth()
        .padding(margins.left, margins.top, margins.right, margins.bottom)
        .background(parseColor(module.moduleBgColor), RectangleShape)

    Column(
        modifier = mod,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        renderModuleList(module, currentPage.intValue, onItemClick)
    }
}

/**
 * The image inherits the list's size modifier, so in a non-vertical module the item's own aspect
 * ratio is applied on top of the module's. With no item ratio, the image wraps its height.
 */
@Composable
fun renderPictureTeaser(module: MultiCarouselModule, item: Teaser.PictureTeaser, modifier: Modifier, onItemClick: (String, String, ContentModule) -> Unit) {
    val padding = module.padding
    Box {
        val aspectRatio = item.aspectRatio
        // The bottom padding is left out, so the image reaches the bottom edge where the overlay
        // is aligned.
        val imageModifier = modifier.testTag("teaser-image")
            .padding(start = padding.left, top = padding.top, end = padding.right)
            .then(if (aspectRatio == null) Modifier.wrapContentHeight() else Modifier.aspectRatio(aspectRatio))
        ImageContent.drawImageContent(
            item.imageURL,
            item.title,
            "picture_teaser",
            imageModifier.clickable { onItemClick(item.target, item.title, module) },
            null,
            null,
            null,
            contentScale = ContentScale.Fit,
        )
        // The overlay is only shown when there is something to put on the picture
        if (item.title.isNotEmpty() || item.callToActions.isNotEmpty()) {
            // Drawn after the image in the same Box, so it lies on top of the picture at its
            // bottom centre. A teaser with only body text gets no overlay, even though that text
            // is passed in.
            TeaserOverlay(
                Modifier.align(Alignment.BottomCenter),
                padding,
                item.title,
                item.titleTextStyling,
                module,
                onItemClick,
                item.text,
                item.callToActions,
                item.teaserTextPlainStyling
            )
        }
    }
}

/**
 * Shows a single line of text chosen by priority: the title if present, else the body text, else
 * the kicker text. The whole padded box is clickable.
 */
@Composable
fun renderTextTeaser(module: MultiCarouselModule, item: Teaser.TextTeaser, onItemClick: (String, String, ContentModule) -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth().wrapContentHeight()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clickable { onItemClick(item.target, item.title, module) },
        contentAlignment = Alignment.Center
    ) {
        if (item.title.isNotEmpty()) {
            TeaserLabel(item.title, item.titleTextStyling, Modifier.testTag("teaser-text"), Int.MAX_VALUE, 1)
        } else if (item.text.isNotEmpty()) {
            TeaserLabel(item.text, item.teaserTextPlainStyling, Modifier.testTag("teaser-text"), Int.MAX_VALUE, 1)
        } else {
            // Without title or subtitle the fallback text is centred in the theme's style
            val style = item.kickerTextStyle.copy(textAlignment = 3)
            // Reached only when both title and text are empty. The kicker style is copied, so the
            // item's own style object stays unchanged.
            TeaserLabel(item.kickerText, style, Modifier.testTag("teaser-text"), Int.MAX_VALUE, 1)
        }
    }
}
