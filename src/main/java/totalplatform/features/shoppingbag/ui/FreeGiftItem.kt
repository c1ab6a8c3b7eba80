/*
 * Renders one shopping bag row for a free-gift item, in one of two forms: a gift already in the
 * bag, or a gift offered to be added. FreeGiftItem works out one flag from the item's free-gift
 * and rejected fields. It passes that flag to FreeGiftInfo, which picks the summary layout and
 * whether to show a badge. It also passes it to FreeGiftActionButton, which picks the button's
 * text, test tag and alignment. Button taps reach onRemove with that flag, so the caller tells a
 * removal from an add-back by the Boolean alone.
 */
package totalplatform.features.shoppingbag.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import shoppingbag.ui.BagItemImage
import bagitem.BagItemOptions
import bagitem.BagItemPrice
import bagitem.FreeGiftBadge
import app.bag2.BagItemData
import buttons.LinkTextButton
import designsystem.AppText
import designsystem.Dimens
import app.theme.ThemeUtils.LocalPalette as LocalAppColors
import app.theme.ThemeUtils.LocalSpacing as LocalAppTypography
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions
import uk.co.welnevio.android.R

/**
 * onAddToBag defaults to a no-op, so a caller that omits it gets an image click that does nothing.
 */
@Composable
fun FreeGiftItem(
    modifier: Modifier,
    itemState: SaveForLaterActions.ItemState,
    shoppingBagItem: BagItemData,
    onRemove: (isFreeGift: Boolean) -> Unit,
    onAddToBag: (BagItemData) -> Unit = {}
) {
    // A free gift the customer has rejected is treated like an offer that can be added again
    val isFreeGiftItem = shoppingBagItem.isFreeGiftItem && !shoppingBagItem.isFreeGiftItemRejected

    // The image and text column sit 12dp apart, and 16dp of padding is added onto the caller's
    // modifier.
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        modifier = modifier.padding(16.dp)
    ) {
        // onAddToBag is handed to the image as its click handler, whatever the flag's value.
        BagItemImage(
            itemState = itemState,
            item = shoppingBagItem,
            onClick = onAddToBag
        )
        Column {
            FreeGiftInfo(
                shoppingBagItem = shoppingBagItem,
                isFreeGiftItem = isFreeGiftItem
            )
            AnimatedVisibility(visible = true) {
                // Despite its name, enabled carries the free-gift flag and both values give a
                // clickable button. A gift that is in the bag and not rejected shows the remove
                // text and calls onRemove(true); once rejected it shows the add-to-bag text and
                // calls onRemove(false).
                FreeGiftActionButton(
                    modifier = Modifier,
                    enabled = isFreeGiftItem,
                    onClick = onRemove
                )
            }
            AnimatedVisibility(visible = false) {
            }
        }
    }
}

/**
 * The caller's modifier is used twice: padded for the row, and again as the base for the button's
 * test tag.
 */
@Composable
fun FreeGiftActionButton(modifier: Modifier, enabled: Boolean, onClick: (Boolean) -> Unit) {
    Row(
        modifier = modifier.padding(top = Dimens.large)
    ) {
        val buttonModifier =
            if (enabled) modifier.testTag("bag-free-gift-item-remove") else modifier.testTag("bag-free-gift-item-add-to-bag")
        val buttonText = if (enabled) R.string.btn_remove else R.string.btn_add_to_bag

        // textAlign follows the flag, End for remove and Start for add to bag, and the click
        // passes that same flag back.
        LinkTextButton(
            modifier = buttonModifier,
            text = stringResource(buttonText),
            textDecoration = TextDecoration.Underline,
            textAlign = if (enabled) TextAlign.End else TextAlign.Start,
            onClick = { onClick(enabled) }
        )
    }
}


/**
 * A full-width row inside a TopEnd box spreads the summary and the badge to opposite ends.
 */
@Composable
fun FreeGiftInfo(
    shoppingBagItem: BagItemData, isFreeGiftItem: Boolean
) {
    Box(
        contentAlignment = Alignment.TopEnd
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            ItemSummary(
                shoppingBagItem = shoppingBagItem,
                isFreeGiftItem = isFreeGiftItem
            )
            // The badge appears only for a gift in the bag, and a null promotionText is shown as
            // an empty string.
            if (isFreeGiftItem) {
                FreeGiftBadge(
                    text = shoppingBagItem.promotionText ?: "",
                    label = stringResource(R.string.free_gift_bag_item)
                )
            }
        }
    }
}

/**
 * It is declared on RowScope so its column can take weight(1f), leaving the badge only the width
 * it needs.
 */
@Composable
fun RowScope.ItemSummary(
    shoppingBagItem: BagItemData,
    isFreeGiftItem: Boolean
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(Dimens.small),
        modifier = Modifier.weight(1f)
    ) {
        // A gift in the bag shows its name, price, options and stock line; the other branch shows
        // an offer heading instead.
        if (isFreeGiftItem) {
            AppText(
                text = shoppingBagItem.name.toString(),
                style = LocalAppTypography.current.itemTitle,
                modifier = Modifier.testTag("bag-item-title"),
                color = LocalAppColors.current.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            BagItemPrice(item = shoppingBagItem)
            BagItemOptions(item = shoppingBagItem)
            // The caption's colour comes from stockStatusType, while its text is stockStatus
            // turned to a string.
            AppText(
                text = shoppingBagItem.stockStatus.toString(),
                style = LocalAppTypography.current.caption,
                modifier = Modifier.testTag("bag-item-stock-status").padding(top = Dimens.small),
                color = shoppingBagItem.stockStatusType.color()
            )
        } else {
            // Gift not in the bag yet: offer title followed by the gift's name
            AppText(
                text = stringResource(R.string.free_gift_add_to_bag_title),
                style = LocalAppTypography.current.headingSmall,
                modifier = Modifier.testTag("bag-item-title"),
                color = LocalAppColors.current.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // This text reuses the bag-item-title tag, so a lookup by that tag finds two nodes in
            // this branch.
            AppText(
                text = shoppingBagItem.name.toString(),
                style = LocalAppTypography.current.body,
                modifier = Modifier.testTag("bag-item-title"),
                color = LocalAppColors.current.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}
