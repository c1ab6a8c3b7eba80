package bagcomponents

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.bag2.BagItemData
import app.locale.LocaleDataProvider
import app.product.SizeOption
import designsystem.Spacing
import totalplatform.features.shoppingbag.ui.ShoppingBagAction
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions

/** The test tag of a bag or saved row: its kind and its line's key. */
fun bagItemTestTag(itemState: SaveForLaterActions): String =
    "bag_item_${itemState::class.simpleName}_${itemState.key}"

/** One line of the bag: title, price, size and quantity (tapping opens the item), then [actions]. */
@Composable
private fun BagLine(
    modifier: Modifier,
    bagItem: BagItemData,
    onClick: () -> Unit,
    quantity: Int = bagItem.quantity,
    size: String? = bagItem.selectedSize,
    actions: @Composable RowScope.() -> Unit,
) {
    Column(modifier.fillMaxWidth().padding(Spacing.large)) {
        Column(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
            Text(bagItem.title.orEmpty())
            bagItem.formattedPrice?.let { Text(it) }
            size?.let { Text(it) }
            Text("Qty: $quantity")
            bagItem.stockStatus?.let { Text(it) }
        }
        Row(content = actions)
    }
}

@Composable
private fun Action(label: String, enabled: Boolean = true, onClick: () -> Unit) =
    TextButton(onClick, enabled = enabled) { Text(label) }

/** An ordinary bag line: save for later (when [enabled] and the line allows it), edit, remove. */
@Composable
fun BagItemCard(
    modifier: Modifier,
    bagItem: BagItemData,
    itemState: SaveForLaterActions,
    enabled: Boolean,
    onSaveForLater: (SaveForLaterActions.Item) -> Unit,
    onEdit: (SaveForLaterActions.Item) -> Unit,
    onItemClick: (SaveForLaterActions) -> Unit,
    onRemove: (SaveForLaterActions) -> Unit,
) = BagLine(modifier, bagItem, { onItemClick(itemState) }) {
    if (itemState is SaveForLaterActions.Item) {
        if (enabled && bagItem.canSaveForLater) Action("Save for later") { onSaveForLater(itemState) }
        Action("Edit") { onEdit(itemState) }
    }
    Action("Remove") { onRemove(itemState) }
}

/** A bag line being edited: quantity, size, then update (only once something changed) or remove. */
@Composable
fun EditItemCard(
    modifier: Modifier,
    bagItem: BagItemData,
    itemState: SaveForLaterActions.EditItem,
    onRemove: (SaveForLaterActions) -> Unit,
    onUpdate: (SaveForLaterActions.EditItem) -> Unit,
    onQuantityChange: (Int, SaveForLaterActions.EditItem) -> Unit,
    onSizeChange: (SizeOption, String, SaveForLaterActions.EditItem) -> Unit,
    onDropDownClick: (SaveForLaterActions.EditItem, Boolean) -> Unit,
    onItemClick: (SaveForLaterActions) -> Unit,
) = Column(modifier) {
    EditControls(bagItem, itemState, onQuantityChange, onSizeChange, onDropDownClick)
    BagLine(Modifier, bagItem, { onItemClick(itemState) }, itemState.quantity, itemState.selectedSize) {
        Action("Update", itemState.isEdited()) { onUpdate(itemState) }
        Action("Remove") { onRemove(itemState) }
    }
}

@Composable
private fun EditControls(
    bagItem: BagItemData,
    itemState: SaveForLaterActions.EditItem,
    onQuantityChange: (Int, SaveForLaterActions.EditItem) -> Unit,
    onSizeChange: (SizeOption, String, SaveForLaterActions.EditItem) -> Unit,
    onDropDownClick: (SaveForLaterActions.EditItem, Boolean) -> Unit,
) = Column(Modifier.padding(horizontal = Spacing.large)) {
    Row {
        Action("-", itemState.quantity > 1) { onQuantityChange(itemState.quantity - 1, itemState) }
        Text("${itemState.quantity}")
        Action("+", itemState.quantity < bagItem.maxQuantity) { onQuantityChange(itemState.quantity + 1, itemState) }
    }
    Row {
        bagItem.selectableOptions.forEach { option ->
            Action(option.itemName, option.optionNumber != itemState.optionId) {
                onDropDownClick(itemState, false)
                // The size without its stock text ("L - Only 2 left" is size "L").
                onSizeChange(option, option.itemName.substringBefore(" - "), itemState)
            }
        }
    }
}

