/*
 * Renders shopping bag entries as Compose UI: editable bag lines, free gift items, saved items and
 * generic list items, with a free-gift promotion banner under some of them. Most functions are
 * thin wrappers that capture the item's state in their callbacks, so child rows and cards can fire
 * parameterless or narrower lambdas. For an editable line, data flows from a UiState into a
 * remembered ItemEditState and then down to ShoppingBagItemRow. The promotion button hands the
 * promotion URL back through onClick. Where a card offers save-for-later, the caller's flag is
 * first combined with the item's own canSaveForLater.
 */
package shoppingbag.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bag2.BagItemData
import app.ui.buttons.Button
import locale.LocaleDataProvider
import app.product.model.StockOptions
import app.text.Text
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing as LocalTypography
import totalplatform.features.shoppingbag.ui.FreeGiftItem
import totalplatform.features.shoppingbag.ui.ShoppingBagAction
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions
import uk.co.welnevio.android.R

/**
 * Places the caller's content first and the promotion row after it in one Column, so the banner is
 * drawn below the item. The modifier applies only to the Column. title and subtitle are passed on
 * as the banner's message and URL.
 */
@Composable
fun PromotionContainer(
    modifier: Modifier,
    title: String,
    subtitle: String,
    onClick: (String) -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(modifier = modifier) {
        content()
        FreeGiftPromotionItem(title, subtitle, onClick)
    }
}

/**
 * Passes every argument on unchanged to ShoppingBagItemContent; only the state parameter's name
 * differs.
 */
@Composable
fun ShoppingBagContent(
    modifier: Modifier,
    state: SaveForLaterActions.UiState,
    onItemClicked: (SaveForLaterActions) -> Unit,
    onPromotionItemClick: (String) -> Unit,
    onItemRemoved: (SaveForLaterActions) -> Unit,
    onItemUpdate: (SaveForLaterActions.ItemEditState) -> Unit,
    onQuantityChanged: (Int, SaveForLaterActions.ItemEditState) -> Unit,
    onSizeChanged: (StockOptions, String, SaveForLaterActions.ItemEditState) -> Unit,
    onDropDownClicked: (SaveForLaterActions.ItemEditState, Boolean) -> Unit,
) {
    ShoppingBagItemContent(
        modifier = modifier,
        itemState = state,
        onPromotionItemClick = onPromotionItemClick,
        onItemClicked = onItemClicked,
        onItemRemoved = onItemRemoved,
        onItemUpdate = onItemUpdate,
        onQuantityChanged = onQuantityChanged,
        onSizeChanged = onSizeChanged,
        onDropDownClicked = onDropDownClicked,
    )
}

@Composable
fun ShoppingBagItemContent(
    modifier: Modifier,
    itemState: SaveForLaterActions.UiState,
    onPromotionItemClick: (String) -> Unit,
    onItemClicked: (SaveForLaterActions) -> Unit,
    onItemRemoved: (SaveForLaterActions) -> Unit,
    onItemUpdate: (SaveForLaterActions.ItemEditState) -> Unit,
    onQuantityChanged: (Int, SaveForLaterActions.ItemEditState) -> Unit,
    onSizeChanged: (StockOptions, String, SaveForLaterActions.ItemEditState) -> Unit,
    onDropDownClicked: (SaveForLaterActions.ItemEditState, Boolean) -> Unit,
) {
    val item = itemState.item
    // Editable copy of the item, rebuilt only when the item changes
    val editState = remember(item) {
        // A null size or option becomes an empty string. Quantity and availability are copied from
        // the item as it is when the state is built.
        SaveForLaterActions.ItemEditState(
            item,
            item.quantity,
            item.size ?: "",
            item.option ?: "",
            item.availability,
        )
    }
    // The promotion's displayMessage becomes the banner text and its promotionUrl becomes the
    // value reported when the banner button is tapped.
    val promotion = itemState.promotion
    PromotionContainer(
        modifier = modifier,
        title = promotion.displayMessage,
        subtitle = promotion.promotionUrl,
        onClick = onPromotionItemClick,
    ) {
        // A bare Modifier is passed so the caller's modifier styles the container only and is not
        // applied a second time to the item view.
        ShoppingBagItemView(
            modifier = Modifier,
            shoppingBagItem = item,
            state = editState,
            onItemRemoved = onItemRemoved,
            onItemUpdate = onItemUpdate,
            onQuantityChanged = onQuantityChanged,
            onSizeChanged = onSizeChanged,
            onDropDownClicked = onDropDownClicked,
            onItemClicked = onItemClicked,
        )
    }
}

