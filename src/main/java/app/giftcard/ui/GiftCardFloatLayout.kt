/*
 * Builds the delivery date selection sheet in Compose. showDeliverySelector holds the pending
 * choice in remembered state, seeded from the passed item or else the first option, and creates
 * one DatePickerState that every row shares. showDateSelector draws each row as a radio line and,
 * for the checked custom-date option, adds the calendar bound to that picker. Tapping a row only
 * changes the pending choice. The footer's confirm button hands the choice to the caller, stamping
 * a custom-date option with the picker's date and its text, then closes the sheet. Gifts get an
 * information banner in the header.
 */
package app.giftcard.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.SelectionSheet
import app.datepicker.CalendarDatePicker
import app.text.AppText
import app.text.Dimens
import app.theme.ThemeUtils.LocalPalette as LocalThemeColors
import app.theme.ThemeUtils.LocalSpacing as LocalThemeTypography
import app.ui.buttons.PrimaryButton
import giftcard.GiftCardDeliveryOption
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import uk.co.welnevio.android.R

/**
 * The button is disabled while no option is pending. On click it calls onUpdate before onDone, so
 * the choice is delivered before the sheet's hide callback runs. The copied custom-date option can
 * carry null millis and an empty label if no day was picked.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showConfirmSheet(
    item: GiftCardDeliveryOption?,
    text: String,
    formatter: DatePickerState,
    onUpdate: (GiftCardDeliveryOption?) -> Unit,
    onDone: () -> Unit
) {
    val dlvrSelectorSheetConfirmBtnTag = stringResource(R.string.confirm_button_text)
    PrimaryButton(
        text = dlvrSelectorSheetConfirmBtnTag,
        onClick = {
            // A custom date option takes the date picked in the calendar
            onUpdate(
                if (item != null && item.isCustomDate) {
                    item.copy(label = text, selectedDateMillis = formatter.selectedDateMillis)
                } else {
                    // Preset options, and null, pass through unchanged.
                    item
                }
            )
            onDone()
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.buttonPadding)
            .heightIn(min = 44.dp)
            .testTag("DELIVERY_SELECTOR_SHEET_CONFIRM_BTN"),
        enabled = item != null
    )
}

/**
 * The Row's height is set to its intrinsic minimum, so the divider, which fills the available
 * height, matches the text instead of stretching to the largest allowed height.
 */
@Composable
fun showInformationMessage(width: Dp = 2.dp) {
    val colors = LocalThemeColors.current
    Row(
        modifier = Modifier
            .background(color = colors.infoMessageBackground, shape = RectangleShape)
            .height(IntrinsicSize.Min)
            .testTag("DELIVERY_SELECTOR_SHEET_INFORMATION_MESSAGE"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.weight(1f)) {
            VerticalDivider(thickness = width, color = colors.infoMessageDivider)
            AppText(
                text = stringResource(R.string.gift_card_delivery_date_selection_message_lbl),
                style = LocalThemeTypography.current.body,
                modifier = Modifier.padding(16.dp),
                color = colors.textPrimary
            )
        }
    }
}

/**
 * The radio's onClick is null, so the radio itself ignores taps and selection is handled outside
 * this row. The row's test tag is the option's date plus _IS_SELECTED when checked, otherwise a
 * fixed NOT_SELECTED.
 */
@Composable
fun showDeliveryOption(checked: Boolean, item: GiftCardDeliveryOption) {
    val colors = LocalThemeColors.current
    Row(
        modifier = Modifier
            .background(color = colors.rowBackground, shape = RectangleShape)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 20.dp)
            .testTag(if (checked) item.date + "_IS_SELECTED" else "NOT_SELECTED"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(
            selected = checked,
            onClick = null,
            modifier = Modifier
                .padding(end = 8.dp)
                .testTag("RADIO_BUTTON_" + item.date),
            enabled = true,
            colors = RadioButtonColors(
                selectedColor = colors.radioSelected,
                unselectedColor = colors.radioUnselected,
                disabledSelectedColor = colors.radioDisabledSelected,
                disabledUnselectedColor = colors.radioDisabledUnselected
            )
        )
        AppText(
            text = item.label,
            style = LocalThemeTypography.current.body,
            modifier = Modifier
                .weight(1f)
                .testTag("DELIVERY_SELECTOR_SHEET_ROW_ITEM_TEXT"),
            color = colors.textPrimary
        )
    }
}

/**
 * When item is null this calls first() on deliveryOptions, so an empty list throws
 * NoSuchElementException.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showDeliverySelector(
    deliveryOptions: List<GiftCardDeliveryOption>,
    onHideSheet: () -> Unit,
    item: GiftCardDeliveryOption?,
    isGift: Boolean,
    maxRange: LocalDate,
    mode: SelectableDates,
    onSelect: (GiftCardDeliveryOption?) -> Unit
) {
    // remember has no key, so later changes to item or deliveryOptions do not reset the pending
    // choice while this stays in composition.
    val itemState = remember { mutableStateOf(item ?: deliveryOptions.first()) }
    val today = LocalDate.now()
    // Years run from the current year through maxRange's year, and mode decides which days can be
    // picked. The initial day comes from the passed item only, not from the pending choice.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = item?.selectedDateMillis,
        yearRange = today.year..maxRange.year,
        selectableDates = mode
    )
    // This recomputes whenever the picker's selection changes. Millis are read in UTC and
    // formatted as ISO year-month-day text, and no selection gives an empty string.
    val selectedDate = remember(datePickerState) {
        derivedStateOf {
            datePickerState.selectedDateMillis
                ?.let { Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate().toString() }
                .orEmpty()
        }
    }
    Column {
        // Both itemKey and the row's checked test compare option ids, so ids need to be unique
        // among the options.
        SelectionSheet(
            modifier = Modifier.fillMaxSize(),
            title = stringResource(R.string.pdp_date_selector_placeholder),
            headerIcon = {},
            header = {
                if (isGift) {
                    showInformationMessage()
                }
            },
            footer = {
                showConfirmSheet(itemState.value, selectedDate.value, datePickerState, onSelect, onHideSheet)
            },
            items = deliveryOptions,
            testTag = "DELIVERY_SELECTOR_SHEET_CONTAINER",
            itemContent = { option -> showDateSelector(itemState.value, option, datePickerState) },
            onDismiss = onHideSheet,
            itemKey = { it.id },
            onItemClick = { itemState.value = it }
        )
    }
}

/**
 * checked is remembered with prevItem as its key, so it is recomputed whenever the pending option
 * changes. Because it compares ids, a copied option with the same id still counts as checked. The
 * calendar appears only under a checked custom-date option and uses the sheet's shared picker
 * state, so a picked day survives switching rows.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showDateSelector(prevItem: GiftCardDeliveryOption?, dlvrMapKeyItem: GiftCardDeliveryOption, formatter: DatePickerState) {
    val checked = remember(prevItem) { mutableStateOf(dlvrMapKeyItem.id == prevItem?.id) }
    Column {
        showDeliveryOption(checked = checked.value, item = dlvrMapKeyItem)
        if (checked.value && dlvrMapKeyItem.isCustomDate) {
            CalendarDatePicker(
                modifier = Modifier.testTag("CALENDAR_DATE_PICKER"),
                state = formatter,
                color = LocalThemeColors.current.datePickerColor
            )
        }
    }
}
