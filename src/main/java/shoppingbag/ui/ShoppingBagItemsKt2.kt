/*
 * Builds the edit mode of a bag row: the item image on the left, then the title and price, a size
 * dropdown, a quantity stepper, and Remove and Done text buttons. editItem composes itemDetails
 * and editItemActions. Each control only reports through callbacks, so the caller owns the edited
 * state and decides what a size or quantity change does. Each control carries a test tag that UI
 * tests can target.
 */
package shoppingbag.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.bag2.BagItemData
import app.chip.showNumberStepper
import app.product.model.StockOptions
import app.text.StyledText
import app.theme.ThemeUtils
import app.ui.buttons.ClickableText
import app.ui.buttons.dropdownSelector
import totalplatform.features.shoppingbag.viewmodel.BagItemUiState
import uk.co.welnevio.android.R

/**
 * Size options, the selected size and the maximum quantity come from shoppingBagItem, while the
 * stepper's starting quantity comes from itemState.
 */
@Composable
fun editItem(
    modifier: Modifier = Modifier,
    itemState: BagItemUiState.Edit,
    shoppingBagItem: BagItemData,
    onItemRemoved: () -> Unit,
    onItemUpdate: () -> Unit,
    onQuantityChanged: (Int) -> Unit,
    onSizeChanged: (StockOptions, String) -> Unit,
    onDropDownClicked: (BagItemUiState.Edit, Boolean) -> Unit,
    onSaveForLater: ((BagItemUiState) -> Unit)?
) {
    Row(
        modifier = modifier.padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Save for later is optional, and a null onSaveForLater is passed on to BagItemImage as it
        // is.
        BagItemImage(
            itemState = itemState,
            shoppingBagItem = shoppingBagItem,
            onSaveForLater = onSaveForLater
        )
        Column(modifier = Modifier) {
            itemDetails(
                modifier = Modifier.fillMaxWidth(),
                itemData = shoppingBagItem
            )
            // The 12 dp spacing separates each label from its control and the controls from the
            // action row.
            Column(
                modifier = Modifier.padding(top = 4.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                StyledText(
                    modifier = Modifier.testTag("bag-edit-item-size-label"),
                    text = androidx.compose.ui.res.stringResource(R.string.bag_edit_size_label),
                    color = ThemeUtils.LocalPalette.current.textSecondary,
                    style = ThemeUtils.LocalTypography.current.labelStyle
                )
                // With no size chosen the current selection is an empty string. A pick sends the
                // option together with the item number, using an empty string when the number is
                // null, and the callback's second argument is ignored. Opening or closing the
                // dropdown reports the Boolean along with itemState.
                dropdownSelector(
                    modifier = Modifier.testTag("bag-edit-item-size-dropdown")
                        .height(44.dp),
                    currentSelection = shoppingBagItem.selectedSize.orEmpty(),
                    options = shoppingBagItem.selectableSizes,
                    isSingleSelection = true,
                    onSelectionChanged = { option, _ ->
                        onSizeChanged.invoke(option, shoppingBagItem.itemNumber.orEmpty())
                    },
                    dropdownDisplayed = { onDropDownClicked.invoke(itemState, it) }
                )
                StyledText(
                    modifier = Modifier.testTag("bag-edit-item-quantity-label"),
                    text = androidx.compose.ui.res.stringResource(R.string.bag_edit_quantity_label),
                    color = ThemeUtils.LocalPalette.current.textSecondary,
                    style = ThemeUtils.LocalTypography.current.labelStyle
                )
                // With a minimum of 0 the stepper can reach zero, and every value is forwarded as
                // it is, so onQuantityChanged decides what a zero quantity means.
                showNumberStepper(
                    modifier = Modifier.testTag("bag-edit-item-quantity-stepper"),
                    initialValue = itemState.quantity,
                    maxValue = shoppingBagItem.maxQuantity,
                    minValue = 0,
                    onValueChanged = { onQuantityChanged(it) }
                )
                // Remove and Done map directly to onItemRemoved and onItemUpdate.
                editItemActions(
                    modifier = Modifier.fillMaxWidth(),
                    onRemove = onItemRemoved,
                    onDone = onItemUpdate
                )
            }
        }
    }
}

/**
 * Places Remove and Done at the right end of the row with a 10 dp gap between them. Each button
 * only invokes its lambda.
 */
@Composable
fun editItemActions(
    modifier: Modifier,
    onRemove: () -> Unit,
    onDone: () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.End
    ) {
        ClickableText(
            modifier = Modifier.testTag("bag-edit-item-remove"),
            label = androidx.compose.ui.res.stringResource(R.string.btn_remove),
            appearance = androidx.compose.ui.text.style.TextDecoration.Underline,
            onClick = { onRemove() },
        )
        Spacer(Modifier.width(10.dp))
        ClickableText(
            modifier = Modifier.testTag("bag-edit-item-done"),
            label = androidx.compose.ui.res.stringResource(R.string.btn_done),
            appearance = androidx.compose.ui.text.style.TextDecoration.Underline,
            onClick = { onDone() },
        )
    }
}

/**
 * Shows the item title next to its price summary in one row.
 */
@Composable
fun itemDetails(
    modifier: Modifier,
    itemData: BagItemData
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Weight 1 gives the title the width left over after the summary, so a long title wraps to
        // two lines and then ends with an ellipsis instead of pushing the price out of view.
        StyledText(
            modifier = Modifier.weight(1f).testTag("bag-item-title"),
            text = itemData.title.orEmpty(),
            color = ThemeUtils.LocalPalette.current.textPrimary,
            style = ThemeUtils.LocalTypography.current.titleStyle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        // A null price or item number is shown as an empty string, while the discount flag and sub
        // text pass through unchanged.
        ItemSummaryRow(
            price = itemData.formattedPrice.orEmpty(),
            itemNumber = itemData.itemNumber.orEmpty(),
            isDiscount = itemData.isDiscount,
            discountPriceSubText = itemData.discountPriceSubText
        )
    }
}
