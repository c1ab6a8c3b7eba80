/*
 * Draws a full-width banner holding one line of multi-buy text. Its background, text colour and
 * text style all come from the current theme composition locals.
 */
package app.pdp.sofa

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing

@Composable
fun renderMultiBuy(multiBuyText: String) {
    // Padding comes after background in the modifier chain, so the highlight also fills the padded
    // area. Bottom padding is 16 dp against 8 dp on top. UI tests must look up the tag exactly as
    // written.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalPalette.current.surfaceHighlight)
            .testTag("SOFA_MUTLIBUY")
            .padding(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp,
                bottom = 16.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        StyledText(
            text = multiBuyText,
            style = LocalSpacing.current.bodySmall,
            color = LocalPalette.current.textPrimary,
        )
    }
}
