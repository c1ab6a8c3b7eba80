package app.quickadd

import app.pdp.quickadd.QuickAddToBagState
import app.pdp.quickadd.QuickBuyClickListener
import app.pdp.state.PdpState
import app.size.SizeItem
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette as LocalThemeColors
import app.theme.ThemeUtils.LocalSpacing as LocalThemeTypography
import app.ui.buttons.TPPrimaryButton
import uk.co.welnevio.android.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

/**
 *   Quick add sheet: a column with the add-to-bag button and an underlined
 *   link to the full product information.
 *
 *   The button is enabled only when a size item is selected and the state
 *   is not [QuickAddToBagState.Default].
 *
 *   @param pdpComponents PDP components passed to the product information action
 *   @param quickAddToBagState current state of the add-to-bag button
 *   @param sizeItem currently selected size item
 *   @param quickBuyClickListener listener for the button and link actions
 */
@Composable
fun QuickAddSheet(
    pdpComponents: kotlinx.collections.immutable.ImmutableList<out PdpState>,
    quickAddToBagState: QuickAddToBagState,
    sizeItem: SizeItem?,
    quickBuyClickListener: QuickBuyClickListener,
) {
    Column(Modifier.background(LocalThemeColors.current.sheetBackground, RectangleShape)) {
        // The button is disabled without a size or while the state is Default. Default is also the
        // state in which QuickAddClickAction ignores clicks.
        val shouldEnableButton = sizeItem != null && quickAddToBagState != QuickAddToBagState.Default
        val onClick = remember(quickAddToBagState, quickBuyClickListener) { QuickAddClickAction(quickAddToBagState, quickBuyClickListener) }
        val buttonModifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).testTag("SHEET_ADD_TO_BAG_BTN")
        TPPrimaryButton(onClick, buttonModifier, shouldEnableButton) { QuickAddPrimaryButtonContent(quickAddToBagState)(this) }
        // Only a change to pdpComponents or to the listener rebuilds the link's action.
        val onLinkClick = remember(pdpComponents, quickBuyClickListener) { ViewProductInformationClickAction(pdpComponents, quickBuyClickListener) }
        StyledText(
            stringResource(R.string.view_product_information), LocalThemeTypography.current.link,
            Modifier.fillMaxWidth().padding(bottom = 16.dp).clickable(onClick = onLinkClick).testTag("view_product_information"),
            color = LocalThemeColors.current.linkText, textDecoration = TextDecoration.Underline, textAlign = TextAlign.Center,
        )
    }
}
