/*
 * Draws a sizing guide table as an optional heading above a horizontally scrolling row of columns.
 * SizeGuideTable turns each cell position into one vertical column and looks up each cell's text
 * with the lowercased value or title of the first selected switch. SizeGuideCell then draws one
 * cell, and its height, font and text depend on whether the row is a header. Rows are striped by
 * their index.
 */
package app.sizeguide2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.providers.SizingGuide
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing as LocalTypography

@Composable
fun SizeGuideTable(table: SizingGuide.SizeGuideTable, switches: List<SizingGuide.Switch>) {
    val title = table.title
    // Only the first selected switch counts; with none selected, the lookups below use a null key.
    val system = switches.firstOrNull { it.isSelected }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        if (title.isNotBlank()) {
            StyledText(
                text = title,
                style = LocalTypography.current.headingStyle(),
                color = LocalPalette.current.titleTextColor(),
            )
        }

        // The first row sets the column count, so cells beyond it in longer rows are never drawn.
        // With no rows or an empty first row, only the title is shown.
        val columns = table.rows.firstOrNull()?.cells?.size ?: 0
        if (columns == 0) return

        val configuration = LocalConfiguration.current
        val screenWidthDp: Int = (configuration.screenWidthDp)
        val availableWidth = screenWidthDp - (16 * 2) // total available width for table
        // Up to four columns share the width evenly; beyond that, dividing by 4.25 leaves part of
        // a fifth column visible as a scroll hint. Example: a 360dp screen gives 328dp, so 3
        // columns are about 109dp each and 6 columns about 77dp.
        val desired = if (columns <= 4) columns else 4.25f
        val itemWidth: Float = availableWidth / desired.toFloat()

        val horizontalSpacing: Dp = 0.dp

        LazyRow(
            modifier =
                Modifier
                    .testTag("size-guide-table")
                    .fillMaxWidth()
                    .border(width = 0.5.dp, color = LocalPalette.current.borderColor(), shape = RectangleShape),
            horizontalArrangement = Arrangement.spacedBy(horizontalSpacing, Alignment.Start),
        ) {
            // Each lazy item is a whole column, so each column draws a cell for every row.
            items(count = columns) { columnIndex ->
                Column(
                    modifier = Modifier.widthIn(max = itemWidth.dp),
                ) {
                    table.rows.forEachIndexed { rowIndex, rowElement ->
                        val cell = rowElement.cells.getOrNull(index = columnIndex)
                        var cellContent = cell?.measurements?.get(system?.value?.lowercase())

                        // A missing measurement becomes an empty string, and header cells then
                        // show just their label.
                        if (cellContent == null) {
                            cellContent = ""
                        }
                        // Falls back from the cell title to the measurement of the selected system's title, then its value
                        val label =
                            if (cell != null) {
                                cell.title.takeIf { it.isNotBlank() }
                                    ?: cell.measurements.get(system?.title?.lowercase())
                                    ?: cell.measurements.get(system?.value?.lowercase())
                                    ?: "-"
                            } else {
                                // A row shorter than the first still draws an empty cell here,
                                // which keeps the rows of each column aligned.
                                null
                            }

                        SizeGuideCell(
                            row = rowElement,
                            index = rowIndex,
                            title = label ?: "",
                            measurement = cellContent,
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun SizeGuideCell(
    row: SizingGuide.Row,
    index: Int,
    title: String,
    measurement: String,
) {
    val cellHeight: Dp = if (row.isHeader) 56.dp else 36.dp
    val backgroundColor: Color = if (index % 2 == 0) LocalPalette.current.evenRowColor() else LocalPalette.current.oddRowColor()
    val textStyle = if (row.isHeader) LocalTypography.current.headingStyle() else LocalTypography.current.bodyStyle()
    // Header cells join label and measurement with no separator, while body cells show only the
    // label.
    val cellContent: String = if (row.isHeader) title + measurement else title

    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(height = cellHeight)
                .background(color = backgroundColor, shape = RectangleShape)
                .border(width = 0.5.dp, color = LocalPalette.current.borderColor(), shape = RectangleShape)
                .padding(horizontal = 8.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Text is capped at two lines to fit the fixed cell height.
        StyledText(
            text = cellContent,
            style = textStyle,
            color = LocalPalette.current.tableTextColor(),
            textAlign = TextAlign.Center,
            maxLines = 2,
        )
    }
}
