/*
 * Runs onEffect on each call, but only while visibleState currently holds true.
 */
package app.plp

import androidx.compose.runtime.MutableState

class PlpAutoInvokeEffect(
    val onEffect: () -> Unit,
    val visibleState: MutableState<Boolean>,
) {
    operator fun invoke() {
        if (visibleState.value) {
            onEffect()
        }
    }
}
