/*
 * Lays out the item screen by placing ItemBody inside a FabLayout.
 */
package app.ui.item

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.buttons.FabLayout
import product.category.ProductCategory

@Composable
fun ItemContent(
    modifier: Modifier = Modifier,
    itemNumber: String,
    onBackClicked: () -> Unit,
    onItemClick: ((String) -> Unit)?,
    category: ProductCategory? = ProductCategory.UNKNOWN,
) {
    // Horizontal padding of 16 dp is added to the caller's modifier before it is passed on.
    val layoutModifier = modifier.padding(horizontal = 16.dp)
    // The callbacks, category and item number are passed to ItemBody unchanged, so a null category
    // reaches it as null.
    val bodyContent = @Composable {
        ItemBody(onBackClicked, category, itemNumber, onItemClick)
    }

    // Elevation is fixed at zero, and both color slots come from ItemColors.
    FabLayout(
        modifier = layoutModifier,
        primaryColors = ItemColors.primaryColors,
        secondaryColors = ItemColors.secondaryColors,
        content = bodyContent,
        elevation = 0.dp
    )
}
