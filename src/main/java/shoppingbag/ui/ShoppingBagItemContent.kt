/*
 * Builds the Compose UI for one shopping bag row. ShoppingBagItemRow places the image, the title,
 * the type-dependent details, the stock status and the price side by side, then an animated row of
 * actions below them. ItemDetails picks which detail rows to show from the item's
 * ShoppingBagItemType, and each detail composable reads its own field from BagItemData. The gift
 * message goes through AnimatedExpandableSection, which measures its content while collapsed, caps
 * it at two lines when it is taller, and adds an arrow toggle from ItemBottomSheet. Expansion
 * state lives in ItemGiftMessage and is passed down with a toggle callback.
 */
package shoppingbag.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isUnspecified
import app.bag2.BagItemData
import app.bag2.ShoppingBagItemType
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing as LocalTypography
import app.ui.buttons.ClickableText
import app.ui.text.AppText
import totalplatform.features.shoppingbag.viewmodel.BagItemState
import uk.co.welnevio.android.R

/**
 * Shows the item title in at most two lines, ending with an ellipsis when it is longer; unlike the
 * gift message, the title cannot be expanded.
 */
@Composable
private fun ItemTitle(item: BagItemData) {
    AppText(
        text = item.title.toString(),
        style = LocalTypography.current.title,
        modifier = Modifier.testTag("bag-item-title"),
        color = LocalPalette.current.textPrimary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2
    )
}

/**
 * Clips content to two lines of the given style once the content is known to be taller than that,
 * and adds an expand/collapse arrow only in that case. The caller owns isExpanded and flips it
 * through toggleExpand; this function keeps only the measured height and the overflow flag.
 */
@Composable
private fun AnimatedExpandableSection(
    title: TextStyle,
    isExpanded: Boolean,
    canShrink: Boolean,
    toggleExpand: () -> Unit,
    content: @Composable () -> Unit
) {
    // Tallest content height in pixels seen while collapsed; it is null until the first layout
    // pass, and after that it only grows.
    val measuredHeight = remember { mutableStateOf<Int?>(null) }
    // Starts false, so the first layout is uncapped and the full content height can be measured
    // before any clipping.
    val isOverflowing = remember { mutableStateOf(false) }
    val density = LocalDensity.current
    val lineHeight = title.lineHeight
    // Collapsed height is two lines of the given style, falling back to the font size without a line height
    val collapsedHeight = remember(lineHeight, title.fontSize, density) {
        // With a 20.sp line height, density 2 and font scale 1, one line is 40px and two lines are
        // 80px, which converts back to 40.dp.
        with(density) {
            ((if (lineHeight.isUnspecified) title.fontSize.toPx() else lineHeight.toPx()) * 2).toDp()
        }
    }
    val collapsedHeightPx = with(density) { collapsedHeight.toPx() }
    // Runs after composition whenever the measured height or the threshold changes. A null height
    // counts as 0, so nothing overflows before a measurement; with the 80px threshold above, a
    // 120px measurement sets the flag and the next recomposition caps the box.
    LaunchedEffect(measuredHeight.value, collapsedHeightPx) {
        isOverflowing.value = (measuredHeight.value ?: 0) > collapsedHeightPx
    }
    // A spring with damping ratio 1 has no bounce, so the height eases between collapsed and
    // expanded without overshoot.
    Column(modifier = Modifier.animateContentSize(animationSpec = spring(dampingRatio = 1f, stiffness = 1500f))) {
        // The height cap applies only when the section is collapsed and overflowing; expanded or
        // short content gets an infinite max height.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = if (isExpanded || !isOverflowing.value) Dp.Infinity else collapsedHeight)
                .onGloballyPositioned { coordinates ->
                    if (!isExpanded) {
                        // Keeping the maximum matters: once capped, the box reports only the
                        // collapsed height (80px in the example). Storing that value would clear
                        // the overflow flag, lift the cap and make the layout flip back and forth.
                        // Heights are recorded only while collapsed.
                        measuredHeight.value = maxOf(measuredHeight.value ?: 0, coordinates.size.height)
                    }
                }
        ) {
            content()
        }
        // The toggle appears only for content taller than two lines, so short messages get no
        // arrow.
        if (isOverflowing.value) {
            ItemBottomSheet(
                modifier = Modifier.align(Alignment.Start),
                isVisible = isExpanded,
                toggleExpand = toggleExpand
            )
        }
    }
}

/**
 * Lists each additional information pair as a secondary-coloured label followed by a
 * primary-coloured value, one row per pair.
 */
