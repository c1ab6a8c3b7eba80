/*
 * Supplies a lazy-list row that draws a divider chip centred across the full row width, with wider
 * spacing than the 16dp divider row.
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
 * List item showing a centred ChipDivider with 32dp padding.
 */
@Composable
fun LazyItemScope.ProductSpacerItem() {
    // Padding comes after fillMaxWidth and applies on every side, so the divider gets 64dp less
    // width in total and the row gains 64dp of height.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(32.dp),
        contentAlignment = Alignment.Center
    ) {
        ChipDivider()
    }
}
