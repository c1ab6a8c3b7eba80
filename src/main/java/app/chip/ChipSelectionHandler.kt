/*
 * Adapts a composable taking two booleans to a four-argument signature, forwarding both booleans
 * in the same order and calling nothing else.
 */
package app.chip

import androidx.compose.runtime.Composable

internal class ChipSelectionHandler(
    private val selectionHandler: @Composable (Boolean, Boolean) -> Unit
) : @Composable (Boolean, Boolean, () -> Unit, () -> Unit) -> Unit {

    // The two callbacks are accepted but not used.
    @Composable
    override fun invoke(first: Boolean, second: Boolean, firstAction: () -> Unit, secondAction: () -> Unit) {
        val selectionHandler = this.selectionHandler
        selectionHandler(first, second)
    }
}
