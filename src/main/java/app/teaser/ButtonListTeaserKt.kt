/*
 * Renders a button-list module either as a horizontally scrolling row or as centered stacked rows,
 * choosing between them by the module's layout. ButtonListModule derives a column count and splits
 * the items into rows before dispatching. Both layouts draw each button through ButtonItem, which
 * turns the button style into a shape, colors and a border, and reports each click with the item's
 * index. Margins, padding, spacing and background colors come from the module data and are applied
 * in dp.
 */
@file:JvmName("ButtonListTeaserKt")

package app.teaser

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Surface as Card
import kotlin.math.max
import app.cms.modules.ButtonListModule as ButtonListModuleData
import app.cms.modules.ContentModule
import app.cms.modules.ListLayout
import app.cms.modules.Teaser.ButtonTeaser

@Composable
fun ButtonListModule(
    modifier: Modifier,
    module: ButtonListModuleData,
    onItemClick: (
        module: ContentModule,
        item: ButtonTeaser,
        index: Int
    ) -> Unit
) {
    // max keeps at least one column, because chunked throws on a size of zero or less; a
    // teaserCount of 0 with 5 items gives five one-item rows.
    val columnCount = max(1, module.teaserCount)
    // Only the stacked layout uses these rows; 5 items at 2 columns give rows of sizes 2, 2 and 1.
    val rows = module.items.chunked(columnCount)

    when(module.layout) {
        ListLayout.NONE -> ButtonListTeaserRow(modifier, module, onItemClick)
        ListLayout.STACK -> StackedButtonRows(modifier, module, rows, columnCount, onItemClick)
    }
}

@Composable
fun ButtonItem(
    modifier: Modifier,
    item: ButtonTeaser,
    module: ContentModule,
    onItemClick: (
        module: ContentModule,
        item: ButtonTeaser,
        index: Int
    ) -> Unit
) {
    val buttonStyle = item.buttonStyle
    // The click index is where this exact instance (by identity, not equality) sits in the
    // module's items when the module is a ButtonListModuleData; any other module type, or an item
    // not found (-1), reports 0.
    Card(
        modifier = modifier.testTag("teaser-button"),
        shape = if (buttonStyle.cornerRadius == 0) {
            RectangleShape
        } else {
            // 44dp is the full button height: half of it gives a pill, all of it a circle
            when(buttonStyle.cornerRadius / 44f) {
                // The match is an exact float comparison, so only a radius of exactly 22 gives the
                // 50 percent shape and exactly 44 the circle; another nonzero radius such as 12
                // gives 12dp corners.
                0.5f -> RoundedCornerShape(50)
                1f -> CircleShape
                else -> RoundedCornerShape(buttonStyle.cornerRadius.dp)
            }
        },
        color = parseColor(buttonStyle.backgroundColor),
        border = BorderStroke(buttonStyle.borderWidth.dp, parseColor(buttonStyle.borderColor)),
        onClick = { onItemClick(module, item, max(0, (module as? ButtonListModuleData)?.items?.indexOfFirst { it === item } ?: 0)) }
    ) {
        ButtonLabel(item)
    }
}

@Composable
fun ButtonListTeaserRow(
    modifier: Modifier,
    module: ButtonListModuleData,
    onItemClick: (
        module: ContentModule,
        item: ButtonTeaser,
        index: Int
    ) -> Unit
) {
    val horizontalSpacing = module.horizontalSpacing
    val padding = module.padding
    val margin = module.margin
    // The margin is applied as padding after the background, so the background also fills the
    // margin area; the inner padding goes on the LazyRow instead.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .testTag("button-list-teaser")
            .background(parseColor(module.backgroundColor), RectangleShape)
            .padding(start = margin.left.dp, top = margin.top.dp, end = margin.right.dp, bottom = margin.bottom.dp)
    ) {
        val screenWidthDp = LocalConfiguration.current.screenWidthDp
        // A null columnCount falls back to teaserCount. For example, width 360, 2 columns, spacing
        // 8 and start and end padding 16 give (360 - 48) / 2.25 ≈ 138.7dp per item.
        val columns = module.columnCount ?: module.teaserCount
        // Fits the given columns plus a quarter of the next item on screen
        val itemWidth = (screenWidthDp - (columns * horizontalSpacing + padding.left + padding.right)) / (columns + 0.25f)

        LazyRow(
            modifier = Modifier.padding(start = padding.left.dp, top = padding.top.dp, end = padding.right.dp, bottom = padding.bottom.dp),
            horizontalArrangement = Arrangement.spacedBy(horizontalSpacing.dp)
        ) {
            // itemWidth does not depend on the item count, so fewer items than columns leave empty
            // space at the end of the row.
            items(module.items) { item ->
                ButtonItem(Modifier.width(itemWidth.dp), item, module, onItemClick)
            }
        }
    }
}

@Composable
fun StackedButtonRows(
    modifier: Modifier,
    module: ButtonListModuleData,
    rows: List<List<ButtonTeaser>>,
    columnCount: Int,
    onItemClick: (
        module: ContentModule,
        item: ButtonTeaser,
        index: Int
    ) -> Unit
) {
    val margin = module.margin
    // Here the margin padding comes before the background, so unlike the scrolling row the margin
    // stays outside the background color.
    Column(
        modifier = modifier
            .testTag("button-list-teaser")
            .padding(start = margin.left.dp, top = margin.top.dp, end = margin.right.dp, bottom = margin.bottom.dp)
            .background(parseColor(module.backgroundColor), RectangleShape),
        verticalArrangement = Arrangement.spacedBy(module.verticalSpacing.dp)
    ) {
        val rowArrangement = Arrangement.spacedBy(module.horizontalSpacing.dp)

        rows.forEach { row ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = rowArrangement,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Incomplete rows are centered by spacers sharing the missing weight
                val remaining = columnCount - row.size

                // With 3 columns and a one-item last row, remaining is 2, so two weight-1 spacers
                // flank the weight-1 button and center it at one column's width.
                if (remaining > 0) Spacer(Modifier.weight(remaining / 2f))
                row.forEach { ButtonItem(Modifier.weight(1f), it, module, onItemClick) }
                if (remaining > 0) Spacer(Modifier.weight(remaining / 2f))
            }
        }
    }
}
