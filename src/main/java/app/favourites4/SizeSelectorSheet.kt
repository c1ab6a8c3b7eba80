/*
 * Shows a size picker for a favourite: a title bar with a close button, a scrollable list of size
 * rows with radio buttons and stock labels, and an add-to-bag button. showSizeSelectorSheet holds
 * the chosen size in remembered state and passes it down to SizeSheetContent, which draws a
 * SizeRow for each option and reports taps back up. Tapping an available row first notifies the
 * caller and then updates the local selection. The add button hands the current selection to the
 * caller and then closes the sheet.
 */
package app.favourites4

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import melvavex.models.Favourite
import app.text.ButtonPadding
import app.text.StyledText as ThemedText
import app.theme.ThemeUtils.LocalPalette as LocalColours
import app.theme.ThemeUtils.LocalSpacing as LocalTypography
import app.theme.utils.colours
import app.theme.utils.typography
import app.ui.buttons.ClickableCard
import app.ui.buttons.Button as TextButton
import uk.co.welnevio.android.R

@Composable
fun showSizeSelectorSheet(
    modifier: Modifier,
    sizeList: List<Favourite.SizeOption>,
    selectedSize: Favourite.SizeOption?,
    onHideSheet: () -> Unit,
    onSizeSelectionChanged: (Favourite.SizeOption) -> Unit,
    onSizeSelectionAdded: (Favourite.SizeOption) -> Unit,
    isVisible: Boolean = true
) {
    // remember has no key, so selectedSize is read only on first composition; a later selectedSize
    // from the caller does not reset the choice while this stays in composition.
    val selection = remember { mutableStateOf(selectedSize) }
    // This is never reassigned here, so SizeSheetContent always receives SizeSelector.
    val state = remember { mutableStateOf(GridItemSpec.SizeSelector) }
    val sheetTitle = stringResource(id = R.string.choose_size_label)

    Column(
        modifier = modifier
            .testTag("SIZE_SELECTOR_SHEET")
            .background(LocalColours.current.surface)
            .navigationBarsPadding()
            .imePadding(),
        horizontalAlignment = Alignment.Start
    ) {
        SheetTitle(sheetTitle, onClose = onHideSheet)
        // If nothing is selected, the add callback is skipped but the sheet still hides; the
        // button is disabled in that case anyway, so this path only runs with a selection.
        SizeSheetContent(
            selector = state.value,
            sizeList = sizeList,
            selected = selection.value,
            onSizeSelectionChanged = { size ->
                onSizeSelectionChanged(size)
                selection.value = size
            },
            onSizeSelectionAdded = {
                selection.value?.let { onSizeSelectionAdded(it) }
                onHideSheet()
            },
            isVisible = isVisible
        )
    }
}

@Composable
fun SizeSheetContent(
    selector: GridItemSpec,
    sizeList: List<Favourite.SizeOption>,
    selected: Favourite.SizeOption?,
    onSizeSelectionChanged: (Favourite.SizeOption) -> Unit,
    onSizeSelectionAdded: () -> Unit,
    isVisible: Boolean
) {
    // The when is a statement, so any other GridItemSpec value renders nothing at all.
    when (selector) {
        GridItemSpec.SizeSelector -> {
            // The list takes weight(1f), so it fills whatever height is left and scrolls, keeping
            // the button pinned below it. The button is enabled only when a size is selected and
            // isVisible is true.
            Column {
                // Product size list selector
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .background(LocalColours.current.background)
                        .testTag("SIZE_SELECTOR_SHEET_CONTAINER")
                ) {
                    // An empty sizeList gives an empty list with the button still shown. An
                    // unavailable size's Box is not clickable, so it can never become the
                    // selection from here.
                    items(sizeList) { size ->
                        Box(modifier = Modifier.clickable(enabled = size.isAvailable) { onSizeSelectionChanged(size) }) {
                            // A row shows as selected when its option == selected, using whatever
                            // equality SizeOption defines.
                            SizeRow(size == selected, size)
                        }
                    }
                }
                // Add to bag button
                TextButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(ButtonPadding)
                        .testTag("SHEET_ADD_TO_BAG_BTN")
                        .heightIn(min = 44.dp),
                    text = stringResource(id = R.string.btn_add_to_bag),
                    enabled = selected != null && isVisible,
                    onClick = { onSizeSelectionAdded() }
                )
            }
        }
    }
}

@Composable
fun SheetTitle(
    title: String,
    extraContent: @Composable ColumnScope.() -> Unit = {},
    onClose: () -> Unit
) {
    // The Box stacks the close button over the title column, pinned at the end, so a long title
    // can run underneath it. The tag is the title text itself, so it changes with the language.
    Box(
        modifier = Modifier
            .background(LocalColours.current.surface)
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .testTag(title)
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            ThemedText(
                text = title,
                style = LocalTypography.current.title,
                modifier = Modifier,
                color = LocalColours.current.textPrimary
            )
            // Any extra content sits under the title, 4dp apart; the default adds nothing.
            extraContent()
        }
        ClickableCard(
            onClick = onClose,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .minimumInteractiveComponentSize()
                .testTag("CLOSE_SHEET_BTN")
        ) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
    }
}

/**
 * switchState is whether this row is the selected one; size supplies the label, availability and
 * optional stock.
 */
@Composable
fun SizeRow(switchState: Boolean, size: Favourite.SizeOption) {
    val isAvailable = size.isAvailable
    val padH = 16.dp
    val padV = 20.dp
    val miniSize = 8.dp
    var text = size.size

    Row(
        modifier = Modifier
            .background(colours().background)
            .fillMaxWidth()
            .padding(padH, padV)
            .testTag("SIZE_ROW"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With onClick null the radio takes no taps itself; the enclosing Box handles them and
        // ignores taps on an unavailable size, so enabled here only picks the disabled colours.
        RadioButton(
            selected = switchState,
            onClick = null,
            modifier = Modifier
                .padding(end = miniSize)
                .testTag("RADIO_BUTTON_" + size.number),
            enabled = isAvailable,
            colors = RadioButtonColors(
                selectedColor = colours().radioSelected,
                unselectedColor = colours().radioUnselected,
                disabledSelectedColor = colours().radioDisabledSelected,
                disabledUnselectedColor = colours().radioDisabledUnselected
            )
        )
        ThemedText(
            text = text,
            style = typography().body,
            modifier = Modifier.testTag("SIZE_ITEM_TEXT"),
            color = if (isAvailable) colours().textPrimary else colours().textDisabled
        )
        // The weighted spacer pushes the stock label to the far end of the row.
        Spacer(modifier = Modifier.weight(1f))

        // With no stock, the row has no label at all, so an in-stock row and a row with no stock
        // data look alike.
        size.stock?.also { stock: Favourite.SizeStock ->
            val status = stock.status
            // A null message becomes an empty label, but the label is still laid out and coloured.
            val stockRemark = stock.message.orEmpty()
            // The colour follows the status: InStock is positive, LowStock and Delayed are
            // warning, and any other status falls to negative.
            val color = when (status) {
                Favourite.StockStatus.InStock -> colours().positive
                Favourite.StockStatus.LowStock, Favourite.StockStatus.Delayed -> colours().warning
                else -> colours().negative
            }
            ThemedText(
                text = stockRemark,
                style = typography().caption,
                modifier = Modifier
                    .padding(start = miniSize)
                    .testTag("SIZE_STATUS_LABEL")
                    // An in-stock label keeps its space in the row but is not shown
                    .alpha(if (status == Favourite.StockStatus.InStock) 0f else 1f),
                color = color,
                textAlign = TextAlign.End
            )
        }
    }
}