@Composable
fun ShoppingBagItemView(
    modifier: Modifier,
    shoppingBagItem: BagItemData,
    state: SaveForLaterActions.ItemEditState,
    onItemRemoved: (SaveForLaterActions) -> Unit,
    onItemUpdate: (SaveForLaterActions.ItemEditState) -> Unit,
    onQuantityChanged: (Int, SaveForLaterActions.ItemEditState) -> Unit,
    onSizeChanged: (StockOptions, String, SaveForLaterActions.ItemEditState) -> Unit,
    onDropDownClicked: (SaveForLaterActions.ItemEditState, Boolean) -> Unit,
    onItemClicked: (SaveForLaterActions) -> Unit,
) {
    // The remove, update, quantity and size lambdas all capture the same state, so the row only
    // supplies the new value. For example, picking quantity 3 calls onQuantityChanged(3, state).
    // onDropDownClicked and onItemClicked are passed through unbound, so the row must supply their
    // arguments itself.
    ShoppingBagItemRow(
        modifier,
        state,
        shoppingBagItem,
        { onItemRemoved(state) },
        { onItemUpdate(state) },
        { newQty: Int -> onQuantityChanged(newQty, state) },
        { size: StockOptions, value: String -> onSizeChanged(size, value, state) },
        onDropDownClicked,
        onItemClicked,
    )
}

/**
 * Forwards every argument by name to FreeGiftItem without changing anything.
 */
@Composable
fun ShoppingBagFreeGiftItem(
    modifier: Modifier,
    shoppingBagItem: BagItemData,
    state: SaveForLaterActions.CartItemSource,
    onFreeGiftItemBagAction: (ShoppingBagAction) -> Unit,
    onItemClicked: (SaveForLaterActions) -> Unit,
) {
    FreeGiftItem(
        modifier = modifier,
        state = state,
        shoppingBagItem = shoppingBagItem,
        onFreeGiftItemBagAction = onFreeGiftItemBagAction,
        onItemClicked = onItemClicked,
    )
}

/**
 * The modifier parameter styles the Button, not the Row; the Row always starts from a fresh
 * Modifier. The Row fills the width on the palette's promotion background and keeps 16dp between
 * the icon and the text column.
 */
@Composable
fun FreeGiftPromotionItem(
    displayMessage: String,
    promotionUrl: String,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalPalette.current.promotionBackground, RectangleShape)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The test tag lets UI tests find the gift icon.
        Icon(
            painter = painterResource(R.drawable.gift_m_default),
            contentDescription = stringResource(R.string.add_to_bag_message_free_gift_message_icon_description),
            modifier = Modifier.testTag("bag-free-gift-promotion-item-icon"),
            tint = LocalPalette.current.contentPrimary,
        )
        Column {
            Text(
                text = displayMessage,
                style = LocalTypography.current.body,
                color = LocalPalette.current.contentPrimary,
            )
            // The button sits 10dp below the message and is 28dp tall. Its label is white on the
            // palette's button background. A tap passes promotionUrl, not the message, to onClick.
            Button(
                modifier = modifier
                    .padding(top = 10.dp)
                    .testTag("bag-free-gift-promotion-item")
                    .height(28.dp),
                text = stringResource(R.string.btn_free_gift_promotion),
                style = LocalTypography.current.buttonLabel,
                colors = ButtonDefaults.buttonColors(LocalPalette.current.buttonBackground, Color.White),
                onClick = { onClick(promotionUrl) },
            )
        }
    }
}

/**
 * Save-for-later is offered only when both the caller's flag and the item's canSaveForLater are
 * true; true and false gives false. The save and edit lambdas both capture this item's state.
 */
