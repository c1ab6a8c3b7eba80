/*
 * Applies a newly chosen size option to one entry in the view model's item list, then reports the
 * change to analytics. The entry is found by equality, or else as a promotional entry with the
 * same item and option ids. Its size label, item number, stock colour and option id are rewritten
 * in a copied list, so the state flow emits a new value.
 */
package totalplatform.features.shoppingbag.viewmodel

import app.bag2.StockStatusColour
import java.util.Locale
import kotlinx.coroutines.flow.update
import app.product.model.StockOptions

internal suspend fun changeSizeJob(
    model: ShoppingBagViewModel,
    item: SaveForLaterActions.EditItem,
    sizeDescription: String,
    newSizeToOrder: StockOptions
) {
    // update may rerun this lambda if the value changes concurrently, so it only builds a new list
    // and has no side effects.
    model.itemsStates.update { previous ->
        val index = previous.indexOf(item).takeIf { it >= 0 } ?: previous.indexOfFirst {
            it is SaveForLaterActions.EditPromotionalItem && it.item.itemId == item.item.itemId && it.item.optionId == item.item.optionId
        }

        // With no matching entry the list is unchanged, but the analytics call below still runs.
        if (index < 0) return@update previous

        // Size label is the text before the first " - ", e.g. "M - Low stock" gives "M"; text
        // without the separator is kept whole.
        val itemSize = sizeDescription.split(" - ").firstOrNull().orEmpty()

        when (val currentItem = previous[index]) {
            is SaveForLaterActions.EditItem -> {
                previous.toMutableList().apply {
                    this[index] = currentItem.copy(
                        item = currentItem.item.copy(
                            itemNumber = newSizeToOrder.optionMessage.substringBefore(" - "),
                            // Case-insensitive match on the status name, falling back to Unhandled
                            stockStatusColour = StockStatusColour.entries.firstOrNull {
                                // A null optionStatus matches no entry and gives Unhandled.
                                it.name.lowercase(Locale.ROOT) == newSizeToOrder.optionStatus?.lowercase(Locale.ROOT)
                            } ?: StockStatusColour.Unhandled,
                        ),
                        selectedSize = itemSize,
                        optionId = newSizeToOrder.optionNumber,
                    )
                }.toList()
            }
            is SaveForLaterActions.EditPromotionalItem -> {
                previous.toMutableList().apply {
                    this[index] = currentItem.copy(
                        item = currentItem.item.copy(
                            optionId = newSizeToOrder.optionNumber,
                            selectedSize = itemSize,
                            itemNumber = newSizeToOrder.optionMessage.substringBefore(" - "),
                            // Case-insensitive match on the status name, falling back to Unhandled
                            stockStatusColour = StockStatusColour.entries.firstOrNull {
                                it.name.lowercase(Locale.ROOT) == newSizeToOrder.optionStatus?.lowercase(Locale.ROOT)
                            } ?: StockStatusColour.Unhandled,
                        )
                    )
                }.toList()
            }
            else -> previous
        }
    }
    model.shoppingBagAnalyticsDelegate.onItemDetailChanged(item, sizeDescription)
}
