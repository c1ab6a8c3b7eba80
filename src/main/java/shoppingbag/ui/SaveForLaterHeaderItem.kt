/*
 * Shows how many items are saved, and because it reads the state's value during composition it
 * recomposes whenever the saved list changes.
 */
package shoppingbag.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import totalplatform.features.shoppingbag.viewmodel.BagItem

@Composable
fun SaveForLaterHeaderItem(
    savedItemsState: State<List<BagItem>>,
) {
    SaveForLaterInformation(
        savedItemsState.value.size,
    )

}
