/*
 * Builds a sheet panel that switches between a size selector and a size guide. A remembered
 * selection mode drives the title, the taglines and what SheetContent shows. A remembered local
 * size holds the pending choice. Picking a size only updates that local value and calls
 * onSizeItemSelected. The confirm path hides the sheet and then reports the local size to
 * onSizeSelectionChanged.
 */
package app.sizeguide.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.pdp.state.PdpState
import app.pdp.state2.SizeGuideSelection
import app.pdp.state2.SizeGuideState
import app.pdp.tagline.TaglineSizeRoot
import app.size.SizeItem
import app.sizeguide.ui.SizeSheet
import app.theme.ThemeUtils.LocalPalette
import kotlinx.coroutines.flow.MutableStateFlow

@Composable
fun showSizeSelection(
    modifier: Modifier,
    sizeList: List<SizeItem>,
    selectedSize: SizeItem?,
    sizeGuideUiState: SizeGuideState,
    onHideSheet: () -> Unit,
    onSizeSelectionChanged: (SizeItem) -> Unit,
    onSizeItemSelected: () -> Unit,
    showSizeGuide: Boolean,
    getSizingGuide: () -> Unit,
    sizeLabel: String? = null,
    showPrice: Boolean = false,
    showStockStatus: Boolean = false,
    isExpanded: MutableStateFlow<Boolean> = remember { MutableStateFlow(false) },
    showDivider: Boolean = false,
    showDismiss: Boolean = true,
    isFullHeight: Boolean = false,
    onDismissRequest: () -> Unit = {},
    showTagline: Boolean = false,
    tagline: PdpState.Tagline? = null,
    secondaryTagline: PdpState.Tagline? = null,
    onTaglineAction: (String, String) -> Unit = NoOpStringPairAction(),
) {
    // Starts in selector mode; in this function, only the header toggle, the primary tagline
    // action and goBackStep change it.
    var sizeSheetSelection by remember { mutableStateOf<SizeGuideSelection>(SizeGuideSelection.SizeSelector) }
    // Seeded from selectedSize on first composition only, since remember has no key; later changes
    // to selectedSize do not reset it.
    var localSelectedItem by remember { mutableStateOf(selectedSize) }
    // A supplied sizeLabel overrides the mode's title resource in both modes.
    val title = sizeLabel ?: stringResource(sizeSheetSelection.titleRes)

    Column(modifier.testTag("SHEET_SIZE_SELECTOR").background(LocalPalette.current.backgroundColor(), RectangleShape)) {
        // Inner column keeps the sheet content clear of the system bars
        Column(Modifier.fillMaxWidth().windowInsetsPadding(WindowInsets.navigationBars)) {
            // The third argument is true only when the guide is enabled and currently shown; the
            // trailing lambda flips between the two modes.
            SizeSheet(
                title,
                onHideSheet,
                showSizeGuide && sizeSheetSelection == SizeGuideSelection.SizeGuide
            ) { sizeSheetSelection = sizeSheetSelection.toggle() }

            // Guide mode shows the secondary tagline with an empty action; selector mode shows the
            // primary tagline, whose action jumps to the guide.
            if (sizeSheetSelection == SizeGuideSelection.SizeGuide) {
                secondaryTagline?.let { TaglineSizeRoot(it, {}, onTaglineAction) }
            } else {
                tagline?.let { TaglineSizeRoot(it, { sizeSheetSelection = SizeGuideSelection.SizeGuide }, onTaglineAction) }
            }

            // isSelectedItemChanged keeps the choice local, while onSizeSelectionChanged hides the
            // sheet first and then reports the local size, skipping the report when no size is
            // set.
            SheetContent(
                sizeSheetSelection = sizeSheetSelection,
                goBackStep = { sizeSheetSelection = SizeGuideSelection.SizeSelector },
                sizeList = sizeList,
                localSelectedItem = localSelectedItem,
                isSelectedItemChanged = {
                    localSelectedItem = it
                    onSizeItemSelected()
                },
                getSizingGuide = getSizingGuide,
                sizeGuideUiState = sizeGuideUiState,
                onSizeSelectionChanged = {
                    onHideSheet()
                    localSelectedItem?.let { onSizeSelectionChanged(it) }
                },
                showPrice = showPrice,
                showStockStatus = showStockStatus,
                isExpanded = isExpanded,
                showDivider = showDivider,
                showDismiss = showDismiss,
                showSizeGuide = showSizeGuide,
                isFullHeight = isFullHeight,
                onDismissRequest = onDismissRequest,
                showTagline = showTagline
            )
        }
    }
}
