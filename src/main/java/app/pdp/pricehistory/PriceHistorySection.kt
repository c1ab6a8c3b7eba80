/*
 * Renders a product's price history as a bordered two-column table: a header row, a divider, then
 * one row for each entry in list order. PriceHistoryTable owns the outer container and passes each
 * entry's display date and price to PriceHistoryRow. PriceHistoryRow picks its colours, text style
 * and labels from the isHeader flag and the row index. Colours and text styles come from the
 * palette and spacing composition locals, so both composables must run under a theme that provides
 * them.
 */
package app.pdp.pricehistory

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing
import pricing.local.PriceHistoryData
import uk.co.welnevio.android.R

@Composable
fun PriceHistoryTable(priceHistoryData: List<PriceHistoryData>) {
    Column(
        modifier = Modifier
            .testTag("PDP_PRICE_HISTORY_TABLE")
            .background(LocalPalette.current.tableBackground, RectangleShape)
            .fillMaxWidth()
            .border(1.dp, LocalPalette.current.tableBorder, RectangleShape)
    ) {
        // An empty list still shows this header and the divider, with no data rows.
        PriceHistoryRow(isHeader = true)
        HorizontalDivider(thickness = 1.dp, color = LocalPalette.current.dividerColor)

        // The index is shifted by one so the header holds position 0, which makes the first data
        // row odd. Entries 0, 1 and 2 get row indices 1, 2 and 3, giving alternate, normal and
        // alternate backgrounds.
        priceHistoryData.forEachIndexed { index, data ->
            PriceHistoryRow(
                dateText = data.displayDate,
                priceText = data.displayPrice,
                rowIndex = index + 1
            )
        }
    }
}

@Composable
fun PriceHistoryRow(
    dateText: String = "",
    priceText: String = "",
    rowIndex: Int = 0,
    isHeader: Boolean = false
) {
    // The header always uses rowBackground. Data rows with an even index use rowBackground and odd
    // ones use alternateRowBackground.
    val backgroundColor = if (isHeader || rowIndex % 2 == 0) LocalPalette.current.rowBackground else LocalPalette.current.alternateRowBackground
    val textStyle = if (isHeader) LocalSpacing.current.headerTextStyle else LocalSpacing.current.bodyTextStyle

    // For the header, any dateText and priceText passed in are ignored and the localized column
    // labels are shown instead.
    val displayedDateText = if (isHeader) stringResource(R.string.pdp_price_history_date_header) else dateText
    val displayedPriceText = if (isHeader) stringResource(R.string.pdp_price_history_price_header) else priceText

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor, RectangleShape),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Weights of 0.75 and 0.25 split the row width three to one between the date and price
        // cells. Padding applied after weight insets the text inside that share.
        StyledText(text = displayedDateText, style = textStyle, modifier = Modifier
            .testTag(if (isHeader) "PDP_PRICE_HISTORY_HEADER_DATE" else "PDP_PRICE_HISTORY_ROW_DATE")
            .weight(0.75f)
            .padding(8.dp))

        // The 1dp start inset leaves the separator colour visible as a vertical line between the cells
        StyledText(text = displayedPriceText, style = textStyle, modifier = Modifier
            .testTag(if (isHeader) "PDP_PRICE_HISTORY_HEADER_PRICE" else "PDP_PRICE_HISTORY_ROW_PRICE")
            .background(LocalPalette.current.cellSeparator, RectangleShape)
            .padding(start = 1.dp)
            .background(backgroundColor, RectangleShape)
            .weight(0.25f)
            .padding(8.dp),
            textAlign = TextAlign.End)
    }
}
