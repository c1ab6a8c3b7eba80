/*
 * Composables that build the save-for-later section of a shopping bag: a header with an item count
 * and an optional empty-state box, a note shown only when items exist, and the row for one saved
 * item. shoppingBagItemRow puts an image beside saveForLaterItem. That column stacks itemDetails
 * (title plus price details) above a right-aligned pair of underlined text buttons, reached
 * through saveForLaterActions and then saveForLaterButtons. Prices are formatted with
 * CurrencyFormatter, using the symbol and code from a LocaleDataProvider, for both the visible
 * price and the column's accessibility description. bagItemEntry hands a whole entry to
 * ShoppingBagContent with a test tag added.
 */
package shoppingbag.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.buttons.ClickableText
import currency.CurrencyFormatter
import designsystem.Dimens
import designsystem.StyledText
import locale.LocaleDataProvider
import app.bag2.BagItemData
import app.theme.ThemeUtils.LocalPalette as LocalThemeColors
import app.theme.ThemeUtils.LocalSpacing as LocalThemeTypography
import totalplatform.features.shoppingbag.ui.ShoppingBagContent
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions
import uk.co.welnevio.android.R
import unnamed.ContentDescriptionFactory

/**
 * As a RowScope extension it can use Modifier.weight(1f), so the title column takes only the width
 * left after its row siblings are measured. A long title then wraps to two lines and ellipsizes
 * instead of pushing the price out of the row.
 */
@Composable
fun RowScope.bagItemTitle(itemState: SaveForLaterActions.CartItem) {
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Marked as a heading so screen-reader users can jump between items by title.
        StyledText(
            text = itemState.item.englishTitle.toString(),
            style = LocalThemeTypography.current.title,
            modifier = Modifier
                .testTag("bag-item-title")
                .semantics { heading() },
            color = LocalThemeColors.current.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        // Hidden from accessibility because the enclosing saveForLaterItem column already supplies
        // a single content description of title and price.
        bagItemDescription(
            Modifier.semantics { hideFromAccessibility() },
            itemState.item,
        )
    }
}

/**
 * Passes its callbacks straight through; onCheckout is handed over under the name
 * onProceedToCheckout.
 */
@Composable
fun bagItemEntry(
    bagItem: SaveForLaterActions,
    isSaveForLater: Boolean,
    onBack: (SaveForLaterActions) -> Unit,
    onCheckout: (SaveForLaterActions) -> Unit,
    onMandatorySignIn: (SaveForLaterActions) -> Unit,
    localeDataProvider: LocaleDataProvider
) {
    ShoppingBagContent(
        bagItem,
        Modifier
            .testTag(bagItemTestTag(bagItem))
            .fillMaxWidth(),
        isSaveForLater,
        onBack,
        onProceedToCheckout = onCheckout,
        onMandatorySignIn = onMandatorySignIn,
        localeDataProvider = localeDataProvider,
    )
}

@Composable
fun saveForLaterHeader(
    itemCount: Int,
    showEmptyMessage: Boolean
) {
    // getQuantityString picks the plural form that matches itemCount, so one item and several
    // items can use different words.
    val itemsString =
        LocalResources.current.getQuantityString(R.plurals.item, itemCount)

    // Keyed on both inputs, so the text is rebuilt whenever either one changes. With itemCount 3
    // it is " (3 " followed by the plural word and ")". With 0 and showEmptyMessage true it is
    // empty, so the header shows only the title. With 0 and showEmptyMessage false it still shows
    // a zero count.
    val itemCountText by remember(itemCount, showEmptyMessage) {
        derivedStateOf {
            if (itemCount == 0 && showEmptyMessage) "" else " ($itemCount $itemsString)"
        }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        StyledText(
            text = ContentDescriptionFactory.combine(
                stringResource(R.string.save_for_later),
                itemCountText
            ),
            style = LocalThemeTypography.current.headline,
            modifier = Modifier
                .testTag("save-for-later-header")
                .padding(Dimens.headerPadding),
            color = LocalThemeColors.current.textPrimary,
        )
        // Divider
        HorizontalDivider(
            Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = LocalThemeColors.current.divider,
        )
        // Only shown once the list is known to be empty
        if (itemCount == 0 && showEmptyMessage) {
            // Padding comes before background in the chain, so the info background is inset 10dp
            // from the box edges rather than filling them.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("save-for-later-empty-list-information")
                    .padding(10.dp)
                    .background(LocalThemeColors.current.backgroundInfo),
            ) {
                StyledText(
                    text = stringResource(R.string.save_for_later_empty_notification),
                    style = LocalThemeTypography.current.body,
                    modifier = Modifier.padding(16.dp),
                    color = LocalThemeColors.current.textPrimary,
                )
            }
        }
    }


}

/**
 * Emits nothing when itemCount is zero or negative, so the note and its divider appear only while
 * saved items exist.
 */
