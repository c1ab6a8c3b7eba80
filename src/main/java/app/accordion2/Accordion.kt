/*
 * Renders a collapsible care-and-fabric section with a tappable header holding a title and a
 * toggle button, an animated body with the composition and washing text, and a divider below.
 * Whether the section is open is read from the caller's CareAndFabric value, never stored here.
 * The header row and the toggle button both report taps through the same onExpandClick callback.
 * The caller must therefore flip isExpanded and recompose before the body opens or closes.
 */
package app.accordion2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.pdp.state.PdpState.CareAndFabric
import app.text.StyledText
import app.theme.ThemeColors
import app.theme.ThemeShapes
import app.ui.buttons.ClickableCard
import uk.co.welnevio.android.R

@Composable
fun AccordionSection(
    careAndFabric: CareAndFabric,
    onExpandClick: () -> Unit,
) =
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // The interaction source is remembered so it survives recomposition, and pairing it with a
        // null indication removes the ripple from the header row.
        val interactionSource = remember { MutableInteractionSource() }

        // Header row: the whole row toggles the section, without a ripple
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 8.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onExpandClick,
                ),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A weight of 1f gives the title all the width left over after the 44dp toggle, which
            // keeps the toggle at the end of the row.
            StyledText(
                text = stringResource(R.string.care_and_fabric_text),
                style = ThemeShapes.current.headingStyle(),
                modifier = Modifier.weight(1f),
                color = ThemeColors.current.textPrimary(),
            )

            // The toggle has its own click handler even though it sits inside the clickable row,
            // and both handlers call the same onExpandClick.
            AccordionItem(
                careAndFabric.isExpanded,
                onExpandClick,
            )
        }

        // The body uses the default enter and exit transitions of AnimatedVisibility, keyed only
        // on isExpanded.
        AnimatedVisibility(visible = careAndFabric.isExpanded) {
            Column(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Blank fields are skipped, so they add no empty line and no 8dp gap. If both are
                // blank, the expanded body shows only its padding.
                if (careAndFabric.composition.isNotBlank()) {
                    StyledText(
                        text = careAndFabric.composition,
                        style = ThemeShapes.current.bodyStyle(),
                        color = ThemeColors.current.textPrimary(),
                    )
                }
                if (careAndFabric.washingInstructions.isNotBlank()) {
                    StyledText(
                        text = careAndFabric.washingInstructions,
                        style = ThemeShapes.current.bodyStyle(),
                        color = ThemeColors.current.textPrimary(),
                    )
                }
            }
        }

        // The divider is drawn whether the section is expanded or collapsed.
        HorizontalDivider(color = ThemeColors.current.dividerColor())
    }

@Composable
fun AccordionItem(isExpanded: Boolean, onClick: () -> Unit) {
    // The test tag follows the expanded state so UI tests can check it, and the card is a fixed
    // 44dp square.
    ClickableCard(
        onClick = onClick,
        modifier = Modifier
            .testTag(
                if (isExpanded) {
                    "AccordionExpanded"
                } else {
                    "AccordionCollapsed"
                }
            )
            .size(44.dp),
    ) {
        ExpandToggleIcon(expanded = isExpanded)
    }
}
