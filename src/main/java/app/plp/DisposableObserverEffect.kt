/*
 * DisposableEffect body that returns an ObserverEffectHandle tied to the view model and the grid
 * state; its dispose runs when the effect leaves composition.
 */
package app.plp

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.plp2.PlpViewModel

class DisposableObserverEffect(
    val presenter: PlpViewModel,
    val observer: LazyGridState
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        ObserverEffectHandle(presenter, observer)
}
