/*
 * Gives the selector a callback that writes the picked size into shared Compose state, so readers
 * of that state recompose.
 */
package app.feed.compose

import androidx.compose.runtime.MutableState
import app.size.SizeItem

/**
 * Stores the picked size in [sizeState].
 */
internal class SizeStateUpdater(
    private val sizeState: MutableState<SizeItem?>,
) : (SizeItem) -> Unit {
    override fun invoke(size: SizeItem) {
        sizeState.value = size
    }
}
