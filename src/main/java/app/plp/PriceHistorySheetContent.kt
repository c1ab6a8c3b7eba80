/*
 * Draws a price history sheet on a white background: a header row with a title and a close button,
 * then a column header, a divider and one row per price entry. onClose goes straight to the close
 * button, so dismissing the sheet is left to the caller.
 */
package app.plp

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.text.Paddings
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing

// Price History Sheet Content
class PriceHistorySheetContent(
    val priceEntries: List<Pair<String, Double>>,
    val onClose: () -> Unit
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, flags: Int) {
        Column(modifier = Modifier.background(Color.White, RectangleShape)) {
            // Modifier order matters here. The first padding sits outside the header background,
            // and the 8dp padding sits inside it, around the title and the button.
            Row(
                modifier = Modifier
                    .padding(start = Paddings.standard, top = Paddings.standard, end = Paddings.standard)
                    .background(LocalPalette.current.sheetHeaderBackground, RectangleShape)
                    .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the title take the leftover width, which pushes the close button
                // to the end of the row.
                StyledText(
                    "Price History",
                    style = LocalSpacing.current.sheetTitle,
                    modifier = Modifier.weight(1f).size(24.dp),
                    color = LocalPalette.current.textPrimary
                )
                // The test tag lets UI tests find the close button.
                IconButton(
                    onClick = onClose,
                    modifier = Modifier.size(32.dp).testTag("plp-item-price-history-close"),
                    content = ComposableCache.priceHistoryLambda
                )
            }

            Column(modifier = Modifier.padding(8.dp)) {
                PriceHistoryHeader()
                HorizontalDivider(color = LocalPalette.current.divider)

                // Each entry is passed with its index. An empty list leaves only the header and
                // the divider.
                priceEntries.forEachIndexed { index, priceEntry ->
                    PriceHistoryRow(index, priceEntry)
                }
            }
        }
    }
}
