/*
 * Compose UI for a sort-by option list and for filter chips, with no state of its own: selection
 * and enabled flags come from the caller, and taps go back through callbacks. SortByOptionsList
 * lays out one SortByOptionItem row per option in a lazy column and passes the tapped option to
 * onSortByClick. Each row shows larger text and a selected indicator when its option is selected.
 * FilterChip chooses its background and dividers from its selected flag and selectedFilterState,
 * and FilterChipLabel maps the selected and enabled pair onto one of four indicator states.
 */
package app.filter.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.sort.SortOption
import app.text.StyledText
import app.text.TextSpacing
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing
import app.ui.components.CircleToBarShape
import app.ui.components.FilterViewState
import app.ui.components.FiltersState
import app.ui.components.SelectionIndicator.SelectionState
import app.util.normalize

@Composable
fun SortByOptionsList(
    sortOptions: List<SortOption>,
    onSortByClick: (SortOption) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.testTag("SortByOptionsList"),
    ) {
        // Keys come from each option's hashCode, so the list's options must have distinct hash
        // codes, because LazyColumn does not accept duplicate keys.
        items(
            count = sortOptions.size,
            key = { sortOptions[it].hashCode() },
            contentType = { null },
        ) {
            // The option is read once per item and captured by the click lambda, so the callback
            // receives the option that was on screen when the row was composed.
            val sortOption = sortOptions[it]
            SortByOptionItem(
                option = sortOption,
                onClick = {
                    onSortByClick.invoke(sortOption)
                },
            )
        }
    }
}

@Composable
fun SortByOptionItem(
    option: SortOption,
    onClick: () -> Unit,
) {
    // Keyed on isSelected, so the indicator state is recomputed only when the option's selection
    // flips.
    val selectionState = remember(option.isSelected) {
        if (option.isSelected) {
            SelectionState.Selected
        } else {
            SelectionState.NotSelected
        }
    }
    val fontSize = if (option.isSelected) {
        LocalSpacing.current.emphasized
    } else {
        LocalSpacing.current.regular
    }
    // The row can be clicked only while its option is unselected, so tapping the current choice
    // never calls onClick and the same option is never reported again.
    Row(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .wrapContentHeight()
            .clickable(
                enabled = !option.isSelected,
                onClick = onClick,
            )
            .testTag("SortByOption_${option.value}")
            .padding(
                horizontal = TextSpacing.minor,
                vertical = TextSpacing.major,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        StyledText(
            text = option.text,
            fontSize = fontSize,
            modifier = Modifier.weight(1.0f),
            color = LocalPalette.current.textPrimary,
        )
        // The end padding is taken out of the fixed 40dp box, which leaves less room for the
        // indicator inside it.
        FilterViewState(
            modifier = Modifier
                .size(40.dp)
                .padding(end = TextSpacing.major),
            selectionState = selectionState,
        )
    }
}

@Composable
fun FilterChip(
    modifier: Modifier,
    selected: Boolean,
    selectedFilterState: FiltersState.SelectedFilterState,
    label: String,
    enabled: Boolean,
    onSelected: () -> Unit,
) {
    // A selected chip is filled with the palette's selected background; any other chip is
    // transparent and lets its parent show through.
    val colour = when {
        selected -> {
            LocalPalette.current.selectedBackground
        }

        else -> {
            Color.Transparent
        }
    }
    Column(
        modifier = modifier
            .background(color = colour, shape = RectangleShape)
            .fillMaxWidth(1.0f)
            .clickable { onSelected() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Inside the Box the dividers are drawn over the label and pinned to its top or bottom
        // edge, so they add no height to the chip.
        Box(Modifier.wrapContentSize()) {
            // Top divider when selected
            if (selected) {
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(1.0f).align(Alignment.TopStart),
                    thickness = 1.dp,
                    color = LocalPalette.current.divider,
                )
            }
            // Label trait
            FilterChipLabel(
                label = label,
                selected = selected,
                enabled = enabled,
            )
            // Divider if selected
            if (selected) {
                // A selected chip is framed by full-width 1dp dividers at the top and bottom. An
                // unselected chip gets an inset 0.5dp bottom divider only when selectedFilterState
                // is NotSelected; in any other state it gets no divider.
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(1.0f).align(Alignment.BottomStart),
                    thickness = 1.dp,
                    color = LocalPalette.current.divider,
                )
                // Divider if not selected
            } else if (selectedFilterState is FiltersState.SelectedFilterState.NotSelected) {
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(1.0f)
                        .padding(horizontal = TextSpacing.wide)
                        .align(Alignment.BottomStart),
                    thickness = 0.5.dp,
                    color = LocalPalette.current.divider,
                )
            }
        }
    }
}

@Composable
fun FilterChipLabel(
    label: String,
    selected: Boolean,
    enabled: Boolean,
) {
    Row(
        modifier = Modifier.fillMaxHeight(1.0f),
        verticalAlignment = Alignment.Top,
    ) {
        // BoxWithConstraints exposes maxWidth, at most 50dp here, which is passed on so the shape
        // can size itself to the box.
        BoxWithConstraints(
            modifier = Modifier
                .width(50.dp)
                .height(TextSpacing.wide)
                .align(Alignment.CenterVertically),
        ) {
            // The two flags pick exactly one of four states. For example, selected true with
            // enabled false skips the first branch and yields SelectedDisabled, while both false
            // fall through to UnselectedDisabled.
            CircleToBarShape(
                if (selected && enabled) {
                    FiltersState.ValueState.SelectedEnabled
                } else if (selected) {
                    FiltersState.ValueState.SelectedDisabled
                } else if (enabled) {
                    FiltersState.ValueState.UnselectedEnabled
                } else {
                    FiltersState.ValueState.UnselectedDisabled
                },
                LocalPalette.current.indicator,
                maxWidth,
                false,
            )
        }
        // The test tag uses the raw label while the visible text is normalize(label), so tests
        // locate a chip by its original label and not by the text shown on screen.
        StyledText(
            modifier = Modifier
                .testTag(label)
                .align(Alignment.CenterVertically),
            text = normalize(label),
            fontSize = LocalSpacing.current.regular,
            color = LocalPalette.current.textPrimary,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
            textAlign = TextAlign.Left,
        )
    }
}
