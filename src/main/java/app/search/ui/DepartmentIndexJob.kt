/*
 * Jumps the list instantly to a (first index, pixel offset) pair.
 */
package app.search.ui

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun departmentIndexJob(scrollState: LazyListState, indexRange: Pair<Int, Int>) { scrollState.scrollToItem(indexRange.first, indexRange.second) }
