package app.cms.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Either jumps back to the top and reports completion, or restores the saved scroll position.
internal class TouchEvent(
    private val enabled: Boolean,
    private val scope: CoroutineScope,
    private val onComplete: () -> Unit,
    private val range: Pair<Int, Int>,
    private val listState: LazyListState
) {
    /**
     * When enabled, onComplete runs right after the launch and does not wait for the scroll to
     * top.
     */
    suspend fun run() {
        if (enabled) {
            scope.launch { TouchEventCoroutine(listState).run() }
            onComplete()
        } else {
            // Restores both the item index and its pixel offset.
            listState.scrollToItem(range.first, range.second)
        }
    }
}
