/*
 * Compose helpers that draw CMS teaser text through the shared styledText function.
 * renderSimpleItem stacks the styled text in a top-start column and, when the item is flagged
 * bold, adds a bold 14sp line below it. renderStyledText draws one styled string stretched to full
 * width.
 */
package app.module.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.cms.modules.Teaser
import app.cms.modules.TextStyling
import ui.teaser.styledText

@SuppressLint("ComposableNaming")
@Composable
fun renderSimpleItem(modifier: Modifier, item: Teaser.SimpleItem) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // The outer modifier is also handed to styledText, so its settings apply to the column and
        // again to this text.
        styledText(item.text, item.styling, modifier)
        // Only isBold decides whether textBold is shown.
        if (item.isBold) {
            Text(
                text = item.textBold,
                fontWeight = FontWeight.Bold,
                fontSize = 14.sp
            )
        }
    }
}

@Composable
fun renderStyledText(modifier: Modifier, text: String, styling: TextStyling) {
    styledText(text = text, styling, modifier.fillMaxWidth(1f))
}
