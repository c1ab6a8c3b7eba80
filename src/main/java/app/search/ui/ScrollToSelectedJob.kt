/*
 * Restores the list to the index and pixel offset stored in the view model's scrollPosition,
 * jumping there without animation.
 */
package app.search.ui

import androidx.compose.foundation.lazy.LazyListState
import app.search.viewmodel.BaseNavigationViewModel

internal suspend fun scrollToSelectedJob(scrollState: LazyListState, viewModel: BaseNavigationViewModel) {
    val firstIndex = viewModel.scrollPosition.value.first
    val offset = viewModel.scrollPosition.value.second
    scrollState.scrollToItem(firstIndex, offset)
}
