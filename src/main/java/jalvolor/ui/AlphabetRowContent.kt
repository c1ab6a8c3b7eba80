/*
 * Fills a lazy row with AlphabetRowItemContent built over the alphabet list and the action
 * callback.
 */
package jalvolor.ui

import androidx.compose.foundation.lazy.LazyListScope
import jalvolor.AlphabetUi

internal class AlphabetRowContent(
    private val alphabets: List<AlphabetUi>,
    private val onAlphabetAction: (AlphabetUi, Int) -> Unit,
) : LazyListScope.() -> Unit {

    override fun invoke(lazyRow: LazyListScope) {
        // The count is fixed at Int.MAX_VALUE and does not depend on the size of alphabets.
        lazyRow.items(
            count = Int.MAX_VALUE,
            itemContent = AlphabetRowItemContent(
                items = alphabets,
                onClick = onAlphabetAction
            )
        )
    }
}
