/*
 * Shows a bag item in display mode by passing its own quantity to ShoppingBagItemRow, with
 * fomOrPru always true.
 */
package shoppingbag.ui

import androidx.compose.runtime.Composable
import totalplatform.features.shoppingbag.viewmodel.BagItemUiState

@Composable
fun PromoItemContent(
    itemState: BagItemUiState.Display,
    showPromo: Boolean,
    onEdit: () -> Unit,
    onRemove: () -> Unit,
    onUpdate: (BagItemUiState) -> Unit
) {
    // Whether the promotion is shown is decided by the caller through showPromo, and edit, remove
    // and update events are forwarded unchanged.
    ShoppingBagItemRow(
        itemData = itemState,
        quantity = itemState.quantity,
        fomOrPru = true,
        showPromotion = showPromo,
        onEdit = onEdit,
        onRemove = onRemove,
        onUpdate = onUpdate
    )
}
