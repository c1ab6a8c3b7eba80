/*
 * Copies the externally supplied range into rangeState, replacing any value the slider set
 * locally.
 */
package pricefilter

import androidx.compose.runtime.MutableState

suspend fun SliderRangeSyncEffect(
    currentRange: ClosedFloatingPointRange<Float>,
    rangeState: MutableState<ClosedFloatingPointRange<Float>>
) {
    rangeState.value = currentRange
}
