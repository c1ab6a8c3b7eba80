/*
 * Renders a size sheet that shows either a size picker with an action button or a sizing guide,
 * depending on the selection state passed in. SheetContent is driven entirely by its parameters.
 * The list section gets the sizes, the current item and the change and toggle callbacks. The
 * bottom row works out the button label and whether the button is enabled from the selected size
 * and the flags. No state is held here, so every user action goes back out through the callbacks.
 */
package app.sizeguide.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.flow.ValueFlow
import app.pdp.state2.SizeGuideSelection
import app.pdp.state2.SizeGuideState
import app.size.SizeItem
import app.size.StockStatus
import app.text.DefaultPadding
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette as LocalThemeColors
import app.theme.ThemeUtils.LocalSpacing as LocalThemeTypography
import app.ui.buttons.FavouriteIconButton
import app.ui.buttons.TextButton
import app.util2.collectStateFromFlow
import uk.co.welnevio.android.R

@Composable
fun SheetContent(
    sizeSelectorContentState: SizeGuideSelection,
    onToggleContentState: () -> Unit,
    sizeList: List<SizeItem>,
    sizeItem: SizeItem?,
    onSizeSelectionChanged: (SizeItem) -> Unit,
    getSizingGuide: () -> Unit,
    sizeGuideUiState: SizeGuideState,
    onAddToBagClicked: () -> Unit,
    isPersonalised: Boolean,
    isConfirmMode: Boolean,
    isFavourite: ValueFlow<Boolean>?,
    showFavourite: Boolean,
    showStock: Boolean,
    showHeader: Boolean,
    useAltLabel: Boolean,
    onFavouriteClick: (() -> Unit)?,
    allowDelayed: Boolean,
) {
    // The selection value decides the whole body: only SizeSelector shows the list and button row,
    // while SizeGuide shows the guide alone.
    when (sizeSelectorContentState) {
        SizeGuideSelection.SizeSelector -> {
            Column {
                // weight(1f) inside the Column lets the list take the leftover height, so the
                // button row below it stays on screen however long the list is.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .background(LocalThemeColors.current.sheetBackground, RectangleShape)
                        .testTag("SHEET_SIZE_SELECTOR_CONTAINER"),
                ) {
                    SizeGuideListContent(showHeader, sizeList, sizeSelectorContentState, onToggleContentState, allowDelayed, sizeItem, onSizeSelectionChanged)
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // isFavourite is collected only while the favourite button is shown, so with
                    // showFavourite false the flow is never read.
                    if (showFavourite) {
                        FavouriteIconButton(
                            Modifier.padding(start = 16.dp),
                            44.dp,
                            collectStateFromFlow(isFavourite).value,
                            onFavouriteClick,
                        )
                    }
                    val buttonModifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(DefaultPadding)
                        .testTag("SHEET_ADD_TO_BAG_BTN")
                        .heightIn(min = 44.dp)
                    // The first matching branch wins, so personalised beats confirm mode, and
                    // useAltLabel matters only when neither is set. For example, isPersonalised
                    // false, isConfirmMode false and useAltLabel true gives the confirm text.
                    val buttonText = when {
                        isPersonalised -> stringResource(R.string.btn_pdp_personalised)
                        isConfirmMode -> stringResource(R.string.confirm_button_text)
                        !useAltLabel -> stringResource(R.string.btn_add_to_bag)
                        else -> stringResource(R.string.confirm_button_text)
                    }
                    // Enabled only for a selected size with stock shown that is neither sold out nor a blocked delayed item
                    val isEnabled = if (sizeItem != null && showStock) {
                        val stock = sizeItem.stock
                        // A null stock counts as available. Delayed stock counts only when
                        // allowDelayed is true and isDelayedBlocked is set. For example, status
                        // Delayed with isDelayedBlocked true and allowDelayed false gives
                        // isUnavailable false, so the button stays enabled.
                        val isUnavailable = stock != null && (
                            stock.status == StockStatus.SoldOut ||
                                allowDelayed && stock.status == StockStatus.Delayed && stock.isDelayedBlocked
                            )
                        !isUnavailable
                    } else {
                        // With no selected size, or with showStock false, the button is disabled
                        // whatever label it shows.
                        false
                    }
                    TextButton(
                        text = buttonText,
                        onClick = { onAddToBagClicked() },
                        modifier = buttonModifier,
                        enabled = isEnabled,
                    )
                }
            }
        }
        SizeGuideSelection.SizeGuide -> {
            // The guide branch hands the fetch callback and the guide state to showSizeGuide and
            // shows no favourite or add-to-bag controls.
            showSizeGuide(getSizingGuide, sizeGuideUiState, )
        }
    }
}
/**
 * Shows the size_label string on the left and the given text on the right as an underlined link.
 * Only the right-hand text reacts to taps, through onClick.
 */
@Composable
fun SizeLabelItem(
    text: String,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        StyledText(
            text = stringResource(id = R.string.size_label),
            style = LocalThemeTypography.current.labelStyle,
            modifier = Modifier.testTag("SIZE_ITEM_TEXT"),
            color = LocalThemeColors.current.textPrimary,
        )
        StyledText(
            text = text,
            style = LocalThemeTypography.current.linkStyle,
            modifier = Modifier.padding(top = 4.dp).clickable(onClick = onClick),
            color = LocalThemeColors.current.textPrimary,
            textDecoration = TextDecoration.Underline,
        )
    }
}
