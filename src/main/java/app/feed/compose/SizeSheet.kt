/*
 * Builds a size picker sheet for adding an item to the bag. SizeSelectorSheet keeps the picked
 * size in local state and shows a SizeSheet header with a close action. It passes the list and the
 * action row to AddToBagSheetContent. Tapping a row only changes that local state. The caller
 * learns the choice through onSizeSelectionChanged when Add to bag is pressed, and the sheet then
 * asks to be hidden.
 */
package app.feed.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.size.SizeItem
import app.feed.compose.SizeSheet
import app.ui.buttons.FavouriteIconButton
import app.ui.buttons.TextButton
import dimens.Dimens
import app.theme.ThemeUtils.LocalPalette as LocalAppColors
import uk.co.welnevio.android.R

/**
 * Holds no state of its own: the selection comes in as selectedSize and changes go out through
 * onSizeSelected, so the caller owns the choice.
 */
@Composable
fun AddToBagSheetContent(
    sizeList: List<SizeItem>,
    selectedSize: SizeItem?,
    isFavourite: Boolean,
    showFavouriteButton: Boolean,
    onFavouriteClick: (SizeItem?) -> Unit,
    onSizeSelected: (SizeItem) -> Unit,
    onDismiss: () -> Unit,
    onAddToBag: () -> Unit
) {
    Column(
        modifier = Modifier
    ) {
        // weight(1f) gives the list the height left over after the button row, which keeps the row
        // on screen below a long list.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .background(LocalAppColors.current.sizeListBackground)
                .testTag("SHEET_SIZE_SELECTOR_CONTAINER")
        ) {
            // SelectorRowsContent adds one item per size, so rows are composed as they scroll in.
            SelectorRowsContent(
                sizes = sizeList,
                selectedSize = selectedSize,
                onSizePicked = onSizeSelected,
                onDismiss = onDismiss
            )(this)
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When the favourite button is hidden, the add button's weight fills the whole row.
            if (showFavouriteButton) {
                // Passes the current selection, which is null if no size has been picked yet.
                FavouriteIconButton(
                    modifier = Modifier.padding(start = 16.dp),
                    size = 44.dp,
                    isFavourite = isFavourite,
                    onClick = { onFavouriteClick(selectedSize) }
                )
            }
            val buttonText = stringResource(R.string.btn_add_to_bag)
            // Enabled only when a size is selected.
            TextButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(Dimens.buttonPadding)
                    .testTag("SHEET_ADD_TO_BAG_BTN")
                    .heightIn(min = 44.dp),
                text = buttonText,
                enabled = selectedSize != null,
                onClick = onAddToBag
            )
        }
    }
}


@Composable
fun SizeSelectorSheet(
    modifier: Modifier,
    sizeList: List<SizeItem>,
    selectedSize: SizeItem?,
    onHideSheet: () -> Unit,
    isFavourite: Boolean,
    showFavouriteButton: Boolean,
    onSizeSelectionChanged: (SizeItem?) -> Unit,
    onSizeItemSelected: () -> Unit,
    onFavouriteClick: (SizeItem?) -> Unit
) {
    // remember has no key, so once the sheet is composed a later change to the selectedSize
    // argument does not reset this value; only row taps change it.
    val localSelectedSize = remember { mutableStateOf(selectedSize) }
    val sheetTitle = stringResource(R.string.choose_size_label)
    Column(
        modifier = modifier
            .testTag("SHEET_SIZE_SELECTOR")
            .background(LocalAppColors.current.sheetBackground)
            .windowInsetsPadding(WindowInsets.navigationBars)
    ) {
        // Closing from the header calls onHideSheet without reporting the local selection.
        SizeSheet(
            title = sheetTitle,
            onClose = onHideSheet
        )
        // onAddToBag reports the selection before hiding the sheet, so the caller gets the size
        // before the sheet goes away.
        AddToBagSheetContent(
            sizeList = sizeList,
            selectedSize = localSelectedSize.value,
            isFavourite = isFavourite,
            showFavouriteButton = showFavouriteButton,
            onFavouriteClick = onFavouriteClick,
            onSizeSelected = { localSelectedSize.value = it },
            onDismiss = onSizeItemSelected,
            onAddToBag = {
                onSizeSelectionChanged(localSelectedSize.value)
                onHideSheet()
            }
        )
    }
}
