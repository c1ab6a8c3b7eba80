/*
 * Lays out the size guide's control row: switches on the left via SizeSwitches, a flexible spacer,
 * then a right-aligned column of clickable link texts. Switch taps go to onSwitch unchanged, and
 * each link passes itself to onLinkClick.
 */
package app.sizeguide2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.designsystem.StyledText
import app.providers.SizingGuide
import app.theme.ThemeUtils.LocalPalette as LocalAppColors
import app.theme.ThemeUtils.LocalSpacing as LocalAppTypography

@Composable
internal fun SizeGuideLinks(
    links: List<SizingGuide.Switch>,
    sizeGuideLink: List<SizingGuide.Link>,
    onSwitch: (SizingGuide.Switch) -> Unit,
    onLinkClick: (SizingGuide.Link) -> Unit
) {

    Row(
        modifier = Modifier.fillMaxWidth(1f),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SizeSwitches(links, onSwitch)
        // Weight 1f takes all leftover width, which pushes the link column to the row's end.
        Spacer(modifier = Modifier.weight(1f))
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.End
        ) {
            // Tags follow list position, so size-guide-link-0 is the first link, and reordering
            // the links changes which tag each one gets.
            sizeGuideLink.forEachIndexed { index, link ->
                StyledText(
                    text = link.text,
                    style = LocalAppTypography.current.link,
                    modifier = Modifier
                        .testTag("size-guide-link-$index")
                        .clickable { onLinkClick(link) },
                    color = LocalAppColors.current.linkText,
                )
            }
        }
    }
}
