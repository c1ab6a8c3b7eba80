/*
 * Calls onSizeChanged with the results of sizeState's h() and i(), read at disposal rather than
 * when the effect started.
 */
package app.pdp2

import androidx.compose.runtime.DisposableEffectResult
import layout.u0_2

class SizeChangeListener(
    private val onSizeChanged: (Pair<Int, Int>) -> Unit,
    private val sizeState: u0_2
) : DisposableEffectResult {

    override fun dispose() {
        onSizeChanged(Pair(sizeState.h(), sizeState.i()))
    }

}
