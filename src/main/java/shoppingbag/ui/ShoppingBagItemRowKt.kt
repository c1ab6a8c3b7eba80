/*
 * Lays out a free gift's price above its description in a left-aligned column, each text with its
 * own style, colour and test tag.
 */
package shoppingbag.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.platform.testTag
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette as LocalAppColors
import app.theme.ThemeUtils.LocalSpacing as LocalAppTypography

@Composable
fun FreeGiftItem(modifier: Modifier = Modifier, priceText: String, description: String) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        // The price is shown upper-cased, and the test tags on both texts are what UI tests use to
        // find them, so renaming a tag changes how the text is found.
        StyledText(
            text = priceText.uppercase(),
            style = LocalAppTypography.current.priceStyle,
            modifier = Modifier.testTag("bag-item-price"),
            color = LocalAppColors.current.priceText
        )

        StyledText(
            text = description,
            style = LocalAppTypography.current.descriptionStyle,
            modifier = Modifier.testTag("bag-item-item-id"),
            color = LocalAppColors.current.descriptionText
        )
    }
}
