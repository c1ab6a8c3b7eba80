package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.filters2.FilterStateData
import app.filters2.HorizontalFilterType
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing

/**
 * The product list's horizontal filter bar: one chip a filter, outlined in the primary colour while
 * a value of it is applied; a tap reports the chip's filter.
 */
@Composable
fun HorizontalFilters(
    filterStateData: List<FilterStateData>,
    onFilterSelected: (HorizontalFilterType) -> Unit,
) {
    val palette = LocalPalette.current
    Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(8.dp)) {
        filterStateData.forEach { filter ->
            val shape = RoundedCornerShape(16.dp)
            StyledText(
                filter.label,
                LocalSpacing.current.body,
                modifier = Modifier.padding(end = 8.dp).testTag("plp-horizontal-filter")
                    .border(1.dp, if (filter.isSelected) palette.textPrimary else palette.textDisabled, shape)
                    .background(palette.backgroundPrimary, shape)
                    .clickable { onFilterSelected(filter.type) }
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                color = palette.textPrimary,
            )
        }
    }
}
