/*
 * Each call ignores the DisposableEffectScope and returns a new ObservedStateEffect built from the
 * held viewModel and lifecycleOwner.
 */
package app.search.ui

import androidx.compose.runtime.DisposableEffectScope
import app.search.viewmodel.BaseNavigationViewModel

class DisposableEffectFactory(
    @JvmField val viewModel: BaseNavigationViewModel,
    @JvmField val lifecycleOwner: androidx.compose.foundation.lazy.LazyListState,
) : Function1<DisposableEffectScope, Any> {
    override fun invoke(p1: DisposableEffectScope): Any {
        return ObservedStateEffect(viewModel, lifecycleOwner)
    }
}
