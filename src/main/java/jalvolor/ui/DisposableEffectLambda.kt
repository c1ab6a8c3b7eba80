/*
 * Acts as a DisposableEffect block. Each invocation returns a ClearSelectionAction for the held
 * view model as the disposal result.
 */
package jalvolor.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.jalvolor.JalvoLorViewModel

class DisposableEffectLambda(val viewModel: JalvoLorViewModel):
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return ClearSelectionAction(viewModel)
    }
}
