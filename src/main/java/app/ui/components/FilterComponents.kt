/*
 * Draws a filter bar in which FilterSelector lays out at most three filter groups plus a trailing
 * "all" cell as equal-width FilterDropdown cells, and reports taps through the selectedFilterType
 * callback. Each cell shows a caption, the filter name and a chevron, and draws a bottom indicator
 * when asked. No state is held here, and each indicator comes only from a group's selectedState.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.format.toDisplayText
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing
import uk.co.welnevio.android.R

@Composable
fun FilterSelector(
    filterStateData: List<FilterGroup>,
    selectedFilterType: (String) -> Unit,
) {
    // Only the first 3 filters are shown
    val filterList = filterStateData.take(3)
    // Read once here because stringResource is composable and can't run inside the click lambda.
    // The same localized text is what the "all" cell sends as its filter type.
    val allFilterText = stringResource(R.string.all_filter)
    Column {
        // The IntrinsicSize.Min height lets the vertical dividers stretch to the tallest cell
        // rather than to all the available height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .background(LocalPalette.current.surfaceBackground, RectangleShape)
        ) {
            filterList.forEach { filterGroup ->
                val filterState = filterGroup.selectedState
                // The indicator is drawn whenever the state carries options, whether
                // SelectedWithOptions or NotSelectedWithOptions. Any other state leaves it off.
                val showDivider =
                    filterState is FiltersState.FilterSelection.SelectedWithOptions ||
                        filterState is FiltersState.FilterSelection.NotSelectedWithOptions
                FilterDropdown(
                    modifier = Modifier
                        .weight(1f),
                    filterName = filterGroup.filterInfo.label.toDisplayText(),
                    onFilterSelected = {
                        selectedFilterType(
                            filterGroup.filterInfo.filterType
                        )
                    },
                    isSelected = showDivider
                )
                // A divider follows every group, the last one included, so it also separates the
                // last group from the "all" cell.
                VerticalDivider(
                    thickness = 2.dp,
                    color = LocalPalette.current.divider
                )

                // Groups are compared with ==, so any group equal to the last one adds an "all"
                // cell after it. An empty list runs no iteration and shows no "all" cell. With
                // five groups, three are shown plus "all", giving four cells a quarter wide each.
                if (filterList.last() == filterGroup) {
                    FilterDropdown(
                        modifier = Modifier
                            .weight(1f),
                        filterName = stringResource(R.string.all_filter),
                        onFilterSelected = { selectedFilterType(allFilterText) },
                        isSelected = false
                    )
                }
            }
        }
        HorizontalDivider(
            thickness = 2.dp,
            color = LocalPalette.current.divider
        )
    }
}

@Composable
fun FilterDropdown(
    modifier: Modifier,
    filterName: String,
    isSelected: Boolean,
    onFilterSelected: () -> Unit
) {
    Column(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .clickable(onClick = onFilterSelected),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) makes this row fill the height left in the cell, so the optional indicator
        // sits at the cell's bottom.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 16.dp).weight(1f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                StyledText(
                    text = stringResource(R.string.filter_by),
                    style = LocalSpacing.current.captionStyle(),
                )
                // Long names wrap to at most two lines, which can make this cell taller than its
                // neighbours.
                StyledText(
                    text = filterName,
                    style = LocalSpacing.current.valueStyle(),
                    maxLines = 2
                )
            }
            Image(
                painter = painterResource(R.drawable.chevron_down_m_default),
                contentDescription = stringResource(R.string.choose_size_dropdown),
                modifier = Modifier
                    .size(24.dp).align(Alignment.CenterVertically)
            )
        }
        if (isSelected) {
            HorizontalDivider(
                thickness = 4.dp,
                color = LocalPalette.current.selectedIndicator
            )
        }
    }
}