/** A saved-for-later line shown among the bag's rows: move to bag or remove. */
@Composable
fun SavedItemCard(
    modifier: Modifier,
    bagItem: BagItemData,
    itemState: SaveForLaterActions.SavedItem,
    onRemove: (SaveForLaterActions) -> Unit,
    onMoveToBag: (SaveForLaterActions.SavedItem) -> Unit,
    onItemClick: (SaveForLaterActions) -> Unit,
    localeDataProvider: LocaleDataProvider,
) = BagLine(modifier, bagItem, { onItemClick(itemState) }) {
    Action("Move to bag") { onMoveToBag(itemState) }
    Action("Remove") { onRemove(itemState) }
}

/** A saved-for-later row of the saved section: move to bag (when [enabled]) or remove. */
@Composable
fun SavedForLaterItem(
    itemState: SaveForLaterActions.SavedItem,
    enabled: Boolean,
    onRemove: (SaveForLaterActions.SavedItem) -> Unit,
    onMoveToBag: (SaveForLaterActions.SavedItem) -> Unit,
    onItemClick: (SaveForLaterActions) -> Unit,
    localeDataProvider: LocaleDataProvider,
) = BagLine(Modifier.testTag(bagItemTestTag(itemState)), itemState.bagItem, { onItemClick(itemState) }) {
    Action("Move to bag", enabled) { onMoveToBag(itemState) }
    Action("Remove") { onRemove(itemState) }
}

/** A line with a promotion: the promotion's message and link, then the ordinary line's actions. */
@Composable
fun PromotionalItemCard(
    modifier: Modifier,
    bagItem: BagItemData,
    itemState: SaveForLaterActions.PromotionalItem,
    enabled: Boolean,
    onItemClick: (SaveForLaterActions) -> Unit,
    onSaveForLater: (SaveForLaterActions.Item) -> Unit,
    onEdit: (SaveForLaterActions.Item) -> Unit,
    onPromotionalClick: (String) -> Unit,
) = BagLine(modifier, bagItem, { onItemClick(itemState) }) {
    val line = SaveForLaterActions.Item(bagItem)
    Text(itemState.freeGiftPromotion.displayMessage)
    Action("Offer") { onPromotionalClick(itemState.freeGiftPromotion.promotionUrl) }
    if (enabled && bagItem.canSaveForLater) Action("Save for later") { onSaveForLater(line) }
    Action("Edit") { onEdit(line) }
}

/** A promotional line being edited: edited as a plain line from its baseline values. */
@Composable
fun EditPromotionalItemCard(
    modifier: Modifier,
    itemState: SaveForLaterActions.EditPromotionalItem,
    onItemClick: (SaveForLaterActions) -> Unit,
    onPromotionalClick: (String) -> Unit,
    onRemove: (SaveForLaterActions) -> Unit,
    onUpdate: (SaveForLaterActions.EditItem) -> Unit,
    onQuantityChange: (Int, SaveForLaterActions.EditItem) -> Unit,
    onSizeChange: (SizeOption, String, SaveForLaterActions.EditItem) -> Unit,
    onDropDownClick: (SaveForLaterActions.EditItem, Boolean) -> Unit,
) {
    val item = itemState.item
    val edit = SaveForLaterActions.EditItem(
        item, itemState.baselineQuantity, itemState.baselineSelectedSize.orEmpty(),
        itemState.baselineOptionId.orEmpty(), itemState.baselineItemNumber,
    )
    Column(modifier) {
        Text(itemState.freeGiftPromotion.displayMessage)
        Action("Offer") { onPromotionalClick(itemState.freeGiftPromotion.promotionUrl) }
        EditItemCard(Modifier, item, edit, onRemove, onUpdate, onQuantityChange, onSizeChange, onDropDownClick, onItemClick)
    }
}

/** A free gift line: add it back once turned down, or turn it down. */
@Composable
fun GiftItemCard(
    modifier: Modifier,
    bagItem: BagItemData,
    itemState: SaveForLaterActions.GiftItem,
    onGiftOptionChange: (ShoppingBagAction) -> Unit,
    onItemClick: (SaveForLaterActions) -> Unit,
) = BagLine(modifier, bagItem, { onItemClick(itemState) }) {
    if (bagItem.isFreeGiftItemRejected) Action("Add gift") { onGiftOptionChange(ShoppingBagAction.AddToBag) }
    else Action("Remove gift") { onGiftOptionChange(ShoppingBagAction.Remove) }
}
