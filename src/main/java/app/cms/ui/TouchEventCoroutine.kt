/*
 * Jumps the list straight to its first item, with no animation.
 */
package app.cms.ui

import androidx.compose.foundation.lazy.LazyListState

internal class TouchEventCoroutine(
    private val listState: LazyListState
) {
    suspend fun run() {
        listState.scrollToItem(0)
    }
}
