/*
 * Draws a brand item slot inside a shared-transition scope. The slot is 176 dp tall, shows one
 * BrandItem with its rating, and its click, long-click and select handlers do nothing.
 */
package app.plp

import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import product.category.ProductCategory

class BrandTransitionContent {
    @Composable
    operator fun SharedTransitionScope.invoke() {
        PlpItemClickHandlerSlot(
            modifier = Modifier.height(176.dp),
            title = "Brand",
            showRating = true,
            onClick = {},
            onLongClick = {},
            items = listOf(BrandItem()),
            category = ProductCategory.PRODUCT,
            onSelect = { _, _ ->
            },
        )
    }
}
