package app.plp

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Watches the index of the last visible item and fires [onReachEnd] once it is within two
 * of [itemCount], then cancels the collecting scope.
 *
 * [enabled] gates the trigger without stopping the observation: while it is false a
 * threshold crossing is ignored and observation continues.
 *
 * - If [isDone] is true the effect exits immediately.
 */
internal class ScrollEndEffect(
    private val isDone: Boolean,
    private val listState: LazyListState,
    private val enabled: Boolean,
    private val itemCount: Int,
    private val onReachEnd: () -> Unit
) {
    suspend fun CoroutineScope.run() {
        // When already done, nothing is collected and onReachEnd is never called.
        if (isDone) return

        // The index is null while nothing is visible. distinctUntilChanged skips re-checking while
        // the last visible item stays the same.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .distinctUntilChanged()
            .collect(
                ScrollEndCollector(
                    enabled,
                    itemCount,
                    onReachEnd,
                    this
                )
            )
    }

    /** Calls `onReachEnd` and cancels [scope] once the emitted index reaches `itemCount - 2`. */
    private class ScrollEndCollector(
        private val enabled: Boolean,
        private val itemCount: Int,
        private val onReachEnd: () -> Unit,
        private val scope: CoroutineScope
    ) : FlowCollector<Int?> {
        override suspend fun emit(value: Int?) {
            // With itemCount 20, this fires once the last visible index is 18 or more. A null
            // index never fires, and enabled is fixed when the collector is built.
            if (value != null && enabled && value >= itemCount - 2) {
                onReachEnd()
                // Cancelling the scope passed to run ends the collection, so onReachEnd fires at
                // most once per run.
                scope.cancel()
            }
        }
    }
}
