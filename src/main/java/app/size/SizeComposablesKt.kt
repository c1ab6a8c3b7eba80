/*
 * Draws the size picker in Compose: one row per size, the sheet header above the rows, and a stock
 * label at the end of each row. SizeRow decides whether a size is usable and hands its own
 * disabled flag to StockStatusLabel, which picks its text and colour from the StockOption.
 */
package app.size

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.text.Text
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing as LocalTypography
import app.ui.buttons.ClickableCard
import uk.co.welnevio.android.R

@Composable
fun SizeRow(
    isSelected: Boolean,
    item: Size,
    isDisabled: Boolean = false,
) {
  // A size is usable only if the item is enabled and the caller hasn't disabled the row; a SoldOut
  // stock option makes isEnabled false by default.
  val enabled = item.isEnabled && !isDisabled
  val verticalAlignment = Alignment.CenterVertically

  val tagName = if (isSelected) "SIZE_ROW_SELECTED" else "SIZE_ROW_UNSELECTED"

  val modifier =
      Modifier.background(LocalPalette.current.rowBackground())
          .fillMaxWidth(1.0f)
          .padding(horizontal = 16.dp, vertical = 20.dp)

  val finalModifier = modifier.testTag(tagName)

  val radioColors =
      RadioButtonColors(
          selectedColor = LocalPalette.current.radioSelected(),
          unselectedColor = LocalPalette.current.radioUnselected(),
          disabledSelectedColor = LocalPalette.current.radioDisabledSelected(),
          disabledUnselectedColor = LocalPalette.current.radioDisabledUnselected(),
      )

  Row(
      verticalAlignment = verticalAlignment,
      modifier = finalModifier,
  ) {
    // With onClick null the radio button is display only and handles no clicks itself; its state
    // comes entirely from isSelected.
    RadioButton(
        selected = isSelected,
        onClick = null,
        modifier = Modifier.padding(end = 8.dp).testTag("RADIO_BUTTON_" + item.id),
        enabled = enabled,
        colors = radioColors,
    )
    // The price is appended only when showPrice is set, so name M and price 10.00 give "M -
    // 10.00". Weight 2 against the spacer's 1 splits the width left after the label: with 300dp
    // left, the text gets 200dp and the spacer 100dp.
    Text(
        text = if (item.showPrice) item.name + " - " + item.price else item.name,
        style = LocalTypography.current.body(),
        modifier = Modifier.weight(2.0f, true).testTag("SIZE_ITEM_TEXT"),
        color = if (enabled) LocalPalette.current.textPrimary() else LocalPalette.current.textDisabled(),
    )
    Spacer(Modifier.weight(1.0f, true))
    // The stock label is drawn only when the size carries stock data, and it receives the row's
    // isDisabled flag, not item.isEnabled.
    item.stockOption?.let { StockStatusLabel(stockOption = it, isDisabled = isDisabled) }
  }
}

/**
 * Builds the header as a Box overlay: an optional back arrow at top-start that calls onCloseIcon,
 * the centred title, and a close button at the end that calls onHideSheet.
 */
@Composable
fun SizeSheet(
    title: String,
    onHideSheet: () -> Unit,
    showCloseIcon: Boolean = false,
    onCloseIcon: () -> Unit = {},
) {
  val backgroundColor = LocalPalette.current.sheetBackground()
  val tagName = title
  Box(
      modifier = Modifier.background(backgroundColor).fillMaxWidth(1.0f).testTag(tagName),
      content = {
        if (showCloseIcon) {
          ClickableCard(onCloseIcon, Modifier, content = SizeSlots.sheetContent)
        }
        Text(
            text = title,
            style = LocalTypography.current.title(),
            modifier = Modifier.align(Alignment.Center).testTag("SIZE_SHEET_TITLE"),
            color = LocalPalette.current.textPrimary(),
        )
        IconButton(
            onClick = onHideSheet,
            modifier = Modifier.align(Alignment.CenterEnd).testTag("CLOSE_SHEET_BTN"),
            content = SizeSlots.closeIcon,
        )
      },
  )
}

@Composable
private fun StockStatusLabel(stockOption: StockOption, isDisabled: Boolean) {
  // A disabled row always reads currently unavailable; otherwise NEXT_DAY and ONE_TO_THREE_DAYS
  // use fixed strings, and NONE falls back to the option's own message or empty.
  val stockMessage: String =
      if (isDisabled)
          stringResource(R.string.currently_unavailable)
      else {
        val deliveryMessageType = stockOption.deliveryMessageType
        when (deliveryMessageType) {
          StockDeliveryType.NEXT_DAY ->
              stringResource(R.string.next_day_delivery_stock_message)
          StockDeliveryType.ONE_TO_THREE_DAYS ->
              stringResource(R.string.one_to_three_days_delivery_stock_message)
          StockDeliveryType.NONE -> stockOption.stockMessage.orEmpty()
        }
      }
  // The label shows when stock isn't InStock, when the option asks for its message, or when the
  // row is disabled; an InStock option with showMessage false stays invisible.
  val showLabel =
      stockOption.stockStatus != StockStatus.InStock ||
          stockOption.showMessage ||
          isDisabled

  val labelColor =
      when {
        isDisabled -> LocalPalette.current.stockUnavailable()
        stockOption.stockStatus == StockStatus.InStock ->
            LocalPalette.current.stockAvailable()
        stockOption.stockStatus == StockStatus.LowStock ->
            LocalPalette.current.stockLimited()
        stockOption.stockStatus == StockStatus.Delayed ->
            LocalPalette.current.stockLimited()
        else -> LocalPalette.current.stockUnavailable()
      }

  // A hidden label stays transparent so the row keeps its layout.
  val labelModifier =
      Modifier.padding(start = 8.dp)
          .testTag("SIZE_STATUS_LABEL")
          .alpha(if (showLabel) 1.0f else 0.0f)
  val style = LocalTypography.current.caption()
  val text = stockMessage
  val color = labelColor
  val labelTextAlign = TextAlign.End

  Text(
      text = text,
      style = style,
      modifier = labelModifier,
      color = color,
      textAlign = labelTextAlign,
  )
}
