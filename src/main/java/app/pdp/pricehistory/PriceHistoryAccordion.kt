/*
 * Draws a collapsible price history section for a product page. The caller owns the expanded flag:
 * tapping the header row or the arrow button only calls onToggleAccordion, so the caller must flip
 * expanded and recompose. The body is built by priceHistoryContent and shown through
 * AnimatedVisibility, so it animates in and out rather than switching instantly. A divider closes
 * the section.
 */
package app.pdp.pricehistory

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import designsystem.AppText
import uk.co.welnevio.android.R
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing as LocalTypography
import pricing.local.PriceHistoryData

@Composable
fun AccordionToggleIcon(expanded: Boolean, onToggleAccordion: () -> Unit) {
    // Expanded gives 0 degrees and collapsed gives 180, so the down arrow points up while
    // collapsed. Each change animates over 300 ms.
    val iconRotation by animateFloatAsState(targetValue = if (expanded) 0f else 180f, animationSpec = tween(durationMillis = 300))

    IconButton(
        modifier = Modifier
            .testTag(if (expanded) "AccordionExpanded" else "AccordionCollapsed")
            .size(48.dp),
        onClick = onToggleAccordion) {
        // A null description gives the arrow no spoken label of its own.
        Icon(
            imageVector = Icons.Filled.KeyboardArrowDown,
            contentDescription = null,
            modifier = Modifier.rotate(iconRotation)
        )
    }
}

@Composable
fun PriceHistoryList(
    expanded: Boolean,
    priceHistoryList: List<PriceHistoryData>?,
    onToggleAccordion: () -> Unit
) {
    // A null or empty list renders nothing at all, not even the header or the divider.
    if (!priceHistoryList.isNullOrEmpty()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = LocalPalette.current.background()),
            verticalArrangement = Arrangement.Top
        ) {
            // The whole header row toggles the accordion, without a ripple.
            val interactionSource = remember { MutableInteractionSource() }
            // The same callback is wired here and to the icon, so the whole row acts as the
            // toggle.
            Row(
                Modifier
                    .fillMaxWidth()
                    .clickable(interactionSource = interactionSource, indication = null, onClick = onToggleAccordion),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AppText(
                    text = stringResource(id = R.string.pdp_price_history_title),
                    style = LocalTypography.current.title(),
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .weight(1f),
                    color = LocalPalette.current.textPrimary()
                )
                // The icon gets the same expanded value as the body, so the arrow and the table
                // stay in step.
                AccordionToggleIcon(expanded = expanded, onToggleAccordion = onToggleAccordion)
            }
            // The list has already been checked as non-empty, so it is passed on as non-null.
            AnimatedVisibility(visible = expanded, content = priceHistoryContent(priceHistoryList))
            // The divider sits outside AnimatedVisibility, so it shows whether the section is
            // collapsed or expanded.
            HorizontalDivider(color = LocalPalette.current.divider())
        }
    }
}
