/*
 * Lays out a picture-teaser module as an optional title above a horizontally scrolling strip.
 * ModuleHeader applies the margin and the title, then hands off to ModuleSection. ModuleSection
 * places fixed side spacers around ModuleList. ModuleList scrolls and renders each picture teaser
 * through ModuleItem, dropping other teaser types. Each ModuleItem is sized from the screen width
 * and the module's aspect ratio, and a tap reports the item's target and title together with the
 * module to the shared callback.
 */
@file:JvmName("ModuleScreenKt")

package app.teaser

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.cms.modules.ContentModule
import app.cms.modules.MultiTeaserModule
import app.cms.modules.Teaser
import app.ui.design.isRailLayout

/**
 * darkMode is passed as hasKickerText and its negation as imageScaleType, so the two options
 * always flip together.
 */
@Composable
fun ModuleItem(
    model: MultiTeaserModule,
    item: Teaser.PictureTeaser,
    darkMode: Boolean,
    onItemClick: (String, String, ContentModule) -> Unit,
) {

    // Taken from the current configuration, so a rotation or resize gives a new width and a new
    // column width.
    val widthDp = LocalConfiguration.current.screenWidthDp.toFloat()
    val isRailLayout = isRailLayout()
    // Recomputed when the layout type or the screen width changes
    val columnWidth by remember(isRailLayout, widthDp) {
        // On an 800 dp screen, rail layout gives 400 dp tiles, and otherwise tiles are 800 dp
        // wide.
        derivedStateOf { (if (isRailLayout) widthDp / 2f else widthDp).dp }
    }
    val columnModifier = Modifier
        .width(columnWidth)
        .aspectRatio(ratio = model.aspectRatio)

    val interactionSource = remember { MutableInteractionSource() }
    // This is kept across recompositions and rebuilt only when the callback, item or module
    // changes. The click reports the item's target and title together with the module.
    val handleClick = remember(onItemClick, item, model) { { onItemClick(item.target, item.title, model) } }

    // With indication set to null, a tap shows no press effect. The callback is also passed on to
    // teaserLayout.
    teaserLayout(
        modifier = columnModifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = handleClick,
        ),
        item = item,
        padding = model.padding,
        hasKickerText = darkMode,
        imageScaleType = !darkMode,
        model = model,
        onItemClick = onItemClick
    )
}

/**
 * Margin values are applied as given, while the module's padding numbers are converted to dp.
 */
@Composable
fun ModuleHeader(model: MultiTeaserModule, darkMode: Boolean, onItemClick: (String, String, ContentModule) -> Unit) {
    val title = model.collectionTitle
    val margin = model.margin
    val headerModifier = Modifier.padding(
        start = margin.left,
        top = margin.top,
        end = margin.right,
        bottom = margin.bottom,
    )
    Column(modifier = headerModifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // An empty title adds neither text nor its padding, and the strip sits directly under the
        // margin.
        if (title.isNotEmpty()) {
            val padding = model.padding
            // The title uses the same left padding as the strip's leading spacer, so its text
            // starts at the same x as the first tile.
            styledText(modifier =
                Modifier.padding(
                    start = padding.left.dp,
                    top = padding.top.dp,
                    end = padding.right.dp,
                    bottom = padding.bottom.dp,
                ),
                text = title,
                style = model.titleTextStyling,
            )
        }
        ModuleSection(model = model, darkMode = darkMode, onItemClick = onItemClick)
    }
}

@Composable
fun ModuleList(
    model: MultiTeaserModule,
    darkMode: Boolean,
    onItemClick: (String, String, ContentModule) -> Unit,
) {
    // The scroll position survives recomposition. The Row composes every item up front rather than
    // lazily.
    Row(
        modifier = Modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(model.horizontalSpacing.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Skipped teaser types emit nothing, so they leave no gap in the row.
        model.items.forEach { item ->
            when (item) {
                is Teaser.PictureTeaser -> {
                    ModuleItem(
                        model = model,
                        item = item,
                        darkMode = darkMode,
                        onItemClick = onItemClick,
                    )
                }

                else -> {}
            }
        }
    }
}

/**
 * The spacers sit outside the scrolling row, so the side padding stays in place while the tiles
 * scroll.
 */
@Composable
fun ModuleSection(
    model: MultiTeaserModule,
    darkMode: Boolean,
    onItemClick: (String, String, ContentModule) -> Unit,
) {
    val padding = model.padding

    Row {
        Spacer(Modifier.width(padding.left.dp))
        ModuleList(
            model = model,
            darkMode = darkMode,
            onItemClick = onItemClick,
        )
        Spacer(Modifier.width(padding.right.dp))
    }
}
