/*
 * Renders the product page's sizing tagline in Compose and reports that it was shown.
 * TaglineSizeRoot fires the visibility callback from an effect, then passes the component's flags,
 * texts and the size-guide callback to TaglineSizeContent. The content draws a divider above a
 * padded surface block. That block holds an optional sizing title, the text followed by its bold
 * description, and an optional underlined link.
 */
package app.pdp.tagline

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.pdp.state.PdpState
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing as LocalTypography
import app.text.Text
import uk.co.welnevio.android.R

@Composable
fun TaglineSizeRoot(
    component: PdpState.Tagline,
    onShowSizeGuide: () -> Unit,
    onTaglineVisible: (viewType: String, logValues: String) -> Unit,
) {
    // Keyed on the component, so the callback runs when the tagline enters composition. It runs
    // again only when a component not equal to the previous one arrives, not on every
    // recomposition.
    LaunchedEffect(component) {
        val viewType = component.position
        // The trim stops an empty part from leaving a stray space. For example, text "" and
        // description "M" give " M", which becomes "M".
        val logValues = "${component.text} ${component.description}".trim()
        onTaglineVisible(viewType, logValues)
    }

    TaglineSizeContent(
        component.showHeader,
        component.showSizeGuideLink,
        component.text,
        component.description,
        onShowSizeGuide

    )
}

@Composable
internal fun TaglineSizeContent(
    showHeader: Boolean,
    showSizeGuideLink: Boolean,
    text: String,
    description: String,
    onShowSizeGuide: () -> Unit,
) {

    val palette = LocalPalette.current
    val typography = LocalTypography.current

    Column(modifier = Modifier.fillMaxWidth()) {

        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = palette.dividerColor(),
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(palette.surfaceColor())
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            if (showHeader) {
                Text(
                    text = stringResource(R.string.product_sizing),
                    modifier = Modifier
                        .padding(bottom = 8.dp)
                        .testTag("PRODUCT_SIZING_TITLE"),
                    color = palette.titleTextColor(),
                    style = typography.titleStyle(),
                )
            }

            val annotatedString = buildAnnotatedString {
                append(text)
                // The separating space is added only when both parts exist. For example, "Fits"
                // and "small" read "Fits small", with only "small" in bold.
                if (description.isNotEmpty() && text.isNotEmpty()) {
                    append(" ")
                }

                // Only the description is bold. An empty description adds an empty bold span and
                // changes nothing visible.
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(description)
                }
            }

            Text(
                text = annotatedString,
                color = palette.bodyTextColor(),
                style = typography.bodyStyle(),
            )

            // Only the link text is clickable, and a tap calls onShowSizeGuide.
            if (showSizeGuideLink) {
                Text(
                    text = stringResource(R.string.view_size_guide),
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .testTag("VIEW_SIZE_GUIDE_LINK")
                        .clickable(onClick = { onShowSizeGuide() }),
                    color = palette.linkColor(),
                    style = typography.linkStyle(),
                    textDecoration = TextDecoration.Underline
                )
            }
        }
    }
}