@Composable
fun ShoppingBagItemActions(
    modifier: Modifier,
    shoppingBagItem: BagItemData,
    state: SaveForLaterActions.CartItem,
    saveForLater: Boolean,
    onItemClicked: (SaveForLaterActions) -> Unit,
    onSaveForLater: (SaveForLaterActions.CartEvent) -> Unit,
    onItemEdit: (SaveForLaterActions.CartEvent) -> Unit,
    onPromotionItemClick: (String) -> Unit,
) {
    ItemDetailsSection(
        modifier = modifier,
        itemState = state,
        saveForLater = saveForLater && shoppingBagItem.canSaveForLater,
        onPromotionItemClick = onPromotionItemClick,
        onSaveForLater = { onSaveForLater(state) },
        onEdit = { onItemEdit(state) },
        onItemClicked = onItemClicked,
    )
}

/**
 * Follows the same layout as ShoppingBagItemContent: the card is drawn above the promotion banner,
 * and the modifier goes to the container, not the card.
 */
@Composable
fun ItemDetailsSection(
    modifier: Modifier,
    itemState: SaveForLaterActions.CartItem,
    saveForLater: Boolean,
    onPromotionItemClick: (String) -> Unit,
    onSaveForLater: () -> Unit,
    onEdit: () -> Unit,
    onItemClicked: (SaveForLaterActions) -> Unit,
) {
    val promotion = itemState.promotion
    PromotionContainer(
        modifier = modifier,
        title = promotion.displayMessage,
        subtitle = promotion.promotionUrl,
        onClick = onPromotionItemClick,
    ) {
        ShoppingBagItemCard(
            itemState = itemState,
            saveForLater = saveForLater,
            onSaveForLater = onSaveForLater,
            onEdit = onEdit,
            onItemClicked = onItemClicked,
        )
    }
}

@Composable
fun MoveToBagItem(
    modifier: Modifier,
    shoppingBagItem: BagItemData,
    state: SaveForLaterActions.SavedItem,
    onItemRemoved: (SaveForLaterActions) -> Unit,
    onItemMoveToBag: (SaveForLaterActions.SavedItem) -> Unit,
    onItemClicked: (SaveForLaterActions) -> Unit,
    localeDataProvider: LocaleDataProvider,
) {
    // Arguments are passed by position, so the move-to-bag lambda must come before the remove
    // lambda; swapping them would swap the two actions. Both lambdas capture the saved item's
    // state.
    SavedItemCard(
        modifier,
        shoppingBagItem,
        state,
        { onItemMoveToBag(state) },
        { onItemRemoved(state) },
        onItemClicked,
        localeDataProvider,
    )
}

@Composable
fun ShoppingBagListItem(
    modifier: Modifier,
    shoppingBagItem: BagItemData,
    state: SaveForLaterActions,
    saveForLater: Boolean,
    onSaveForLater: (SaveForLaterActions.CartEvent) -> Unit,
    onItemEdit: (SaveForLaterActions.CartEvent) -> Unit,
    onItemClicked: (SaveForLaterActions) -> Unit,
    onItemRemoved: (SaveForLaterActions) -> Unit,
) {
    // True for any of three cart types. Only CartEvent can also reach the save and edit callbacks
    // below.
    val isCartEntry = state is SaveForLaterActions.CartEvent ||
        state is SaveForLaterActions.CartEntry ||
        state is SaveForLaterActions.CartLine
    val canSaveForLater = saveForLater && shoppingBagItem.canSaveForLater
    // Save and edit run only when state is a CartEvent. For CartEntry or CartLine they do nothing,
    // even though isCartEntry is true. A click ignores its argument and always reports this item's
    // state. Removal is ignored for any state that is not a cart entry. canSaveForLater requires
    // both the caller's flag and the item's own flag.
    BagItemCard(
        modifier,
        state,
        shoppingBagItem,
        isCartEntry,
        canSaveForLater,
        { if (state is SaveForLaterActions.CartEvent) onSaveForLater(state) },
        { if (state is SaveForLaterActions.CartEvent) onItemEdit(state) },
        { _ -> onItemClicked(state) },
        { if (isCartEntry) onItemRemoved(state) },
    )
}
