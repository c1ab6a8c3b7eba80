/*
 * Draws a top divider, a padded column with a heading and an expandable HTML body, and a bottom
 * divider. ExpandableSection keeps no state of its own: the expanded flag is read from the caller
 * on each recomposition and onExpandClick is handed straight to the body. Colours come from
 * LocalPalette and text styles from LocalSpacing.
 */
package app.pdp.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.pdp.ui.HtmlTextContent
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing

/**
 * Titled section whose HTML body can be expanded and collapsed, framed by dividers.
 */
@Composable
fun ExpandableSection(
    title: String,
    body: String,
    extras: List<InlineTextContent>,
    isExpanded: Boolean,
    onExpandClick: () -> Unit,
    logos: List<String>,
    links: List<Any?>,
    onLinkClick: (String) -> Unit,
) {
    HorizontalDivider(color = LocalPalette.current.divider)
    // There is no bottom padding, so the body sits directly on the lower divider; only the title
    // gets 8dp below it to part it from the body.
    Column(
        modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        StyledText(
            text = title,
            textStyle = LocalSpacing.current.heading,
            modifier = Modifier.padding(bottom = 8.dp),
            textColor = LocalPalette.current.text,
        )
        // extras, logos, links and onLinkClick pass through unchanged; links is List<Any?>, so no
        // element type is checked here.
        HtmlTextContent.ExpandableHtmlText(
            htmlBody = body,
            textStyle = LocalSpacing.current.paragraph,
            textColor = LocalPalette.current.text,
            expanded = isExpanded,
            onExpandClick = onExpandClick,
            extras = extras,
            logos = logos,
            links = links,
            onLinkClick = onLinkClick
        )
    }
    HorizontalDivider(color = LocalPalette.current.divider)
}
