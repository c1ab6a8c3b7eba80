package app.cms.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectResult

// Reports the current scroll position when the effect leaves the composition.
internal class ScrollPositionEffect(
    private val onScroll: (Pair<Int, Int>) -> Unit,
    private val listState: LazyListState
) : DisposableEffectResult {
    /**
     * Captures the index and offset at the moment the effect is disposed, so the position can be
     * restored later.
     */
    override fun dispose() {
        onScroll(Pair(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset))
    }
}