@Composable
fun saveForLaterNotification(
    itemCount: Int
) {
    if (itemCount > 0) {
        Column(
            modifier = Modifier
                .testTag("save-for-later-information")
                .fillMaxWidth(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            StyledText(
                text = stringResource(R.string.save_for_later_notification),
                style = LocalThemeTypography.current.bodySmall,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                color = LocalThemeColors.current.textSecondary,
            )
            // Divider
            HorizontalDivider(
                Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = LocalThemeColors.current.divider,
            )
        }
    }


}

/**
 * IntrinsicSize.Min makes the row as tall as its tallest child's minimum height. That lets
 * saveForLaterItem's fillMaxHeight match the image height, giving its Spacer room to push the
 * buttons to the bottom.
 */
@Composable
fun shoppingBagItemRow(
    modifier: Modifier,
    shoppingBagItem: BagItemData,
    itemState: SaveForLaterActions.CartItem,
    onMoveToBagClick: () -> Unit,
    onRemoveClick: () -> Unit,
    onQuantityChange: (Int) -> Unit,
    localeDataProvider: LocaleDataProvider
) {
    Row(
        modifier = modifier
            .padding(16.dp)
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Receives onQuantityChange, which the text column beside it does not use.
        bagItemImage(
            itemState,
            shoppingBagItem,
            onQuantityChange,
        )
        saveForLaterItem(
            modifier = Modifier.fillMaxHeight(),
            itemState = itemState,
            onMoveToBagClick = onMoveToBagClick,
            onRemoveClick = onRemoveClick,
            localeDataProvider = localeDataProvider
        )

    }

}

@Composable
fun saveForLaterItem(
    modifier: Modifier,
    itemState: SaveForLaterActions.CartItem,
    onMoveToBagClick: () -> Unit,
    onRemoveClick: () -> Unit,
    localeDataProvider: LocaleDataProvider
) {

    // listOfNotNull drops the price when it is null, so the description is then just the title.
    // With a price it is the title, a space, and the formatted price.
    Column(
        modifier = modifier.semantics {
            // Reads the title and price as one description
            contentDescription = listOfNotNull(
                itemState.item.englishTitle.toString(),
                itemState.price?.let {
                    CurrencyFormatter.formatCurrency(
                        it,
                        localeDataProvider.currencySymbol(),
                        localeDataProvider.currencyCode(),
                        true
                    )
                },
            ).joinToString(" ")
        },
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // TopEnd only affects children narrower than the box; itemDetails fills the width with its
        // own Row.
        Box(contentAlignment = Alignment.TopEnd) {
            itemDetails(
                itemState = itemState,
                localeDataProvider = localeDataProvider
            )
        }

        // Pushes the buttons to the bottom
        Spacer(Modifier.weight(1f))

        // No modifier is passed here, so saveForLaterActions falls back to its default Modifier.
        saveForLaterActions(
            onMoveToBagClick = onMoveToBagClick,
            onRemoveClick = onRemoveClick
        )
    }

}

/**
 * Adds fillMaxWidth to the caller's modifier so the buttons' End arrangement has the full width to
 * align against.
 */
@Composable
fun saveForLaterActions(
    modifier: Modifier = Modifier,
    onMoveToBagClick: () -> Unit,
    onRemoveClick: () -> Unit
) {

    saveForLaterButtons(
        modifier = modifier
            .fillMaxWidth(),
        onMoveToBagClick = onMoveToBagClick,
        onRemoveClick = onRemoveClick
    )
}

@Composable
fun saveForLaterButtons(
    modifier: Modifier,
    onMoveToBagClick: () -> Unit,
    onRemoveClick: () -> Unit
) {

    // Arrangement.End keeps both buttons at the right edge; the end padding on the first button
    // supplies the gap between them.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.End,
    ) {

        ClickableText(
            Modifier
                .padding(end = Dimens.buttonSpacing)
                .testTag("save-for-later-move-to-bag"),
            stringResource(R.string.btn_move_to_bag),
            textDecoration = TextDecoration.Underline,
            onClick = onMoveToBagClick
        )
        ClickableText(
            Modifier.testTag("save-for-later-remove"),
            stringResource(R.string.btn_remove),
            textDecoration = TextDecoration.Underline,
            onClick = onRemoveClick
        )


    }

}


@Composable
fun itemDetails(
    itemState: SaveForLaterActions.CartItem,
    localeDataProvider: LocaleDataProvider
) {
    // Read once per composition and shared by the price formatting below.
    val currencySymbol = localeDataProvider.currencySymbol()
    val currencyCode = localeDataProvider.currencyCode()
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        bagItemTitle(itemState)
        val price = itemState.price
        // A null price produces an empty string for bagItemPrice rather than skipping that call,
        // so the item number, colour and size are still passed on.
        val formattedPrice = if (price != null) {
            CurrencyFormatter.formatCurrency(
                price,
                currencySymbol,
                currencyCode,
                true
            )
        } else {
            null
        }
        // The item number is converted with toString before it is handed to bagItemPrice.
        bagItemPrice(
            formattedPrice ?: "",
            itemState.item.itemNumber.toString(),
            itemState.item.color,
            itemState.item.size,
        )

    }
}
