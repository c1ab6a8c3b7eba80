/*
 * Supplies a lazy-list row that draws a divider chip centred across the full row width, with space
 * separating it from the rows around it.
 */
package app.product

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chip.ChipDivider

/**
 * List item showing a centred ChipDivider with 16dp padding.
 */
@Composable
fun LazyItemScope.ProductDividerItem() {
    // Padding comes after fillMaxWidth and applies on every side, so the divider gets 32dp less
    // width in total and the row gains 32dp of height.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        ChipDivider()
    }
}
