/*
 * Handles slider changes by storing the new range in rangeState before forwarding it to
 * onRangeChanged, so local state and the caller see the same range.
 */
package pricefilter

import androidx.compose.runtime.MutableState

class RangeStateUpdater(
    private val onRangeChanged: (ClosedFloatingPointRange<Float>) -> Unit,
    private val rangeState: MutableState<ClosedFloatingPointRange<Float>>
) : (ClosedFloatingPointRange<Float>) -> Unit {
    override fun invoke(newRange: ClosedFloatingPointRange<Float>) {
        rangeState.value = newRange
        onRangeChanged(newRange)
    }
}
