/*
 * Replaces only the bag state's items; copy keeps every other field as it was.
 */
package totalplatform.features.shoppingbag.viewmodel

import kotlinx.coroutines.flow.update
import app.shoppingbag.dto.ShoppingBagItemDTO

private suspend fun ShoppingBagViewModel.updateBagItems(items: List<ShoppingBagItemDTO>) {
    bagState.update { it.copy(items = items) }
}
