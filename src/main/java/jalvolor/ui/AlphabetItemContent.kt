/*
 * Shows one alphabet cell in a lazy list: the index picks an entry from items, and a click passes
 * that entry to onClick.
 */
package jalvolor.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import jalvolor.AlphabetUi

internal class AlphabetItemContent(
    private val items: List<AlphabetUi>,
    private val onClick: (AlphabetUi) -> Unit
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Throws IndexOutOfBoundsException when index is outside items.
        val letter = items[index]
        alphabetItem(
            alphabet = letter.letter,
            onClick = { onClick(letter) },
            isActive = letter.isActive
        )
    }
}
