/*
 * Draws one tappable navigation row as a column, with the icon-and-title row on top and the
 * divider below, pushed apart by SpaceBetween. Colors come from the palette composition local. The
 * selected flag changes both the title style and the divider inset. A click anywhere in the
 * column, divider included, passes the item to onClick.
 */
package app.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.unit.dp
import app.appcontrol.AppControlState
import app.text.StyledText
import app.theme.ThemeUtils
import app.ui.buttons.showShimmer
import navigation2.NavigationUiModel

/**
 * Single navigation row with an optional 44x44 leading icon (hidden when isNotGbCountry()),
 * the title and a bottom divider that is inset while the row is selected.
 */
@Composable
internal fun renderNavigationItem(modifier: Modifier, item: NavigationUiModel, selected: Boolean = false, onClick: (NavigationUiModel) -> Unit) {
    val colors = ThemeUtils.LocalPalette.current
    Column(
        modifier = modifier
            .background(colors.itemBackground(), RectangleShape)
            .clickable { onClick(item) },
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        // The minimum height comes before the fixed height, so rowHeight can never shrink the row
        // below 44dp; a rowHeight of 30dp still gives 44dp.
        Row(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .heightIn(min = 44.dp)
                .height(item.rowHeight.toDp())
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (item.showIcon && !AppControlState.isNotGbCountry()) {
                // A ColorPainter in the palette's placeholder color stands in while the item has
                // no imageSource.
                showShimmer(item.imageSource ?: ColorPainter(colors.iconPlaceholder()), Modifier.size(44.dp))
            }
            StyledText(item.title, if (selected) ThemeUtils.LocalSpacing.current.selectedLabel() else ThemeUtils.LocalSpacing.current.label())
        }
        // A selected row gets 16dp of padding on each side, matching the row's content padding; an
        // unselected row draws the divider edge to edge.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(1.0f)
                .padding(horizontal = if (selected) 16.dp else 0.dp)
                .align(Alignment.CenterHorizontally),
            color = colors.divider()
        )
    }
}
