/*
 * Serves as a DisposableEffect body that does nothing on entry and reports size only on disposal,
 * through SizeChangeListener.
 */
package app.pdp2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import layout.u0_2

class DisposableEffectFactory(
    private val content: (Pair<Int, Int>) -> Unit,
    private val sizeState: u0_2
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(disposableEffect: DisposableEffectScope): DisposableEffectResult {
        // A new listener is created for each effect run.
        return SizeChangeListener(content, sizeState)
    }

}
