/*
 * Passes a bag item's show-more, show-less and cross controls to the shared expandable actions,
 * stretched to full width.
 */
package shoppingbag.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.bag2.BagItemData

@Composable
fun ExpandableSectionContent(
    showDivider: Boolean,
    wishListItem: BagItemData,
    onShowMoreClick: () -> Unit,
    onShowLessClick: () -> Unit,
    onShowBsClick: () -> Unit
) {
    // showDivider drives showMore, the added flag comes from the item's addedState, and
    // onShowBsClick is wired to the cross click.
    ItemBottomSheetHelper.ExpandableActions(
        modifier = Modifier
            .fillMaxWidth(),
        showMore = showDivider,
        isAdded = wishListItem.addedState.isAdded(),
        onShowMoreClick = onShowMoreClick,
        onShowLessClick = onShowLessClick,
        onCrossClick = onShowBsClick
    )
}
