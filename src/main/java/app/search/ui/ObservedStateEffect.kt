/*
 * Stores the list's scroll position in the view model when the effect is disposed.
 */
package app.search.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectResult
import app.search.viewmodel.BaseNavigationViewModel

internal class ObservedStateEffect(
    private val viewModel: BaseNavigationViewModel,
    private val scrollState: LazyListState
) : DisposableEffectResult {
    override fun dispose() {
        val scrollPosition = viewModel.scrollPosition
        val firstIndex = scrollState.firstVisibleItemIndex
        val offset = scrollState.firstVisibleItemScrollOffset
        // The first visible item index and its pixel offset, for example (5, 120).
        val position = Pair(firstIndex, offset)
        scrollPosition.value = position
    }
}
