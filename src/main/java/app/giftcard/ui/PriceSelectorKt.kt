/*
 * Draws the gift card value picker as a selectable list sheet. PriceSelectorSheet keeps the
 * current choice in local state and shares it with the row content, item click and confirm
 * helpers. PriceOptionRow draws one value as a radio button followed by its label.
 */
package app.giftcard.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.SheetItemKey
import app.components.AppText
import giftcard.GiftCardValue
import app.sheet.selectableListSheet
import app.theme.ThemeUtils.LocalPalette as LocalAppColors
import app.theme.ThemeUtils.LocalSpacing as LocalAppTypography
import uk.co.welnevio.android.R

@Composable
fun PriceOptionRow(selected: Boolean, item: GiftCardValue) {
    // The test tag encodes the selection. For example, a selected item with value "£25.00" gets
    // "£25.00_IS_SELECTED", while every unselected row gets "NOT_SELECTED".
    val stateDescription = if (selected) item.value + "_IS_SELECTED" else "NOT_SELECTED"

    Row(
        modifier = Modifier
            .background(LocalAppColors.current.rowBackground)
            .fillMaxWidth(1f)
            .padding(horizontal = 16.dp, vertical = 20.dp)
            .testTag(stateDescription),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null onClick leaves the radio button without its own click handling, so it only shows
        // the selected flag.
        RadioButton(
            selected = selected,
            onClick = null,
            modifier = Modifier
                .padding(end = 8.dp)
                .testTag("RADIO_BUTTON_" + item.value),
            enabled = true,
            colors = RadioButtonColors(
                LocalAppColors.current.radioSelected,
                LocalAppColors.current.radioUnselected,
                LocalAppColors.current.radioDisabledSelected,
                LocalAppColors.current.radioDisabledUnselected
            )
        )
        // The weight makes the label take the width left over after the radio button.
        AppText(
            item.value,
            LocalAppTypography.current.rowLabel,
            Modifier.weight(1f).testTag("PRICE_SELECTOR_SHEET_ROW_ITEM_TEXT"),
            LocalAppColors.current.rowText
        )
    }
}

@Composable
fun PriceSelectorSheet(
    modifier: Modifier = Modifier,
    priceList: List<GiftCardValue>,
    selectedItem: GiftCardValue?,
    onValueSelected: (GiftCardValue) -> Unit,
    onHideSheet: () -> Unit
) {
    // Starts from selectedItem, or else the first price. With an empty list and no selection,
    // first() throws. Because it is remembered without keys, a later change to selectedItem is
    // ignored.
    val selected = remember { mutableStateOf(selectedItem ?: priceList.first()) }
    // onValueSelected reaches only the confirm content, together with onHideSheet. Dismissing the
    // sheet calls onHideSheet alone.
    selectableListSheet(
        modifier.fillMaxSize().testTag("PRICE_OPTION_SELECTOR"),
        stringResource(R.string.pdp_value_selector_placeholder),
        PriceSelectorComposables.sheetHeader,
        confirmContent = PriceSelectorConfirmContent(selected, onHideSheet, onValueSelected),
        items = priceList,
        containerTag = "PRICE_SELECTOR_SHEET_CONTAINER",
        itemContent = PriceSelectorItemContent(selected),
        onDismiss = onHideSheet,
        itemKey = remember { SheetItemKey(1) },
        onItemClick = remember { PriceSelectorItemClick(selected) }
    )
}