@Composable
fun ItemAdditionalInfo(
    modifier: Modifier = Modifier,
    shoppingBagItem: BagItemData
) {
    Column(
        modifier = Modifier.padding(top = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        val infoList = shoppingBagItem.additionalInformation
        // A null list leaves only the padded, empty column.
        if (infoList != null) {
            for ((index, entry) in infoList.withIndex()) {
                // Each entry is split by its component1 and component2 into a label and a value.
                val (label, value) = entry
                // Pairs with a blank label or value are skipped, but the index still counts them,
                // so test tags keep the list position. For example, with a blank first entry, the
                // first row shown is tagged with index 1.
                if ((!label.isBlank()) && (!value.isBlank())) {
                    Row(
                        modifier = Modifier.testTag("bag-additional-information")
                    ) {
                        // The label gets a colon and two spaces before the value.
                        AppText(
                            text = "$label:  ",
                            style = LocalTypography.current.body,
                            modifier = Modifier.testTag("personal-item-additional-information-label-$index"),
                            color = LocalPalette.current.textSecondary
                        )
                        AppText(
                            text = value,
                            style = LocalTypography.current.body,
                            modifier = Modifier.testTag("personal-item-additional-information-value-$index"),
                            color = LocalPalette.current.textPrimary
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows a labelled gift card message inside an expandable section; its open state is remembered
 * here and starts collapsed.
 */
@Composable
fun ItemGiftMessage(
    modifier: Modifier = Modifier,
    shoppingBagItem: BagItemData
) {
    val isExpanded = remember { mutableStateOf(false) }
    // Null when the item has no gift card or the gift card has no message.
    val message = shoppingBagItem.giftCard?.message

    // A null, empty or whitespace-only message renders nothing at all, not even the label.
    if (message != null && !message.isBlank()) {
        Column(
            modifier = Modifier.testTag("bag-item-gift-message")
        ) {
            AppText(
                text = stringResource(R.string.bag_gift_message_default_label),
                style = LocalTypography.current.body,
                color = LocalPalette.current.textSecondary
            )
            // The body style is passed so that the collapsed height is two lines of the same style
            // the message text uses.
            AnimatedExpandableSection(
                title = LocalTypography.current.body.textStyle(),
                isExpanded = isExpanded.value,
                canShrink = false,
                toggleExpand = { isExpanded.value = !isExpanded.value }
            ) {
                AppText(
                    text = message,
                    style = LocalTypography.current.body,
                    color = LocalPalette.current.textPrimary
                )
            }
        }
    }
}

/**
 * Chooses the detail rows from the item type in a fixed order: additional information, size, then
 * gift message or quantity, then message.
 */
@Composable
fun ItemDetails(shoppingBagItem: BagItemData) {
    val type = shoppingBagItem.type

    if (type.hasAdditionalInformation()) {
        ItemAdditionalInfo(shoppingBagItem = shoppingBagItem)
    }
    if (type.hasSize()) {
        ItemSize(shoppingBagItem = shoppingBagItem)
    }
    // Gift cards show their message in place of a quantity; every other type always shows its
    // quantity.
    if (type == ShoppingBagItemType.GIFT_CARD) {
        ItemGiftMessage(shoppingBagItem = shoppingBagItem)
    } else {
        ItemQuantity(shoppingBagItem = shoppingBagItem)
    }
    if (type.hasMessage()) {
        ItemMessage(shoppingBagItem = shoppingBagItem)
    }
}

@Composable
fun ItemMessage(
    modifier: Modifier = Modifier,
    shoppingBagItem: BagItemData
) {
    val message = shoppingBagItem.message

    // Any non-null message is shown, including a blank one, since only null is checked here.
    if (message != null) {
        Row(
            modifier = Modifier.testTag("bag-item-message")
        ) {
            AppText(
                text = stringResource(R.string.bag_message_label) + " ",
                style = LocalTypography.current.body,
                color = LocalPalette.current.textSecondary
            )
            AppText(
                text = message.toString(),
                style = LocalTypography.current.body,
                color = LocalPalette.current.textPrimary
            )
        }
    }
}

/**
 * Shows the quantity label followed by the quantity, converted to text with toString and no other
 * formatting.
 */
@Composable
fun ItemQuantity(
    modifier: Modifier = Modifier,
    shoppingBagItem: BagItemData
) {
    Row(
        modifier = Modifier.testTag("bag-item-quantity")
    ) {
        AppText(
            text = stringResource(R.string.bag_quantity_label) + " ",
            style = LocalTypography.current.body,
            color = LocalPalette.current.textSecondary
        )
        AppText(
            text = shoppingBagItem.quantity.toString(),
            style = LocalTypography.current.body,
            color = LocalPalette.current.textPrimary
        )
    }
}

/**
 * Shows the size label followed by the item's size, converted to text with toString.
 */
@Composable
fun ItemSize(
    modifier: Modifier = Modifier,
    shoppingBagItem: BagItemData
) {
    Row(
        modifier = modifier.testTag("bag-item-size")
    ) {
        AppText(
            text = stringResource(R.string.bag_size_label) + " ",
            style = LocalTypography.current.body,
            color = LocalPalette.current.textSecondary
        )
        AppText(
            text = shoppingBagItem.size.toString(),
            style = LocalTypography.current.body,
            color = LocalPalette.current.textPrimary
        )
    }
}

/**
 * Arrow toggle for AnimatedExpandableSection that points up while expanded and down while
 * collapsed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ItemBottomSheet(
    modifier: Modifier,
    isVisible: Boolean,
    toggleExpand: () -> Unit
) {
    // Toggle is shown without a ripple
    CompositionLocalProvider(LocalRippleConfiguration provides null) {
        // A click only calls toggleExpand; the expanded state itself is held by the caller.
        IconButton(onClick = toggleExpand, modifier = modifier) {
            Icon(
                imageVector = if (isVisible) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                contentDescription = null
            )
        }
    }
}

/**
 * Lays out a single bag item: the image, the text column and the price in one row, with the action
 * links below them, shown or hidden by showActions. itemState and onItemStateChanged are only
 * forwarded to ItemImage.
 */
@Composable
fun ShoppingBagItemRow(
    modifier: Modifier = Modifier,
    itemState: BagItemState,
    shoppingBagItem: BagItemData,
    showActions: Boolean,
    showSaveButton: Boolean,
    onEditClicked: () -> Unit,
    onRemoveClicked: () -> Unit,
    onItemStateChanged: (BagItemState) -> Unit = {},
    onSaveForLaterClicked: () -> Unit = {}
) {
    Column(
        modifier = modifier.padding(16.dp)
    ) {
        Box(contentAlignment = Alignment.TopEnd) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                ItemImage(
                    itemState = itemState,
                    shoppingBagItem = shoppingBagItem,
                    onItemStateChanged = onItemStateChanged
                )
                // weight(1f) gives the text column whatever width remains after the image and the
                // price are measured, so long text wraps instead of pushing the price out of the
                // row.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    ItemTitle(item = shoppingBagItem)

                    ItemDetails(shoppingBagItem = shoppingBagItem)

                    // The stock status colour comes from the item's stockStatusTone.
                    AppText(
                        text = shoppingBagItem.stockStatus.toString(),
                        style = LocalTypography.current.caption,
                        modifier = Modifier.testTag("bag-item-stock-status").padding(top = 4.dp),
                        color = shoppingBagItem.stockStatusTone.color()
                    )
                }
                // The current and original prices are passed as strings produced by toString,
                // together with the price label and details.
                ItemPrice(
                    shoppingBagItem.price.toString(),
                    shoppingBagItem.originalPrice.toString(),
                    shoppingBagItem.priceLabel,
                    shoppingBagItem.priceDetails
                )
            }
        }
        // The action links animate in and out with AnimatedVisibility's default enter and exit
        // transitions as showActions changes.
        AnimatedVisibility(visible = showActions) {
            ItemActionButtons(
                modifier = Modifier,
                showSaveButton = showSaveButton,
                isEditable = shoppingBagItem.isEditable,
                onSaveForLaterClicked = onSaveForLaterClicked,
                onEditClicked = onEditClicked,
                onRemoveClicked = onRemoveClicked
            )
        }
        AnimatedVisibility(visible = !showActions) {
        }
    }
}

/**
 * Right-aligned row of underlined text links: save for later comes first when showSaveButton is
 * set, then exactly one of edit or remove, so the row holds one or two links.
 */
@Composable
private fun ItemActionButtons(
    modifier: Modifier,
    showSaveButton: Boolean,
    isEditable: Boolean,
    onSaveForLaterClicked: () -> Unit,
    onEditClicked: () -> Unit,
    onRemoveClicked: () -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.End,
        modifier = modifier
    ) {
        if (showSaveButton) {
            ClickableText(
                text = stringResource(R.string.btn_save_for_later),
                onClick = onSaveForLaterClicked,
                modifier = Modifier.padding(end = 8.dp).testTag("bag-item-save-for-later"),
                textDecoration = TextDecoration.Underline
            )
        }

        // Editable items offer edit instead of remove, so remove is reachable here only for items
        // that cannot be edited.
        if (isEditable) {
            ClickableText(
                text = stringResource(R.string.btn_edit),
                onClick = onEditClicked,
                modifier = Modifier.testTag("bag-item-edit"),
                textDecoration = TextDecoration.Underline
            )
        } else {
            ClickableText(
                text = stringResource(R.string.btn_remove),
                onClick = onRemoveClicked,
                modifier = Modifier.testTag("bag-edit-item-remove"),
                textDecoration = TextDecoration.Underline
            )
        }
    }
}
