/*
 * Builds a collapsible section whose expanded flag is owned by the caller. AccordionBody draws a
 * colored column: the header row from PlacementRows is always shown, and AccordionContent below it
 * animates in and out with the flag. The header row and the trailing AccordionSection button both
 * only call onToggleAccordion, so nothing here changes the flag itself. onAction and
 * localeDataProvider are handed unchanged to every rendered module.
 */
package app.cms.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import b00.toColor
import app.cms.modules.AccordionPlacements
import app.cms.modules.EdgeInsets
import app.cms.modules.MultiTeaserModule
import app.cms.modules.ThreeStepConfig
import l40.LocaleDataProvider
import cms.dto.ContentConfig

@Composable
internal fun AccordionSection(
    expanded: Boolean,
    onToggle: () -> Unit
) {
    // Targets 0 degrees when expanded and 180 when collapsed over 300 ms, so a toggle during the
    // animation turns from the current angle.
    val rotation = animateFloatAsState(if (expanded) 0.0f else 180.0f, tween(300))
    // The test tag follows the flag, so UI tests find the button as AccordionExpanded or
    // AccordionCollapsed.
    IconButton(
        onClick = onToggle,
        modifier = Modifier
            .testTag(if (expanded) "AccordionExpanded" else "AccordionCollapsed")
            .size(48.dp)
    ) {
        // Gets the animated State itself, so the icon reads the current angle.
        ExpandIconContent(expanded, rotation)
    }
}

@Composable
internal fun AccordionBody(
    modifier: Modifier,
    expanded: Boolean,
    placements: AccordionPlacements,
    backgroundColor: Int,
    threeStepConfig: ThreeStepConfig,
    contentConfig: ContentConfig,
    onToggleAccordion: () -> Unit,
    onAction: (Any?, Any?, Any?) -> Unit,
    localeDataProvider: LocaleDataProvider
) {
    // Background and 12 dp vertical padding wrap header and body alike, so the color stays behind
    // the body while it animates.
    Column(
        modifier
            .fillMaxWidth()
            .background(toColor(backgroundColor), RectangleShape)
            .padding(vertical = 12.dp)
    ) {
        PlacementRows(expanded, placements, onToggleAccordion, onAction, localeDataProvider)
        // Only the part below the header animates; with expanded false it leaves the composition
        // after its exit animation.
        AnimatedVisibility(visible = expanded) {
            AccordionContent(backgroundColor, placements, threeStepConfig, contentConfig, onAction, localeDataProvider)
        }
    }
}

@Composable
internal fun PlacementRows(
    expanded: Boolean,
    placements: AccordionPlacements,
    onToggleAccordion: () -> Unit,
    onAction: (Any?, Any?, Any?) -> Unit,
    localeDataProvider: LocaleDataProvider
) {
    val headerOpen = placements.headerOpen
    val headerClosed = placements.headerClosed
    // Example: a module padding with top 0, bottom 4, left 8 and right 8 gives the row 16 top, 4
    // bottom, 8 start and 8 end; a top of 2 stays 2.
    val padding = run {
        // The first module of the open header wins, then the one of the closed header
        val multiTeaserModule = (headerOpen?.contentModules?.firstOrNull() as? MultiTeaserModule)
            ?: (headerClosed?.contentModules?.firstOrNull() as? MultiTeaserModule)
        var padding = (multiTeaserModule?.padding ?: EdgeInsets(0.0f, 0.0f, 0.0f, 0.0f))
        // A zero top inset is replaced with 16, so the zero default becomes a 16 top inset only.
        if (padding.top == 0.0f) {
            padding = EdgeInsets(16.0f, padding.bottom, padding.left, padding.right)
        }
        padding
    }
    // Remembered so the same source survives recomposition; with indication null a tap on the row
    // shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        Modifier
            .fillMaxWidth()
            .padding(
                start = padding.left.dp,
                top = padding.top.dp,
                end = padding.right.dp,
                bottom = padding.bottom.dp
            )
            .clickable(interactionSource = interactionSource, indication = null, onClick = onToggleAccordion),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the header modules all the width left after the 48 dp button and the 8 dp
        // gap.
        Box(Modifier.weight(1.0f)) {
            // A null header or module list leaves this box empty, so only the button shows.
            if (expanded) {
                headerOpen?.contentModules?.forEach { contentModule ->
                    EvvoRoViews.ContentModule(
                        contentModule = contentModule,
                        onAction = onAction,
                        localeDataProvider = localeDataProvider
                    )
                }
            } else {
                headerClosed?.contentModules?.forEach { contentModule ->
                    EvvoRoViews.ContentModule(
                        contentModule = contentModule,
                        onAction = onAction,
                        localeDataProvider = localeDataProvider
                    )
                }
            }
        }
        AccordionSection(expanded, onToggleAccordion)
    }
}
