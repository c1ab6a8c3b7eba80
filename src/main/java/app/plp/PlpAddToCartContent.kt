/*
 * Lays out one row holding a purchase sheet that takes the spare width and, when showCart is set,
 * a 44 dp favourite button beside it. The sheet's click always reports index 0 to onIndexChanged.
 * The sheet's content is the image slot built from colors.
 */
package app.plp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.ProductItem
import app.size.SizeItem
import app.ui.buttons.FavouriteIconButton

class PlpAddToCartContent(
    val onIndexChanged: (Int) -> Unit,
    val items: List<ProductItem>,
    val showCart: Boolean,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val colors: SizeItem,
) {
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                PurchaseBottomSheet(
                    modifier = Modifier.weight(1f),
                    onClick = remember(onIndexChanged, items) {
                        {
                            onIndexChanged(0)
                        }
                    },
                ) {
                    MaterialImageSlot(colors)()
                }

                // Enabled and onClick are used only by this button, so they have no effect when
                // showCart is false.
                if (showCart) {
                    FavouriteIconButton(
                        modifier = Modifier.padding(start = 8.dp, end = 2.dp),
                        size = 44.dp,
                        enabled = enabled,
                        onClick = onClick,
                    )
                }
            }
        }
    }
}
