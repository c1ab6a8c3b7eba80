/*
 * Models each kind of line the bag and the saved-for-later list can show as one sealed hierarchy,
 * and every variant carries the BagItemData it wraps through the abstract item. bagItem and key
 * are both derived from item, so every variant answers them the same way. EditItem keeps a chosen
 * quantity, size, option and item number apart from item until toUpdatingItem folds them in.
 */
package totalplatform.features.shoppingbag.viewmodel

import app.bag2.BagItemData
import shoppingbag.state.FreeGiftPromotion

sealed class SaveForLaterActions {
    abstract val item: BagItemData

    /** The line's bag data, under the name the bag screen reads. */
    val bagItem: BagItemData get() = item

    /** The line's key in the bag list, unique across bag and saved rows. */
    val key: String get() = itemKey()

    /**
     * price is kept beside item and may be null; the view model fills it from the server's price
     * for the saved entry.
     */
    data class SavedItem(
        override val item: BagItemData,
        val price: Double?
    ) : SaveForLaterActions()


    data class UpdatingItem(override val item: BagItemData) : SaveForLaterActions()

    data class PromotionalItem(
        val freeGiftPromotion: FreeGiftPromotion,
        override val item: BagItemData,
    ) : SaveForLaterActions()

    data class EditPromotionalItem(
        val freeGiftPromotion: FreeGiftPromotion,
        override val item: BagItemData,
        val baselineQuantity: Int,
        val baselineSelectedSize: String?,
        val baselineOptionId: String?,
        val baselineItemNumber: String?,
    ) : SaveForLaterActions()

    data class GiftItem(override val item: BagItemData,) : SaveForLaterActions()

    data class AuxiliaryItem(override val item: BagItemData, ) : SaveForLaterActions()

    data class SecondaryItem(override val item: BagItemData,) : SaveForLaterActions()

    data class EditItem(
        override val item: BagItemData,
        val quantity: Int,
        val selectedSize: String,
        val optionId: String,
        val itemNumber: String?,
    ) : SaveForLaterActions() {

        // Returns true when the item number, quantity or selected size differs from the wrapped
        // item. For example, an item with quantity 1 and an EditItem quantity of 2 gives true.
        fun isEdited() : Boolean {
            return item.itemNumber != itemNumber
                    || item.quantity != quantity
                    || item.selectedSize != selectedSize
        }

        // Builds a copy of item carrying all four edited values. The EditItem itself is left
        // unchanged, and the new UpdatingItem shows the chosen values.
        fun toUpdatingItem() = UpdatingItem(
            item = item.copy(
                optionId = optionId,
                itemNumber = itemNumber,
                selectedSize = selectedSize,
                quantity = quantity
            )
        )
    }

    data class Item(
        override val item: BagItemData,
    ) : SaveForLaterActions()
}
